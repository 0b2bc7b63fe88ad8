/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): keeps the dispatched events in order. */
package com.facebook.react.uimanager.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
  private final List<Event> mDispatchedEvents = new CopyOnWriteArrayList<>();

  public void dispatchEvent(Event event) {
    mDispatchedEvents.add(event);
  }

  public List<Event> getDispatchedEvents() {
    return mDispatchedEvents;
  }
}

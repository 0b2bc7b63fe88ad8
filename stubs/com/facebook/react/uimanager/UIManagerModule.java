/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the UI manager module; its EventDispatcher keeps the dispatched events. */
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.events.EventDispatcher;

public class UIManagerModule extends ReactContextBaseJavaModule {
  private final EventDispatcher mEventDispatcher = new EventDispatcher();

  public UIManagerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "UIManager";
  }

  public EventDispatcher getEventDispatcher() {
    return mEventDispatcher;
  }
}

/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a UI event for JavaScript. */
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {}

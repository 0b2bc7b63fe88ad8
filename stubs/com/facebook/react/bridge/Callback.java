/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a JavaScript function handed to a native method. */
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}

/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the application that owns the React Native host. */
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}

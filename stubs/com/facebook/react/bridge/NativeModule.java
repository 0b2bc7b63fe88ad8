/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a native module, known to JavaScript by its name. */
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}

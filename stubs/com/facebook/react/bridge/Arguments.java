/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): makes the maps handed to JavaScript. */
package com.facebook.react.bridge;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }
}

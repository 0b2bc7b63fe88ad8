/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a map handed to JavaScript. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
  void putString(String key, String value);

  void putDouble(String key, double value);

  HashMap<String, Object> toHashMap();
}

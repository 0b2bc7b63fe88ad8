/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): an array handed to JavaScript. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface WritableArray {
  void pushMap(WritableMap map);

  ArrayList<Object> toArrayList();
}

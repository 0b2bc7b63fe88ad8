/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a WritableArray that holds its maps in an ArrayList. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray implements WritableArray {
  private final ArrayList<Object> mValues = new ArrayList<>();

  @Override
  public void pushMap(WritableMap map) {
    mValues.add(map.toHashMap());
  }

  @Override
  public ArrayList<Object> toArrayList() {
    return new ArrayList<>(mValues);
  }
}

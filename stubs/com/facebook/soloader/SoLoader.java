/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the native library loader; there is nothing to load here. */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {}
}

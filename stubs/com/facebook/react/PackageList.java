/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the autolinked packages; none are linked here, so a new empty mutable list. */
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}

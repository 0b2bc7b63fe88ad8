/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a package of JSI modules. */
package com.facebook.react.bridge;

public interface JSIModulePackage {}

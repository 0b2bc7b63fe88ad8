/* Stand-in for react-native-reanimated's JSI module package; JSI does not run here, so it installs nothing. */
package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;

public class ReanimatedJSIModulePackage implements JSIModulePackage {}

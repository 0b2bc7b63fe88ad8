/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): a module that lives on the JavaScript side. */
package com.facebook.react.bridge;

public interface JavaScriptModule {}

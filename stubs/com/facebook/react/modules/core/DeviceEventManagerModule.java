/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the module behind JavaScript's DeviceEventEmitter. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
  }
}

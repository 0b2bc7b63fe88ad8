/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): builds the ReactApplicationContext on the application and creates every native module of
 * the packages, so that a module is reached by its class or by its getName(). */
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import java.util.List;

public class ReactInstanceManager {
  private final ReactApplicationContext mReactContext;

  ReactInstanceManager(Context application, List<ReactPackage> packages) {
    mReactContext = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
        mReactContext.registerNativeModule(module);
      }
    }
  }

  public ReactContext getCurrentReactContext() {
    return mReactContext;
  }
}

/* Stand-in for React Native (its bridge needs Android-native libraries that no JVM here loads): the context native modules share. It holds the modules by name, calls a module's
 * @ReactMethod as JavaScript does, and its RCTDeviceEventEmitter keeps every emitted event (name and
 * data) in order for JavaScript's side to read. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  private final Map<String, NativeModule> mNativeModules = new ConcurrentHashMap<>();
  private final List<Object[]> mEmittedEvents = new CopyOnWriteArrayList<>();
  private final RCTDeviceEventEmitter mEmitter =
      (eventName, data) -> mEmittedEvents.add(new Object[] {eventName, data});

  public ReactContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    mNativeModules.put(module.getName(), module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : mNativeModules.values()) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public NativeModule getNativeModule(String moduleName) {
    return mNativeModules.get(moduleName);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface == RCTDeviceEventEmitter.class ? jsInterface.cast(mEmitter) : null;
  }

  /** Each event as {name, data}, in the order they were emitted. */
  public List<Object[]> getEmittedEvents() {
    return mEmittedEvents;
  }

  /** Calls the module's @ReactMethod of that name with these arguments, as JavaScript does. */
  public Object callNativeMethod(String moduleName, String methodName, Object... args)
      throws Exception {
    NativeModule module = mNativeModules.get(moduleName);
    if (module == null) {
      throw new IllegalArgumentException("No native module " + moduleName);
    }
    for (Method method : module.getClass().getDeclaredMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
        method.setAccessible(true);
        try {
          return method.invoke(module, args);
        } catch (InvocationTargetException e) {
          if (e.getCause() instanceof Exception) {
            throw (Exception) e.getCause();
          }
          throw (Error) e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(moduleName + "." + methodName);
  }
}

/*
 * Lets React Native read, synchronously under the module name "Locale", the language code of the
 * JVM default locale, such as "en".
 */
package com.lorrirex

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.Locale

@Suppress("UNUSED_PARAMETER")
class LocaleModule(private var reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String {
    return "Locale"
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  private fun getDeviceLocale(): String {
    return Locale.getDefault().language;
  }

  @ReactMethod
  fun addListener(eventName: String?) {

  }


  @ReactMethod
  fun removeListeners(count: Double) {

  }
}

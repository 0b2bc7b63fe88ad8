/*
 * Exposes one JavaScript method, SplashScreen.hide, through a package with a single module and no
 * view managers. The module forwards the call to the SplashScreen object, which dismisses its
 * dialog on the main thread.
 */
package splash

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.ViewManager

class SplashScreenPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SplashScreenModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager> = emptyList()
}

class SplashScreenModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript and getNativeModule look the module up by this name.
     */
    override fun getName(): String = "SplashScreen"

    @ReactMethod
    fun hide() {
        SplashScreen.hide()
    }
}

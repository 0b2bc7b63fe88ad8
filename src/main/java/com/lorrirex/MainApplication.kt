/*
 * Serves as the application entry point, supplying the React Native host and process-wide setup.
 * onCreate runs a hook before super.onCreate, then loads native libraries through SoLoader before
 * configure first reads the host's instance manager. The nested host turns developer support off,
 * adds the splash and caller packages after the autolinked ones, installs the Reanimated JSI
 * module and loads the bundle named index.
 */
package com.lorrirex

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.multidex.MultiDex
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSIModulePackage
import com.facebook.soloader.SoLoader
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.swmansion.reanimated.ReanimatedJSIModulePackage
import packages.CallerPackage
import splash.SplashScreenPackage

class MainApplication : Application(), ReactApplication {


    /**
     * Created once with the Application, so getReactNativeHost always returns this same host.
     */
    private val mReactNativeHost: ReactNativeHost =
        MainReactNativeHost(this)

    override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost

    /**
     * On Android 14 and later, when the app also targets 14 or later, receivers registered through
     * a context need an export flag, so they are marked not exported here; other cases keep the
     * two-argument call.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        return if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            super.registerReceiver(receiver, filter)
        }
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/lorrirex/MainApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)

        Log.e("lorrirex", "Started")

        super.onCreate()
        // Native libraries must be loaded before the instance manager is built on the next line.
        SoLoader.init(this, false)
        // Reading reactInstanceManager builds the manager if it does not exist yet, so the React
        // instance is created during application start.
        configure(this, mReactNativeHost.reactInstanceManager)
    }

    class MainReactNativeHost(application: Application) : ReactNativeHost(application) {

        override fun getUseDeveloperSupport(): Boolean = false

        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.apply {
                add(SplashScreenPackage())
                add(CallerPackage())
            }

        override fun getJSIModulePackage(): JSIModulePackage = ReanimatedJSIModulePackage()
        override fun getJSMainModuleName(): String = "index"
    }

    companion object {
        private fun configure(context: Context?, reactInstanceManager: ReactInstanceManager) {
            // Intentionally empty
        }
    }
}

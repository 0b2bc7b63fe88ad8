/*
 * Gives React Native the app's seven native modules, each a new instance built with the given
 * context, and no view managers.
 */
package packages

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.lorrirex.AdsModule
import com.lorrirex.CallLogModule
import com.lorrirex.CallerModule
import com.lorrirex.ContactsUpdateModule
import com.lorrirex.DefaultAppsModule
import com.lorrirex.LocaleModule
import com.lorrirex.SMSModule

/**
 * The app's own native modules; it has no view managers.
 */
class CallerPackage : ReactPackage {
    /**
     * AppStartTest expects these modules under the names Ads, CallLog, Caller, ContactsUpdate,
     * DefaultApps, Locale and SMS.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        AdsModule(reactContext),
        CallLogModule(reactContext),
        CallerModule(reactContext),
        ContactsUpdateModule(reactContext),
        DefaultAppsModule(reactContext),
        LocaleModule(reactContext),
        SMSModule(reactContext)
    )

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager> = emptyList()
}

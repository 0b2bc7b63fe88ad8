/*
 * Passes a GDPR consent flag from JS, under the module name Ads, into the Unity Ads SDK's MetaData
 * store.
 */
package com.lorrirex

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.unity3d.ads.metadata.MetaData

class AdsModule internal constructor(
    private var reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "Ads"
    }

    /**
     * Writes consent under the gdpr.consent key; commit then submits the stored metadata to the
     * SDK.
     */
    @ReactMethod
    fun setUnityGDPR(consent: Boolean?) {
        val metaData = MetaData(reactContext)
        metaData.set("gdpr.consent", consent)
        metaData.commit()
    }

    @ReactMethod
    fun removeListeners(count: Double) {}

    @ReactMethod
    fun addListener(count: String?) {}
}

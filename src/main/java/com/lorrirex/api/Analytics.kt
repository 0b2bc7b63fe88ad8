/*
 * Sends app events to one Firebase Analytics instance, either by name alone or, for received
 * calls, with a "type" parameter; the instance reads CustomScreeningService.callContext once, when
 * the companion is first used.
 */
package com.lorrirex.api

import android.os.Bundle
import com.lorrirex.CustomScreeningService
import com.google.firebase.analytics.FirebaseAnalytics

class Analytics {
    companion object {

        private val firebaseAnalytics = FirebaseAnalytics.getInstance(CustomScreeningService.callContext)

        fun logEvent(eventName: String) {
            firebaseAnalytics.logEvent(eventName, null)
        }

        fun logCallReceived(type: String) {
            val params = Bundle()
            params.putString("type", type)
            firebaseAnalytics.logEvent("Call_received", params)
        }
    }
}

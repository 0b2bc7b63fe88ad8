/*
 * Hosts the React Native root component "lorrirex" and starts native services before the React
 * runtime does. onCreate shows a splash screen, initializes the block list and call notifier,
 * stores itself in the companion for other native code, and copies a notification extra from the
 * launching Intent into launchBundle. The delegate later hands that bundle to JavaScript as launch
 * options. Call-screening results are routed back to DefaultAppsModule, and each touch is reported
 * to a touch-detection hook before normal dispatch.
 */
package com.lorrirex

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import blocking.BlockRepository
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactRootView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import notifications.CallNotifier
import splash.SplashScreen

class MainActivity : ReactActivity() {
    companion object {
        /**
         * Set in onCreate and not cleared in this class, so it keeps the last created instance;
         * SMSModule reads it through getActivity.
         */
        var currentActivity: Activity? = null

        fun getActivity(): Activity? {
            return MainActivity.currentActivity
        }
    }

    /**
    * Returns the name of the main component registered from JavaScript.
    * This is used to schedule rendering of the component.
    */
    override fun getMainComponentName(): String = "lorrirex"

    /**
     * Stays null unless the launching Intent carried a notificationCall or notificationSms extra.
     */
    private var launchBundle: Bundle? = null

    /**
    * Returns the delegate, which passes [launchBundle] to the root component.
    */
    protected override fun createReactActivityDelegate(): ReactActivityDelegate = object : ReactActivityDelegate(
            this,
            mainComponentName
    ) {

        override fun createRootView(): ReactRootView =
                ReactRootView(getContext())

        override fun getLaunchOptions(): Bundle? {
            return launchBundle
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("lorrirex", "ACTIVITY ${requestCode}, ${resultCode}")

        // Only the screening request is forwarded; other request codes are just logged.
        if (requestCode == DefaultAppsModule.screeningRequestCode) {
            Log.d("lorrirex", "FINISHED ${requestCode}")
            DefaultAppsModule.onCallScreeningRequestFinished()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            SplashScreen.show(this, R.style.SplashScreenTheme, true)
        } catch (error: Exception) {
            Log.d("lorrirex", "e ${error}")
        }

        BlockRepository.initialize(this)

        CallNotifier.register(this)

        currentActivity = this

        val extras = intent.extras

        if (extras != null) {
            if (extras.containsKey("notificationCall")) {
                launchBundle = Bundle().apply {
                    putString("notificationCall", extras.getString("notificationCall"))
                }
            }

            // When both keys are present this replaces the bundle built above, so notificationSms
            // wins and notificationCall is dropped.
            if (extras.containsKey("notificationSms")) {
                launchBundle = Bundle().apply {
                    putString("notificationSms", extras.getString("notificationSms"))
                }
            }
        }

        // launchBundle must be filled before this call, because the delegate reads the launch
        // options while the root view starts; passing null means no saved state is restored.
        super.onCreate(null)


        // Creating a channel whose ID already exists only updates its name and description, so
        // repeating this on every launch keeps a single channel.
        val nm = getSystemService(NotificationManager::class.java)
        val smsChannel =
                NotificationChannel(
                        "CALLER_SMS_NOTIFICATIONS",
                        "Caller Incoming SMS",
                        NotificationManager.IMPORTANCE_HIGH
                )

        smsChannel.description = "Fonecta Caller SMS messages"
        nm.createNotificationChannel(smsChannel)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("com.facebook.react", ev)
        return super.dispatchTouchEvent(ev)
    }
}

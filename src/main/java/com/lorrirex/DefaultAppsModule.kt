/*
 * Exposes methods to React Native under the name "DefaultApps". Some ask the system to give this
 * app the call screening, dialer or SMS role, and one reports whether the screening role is held.
 * Role requests open the system dialog through MainActivity with startActivityForResult. The
 * dialer and SMS callbacks get true at once. The screening callback is kept in the companion and
 * invoked later by onCallScreeningRequestFinished.
 */
package com.lorrirex

import android.app.role.RoleManager
import android.content.Context
import android.provider.Telephony
import android.telecom.TelecomManager
import android.util.Log
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

@Suppress("DEPRECATION", "UNUSED", "UNUSED_PARAMETER")
class DefaultAppsModule(private var reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "DefaultApps"
  }

  companion object {
    /**
     * The request code sent with the screening role intent differs from the dialer (120) and SMS
     * (1) codes.
     */
    private var SCREENING_APP_REQUEST_CODE: Int = 1234;
    val screeningRequestCode: Int
      get() {
        return SCREENING_APP_REQUEST_CODE
      }

    var callScreeningPermissionCallback: Callback? = null;

    /**
     * Must follow RequestCallScreeningAppStatus with a non-null callback, or !! throws; it always
     * reports true, whatever the dialog outcome.
     */
    fun onCallScreeningRequestFinished() {
      Log.e("lorrirex", "DEFAULT CALL SCREENING REQUEST FINISHED")
      callScreeningPermissionCallback!!.invoke(true);
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun RequestCallScreeningAppStatus(callback: Callback?) {
    // The callback is stored before the dialog opens; a second request replaces one not yet
    // invoked.
    callScreeningPermissionCallback = callback;
    val activity = MainActivity.getActivity()!!
    val roleManager = activity.getSystemService(RoleManager::class.java)

    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
    activity.startActivityForResult(intent, screeningRequestCode)

    val isInCallScreeningRole = roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun RequestDefaultPhoneAppStatus(callback: Callback) {
    val activity = MainActivity.getActivity()!!
    val telecomManager = activity.getSystemService(TelecomManager::class.java);
    val defaultDialerPackage = telecomManager.getDefaultDialerPackage()
    // The dialer role counts as held only when the default dialer package equals "com.lorrirex";
    // the callback gets true either way.
    val isDefaultDialer = (defaultDialerPackage == "com.lorrirex")

    Log.e("lorrirex", "DEFAULT DIALER: " + isDefaultDialer)

    if(!isDefaultDialer){
      val roleManager = activity.getSystemService(Context.ROLE_SERVICE) as RoleManager

      val openDialerIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
      activity.startActivityForResult(openDialerIntent, 120)
      callback.invoke(true);
    } else {
      callback.invoke(true);
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun RequestDefaultSMSAppStatus(callback: Callback) {
    val activity = MainActivity.getActivity()
    val defaultSmsPackage: String? = Telephony.Sms.getDefaultSmsPackage(activity)
    // Same test for SMS; when the role is missing, the request uses code 1.
    val isDefaultSMS = (defaultSmsPackage == "com.lorrirex");
    Log.e("lorrirex", "DEFAULT SMS: " + isDefaultSMS);

    if(!isDefaultSMS){
      val roleManager = activity!!.getSystemService(RoleManager::class.java)
      val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
      activity.startActivityForResult(intent, 1)

      callback.invoke(true);
    } else {
      callback.invoke(true);
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun isCallScreeningAppStatus(): Boolean {
    val roleManager = MainActivity.getActivity()!!.getSystemService(RoleManager::class.java)
    val isInCallScreeningRole = roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
    return isInCallScreeningRole;
  }


  /**
   * These empty handlers accept React Native's listener calls; this module emits no events.
   */
  @ReactMethod
  fun addListener(eventName: String?) {

  }


  @ReactMethod
  fun removeListeners(count: Double) {

  }
}

/*
 * Reads the device call log for JS under the module name CallLog and sends the newest call to JS
 * as an event. getCallLog and notifyIncomingCall each check call-log permission, query the log
 * newest first through the current activity's content resolver and convert the rows with
 * cursorToArray. The static emitters need companionReactContext, which is set when a module is
 * constructed; before that they do nothing.
 */
package com.lorrirex

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.provider.CallLog
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.core.content.PermissionChecker
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

@Suppress("DEPRECATION")
class CallLogModule internal constructor(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext) {
    private var reactContext: ReactApplicationContext?
    override fun getName(): String {
        return "CallLog"
    }

    /**
     * No-ops so that a JS NativeEventEmitter built on this module can call them; events here go
     * out through RCTDeviceEventEmitter instead.
     */
    @ReactMethod
    fun removeListeners(count: Double) {}

    @ReactMethod
    fun addListener(count: String?) {}

    @ReactMethod
    fun getCallLog(promise: Promise) {
        // Without a context the promise is rejected.
        val context: Context = this.reactContext
            ?: return promise.reject("Error reading call log", IllegalStateException("No React context"))
        val permission = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)

        // Either read or write access to the call log is enough to continue
        if (permission != PermissionChecker.PERMISSION_GRANTED &&
            PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) != PermissionChecker.PERMISSION_GRANTED
        ) {
            // Neither permission granted: the promise is rejected too.
            promise.reject("Error reading call log", SecurityException("No call log permission"))
            return
        }

        try {
            // The query uses the current activity's resolver, not the context checked above. With
            // no activity the cursor is null, the !! in cursorToArray throws and the catch runs.
            val contentResolver = MainActivity.currentActivity?.contentResolver

            val cursor = contentResolver?.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION),
                null,
                null,
                "date desc"
            )

            // false walks every row of the cursor, which is closed afterwards, even on failure.
            val callLog = cursor.use { cursorToArray(it, false) }
            promise.resolve(callLog)
        } catch (e: Exception) {
            // Any failure resolves an empty array instead of rejecting, including an empty call
            // log, so JS sees [] rather than an error.
            promise.resolve(WritableNativeArray())
        }
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a plain static method; it only forwards to
         * notifyIncomingCall.
         */
        @JvmStatic
        fun onIncomingCall() {
            this.notifyIncomingCall()
        }

        /**
         * Shared by every instance. The init block overwrites it, so the most recently constructed
         * module's context is the one used for emitting.
         */
        @get:JvmName("getReactContext")
        var companionReactContext: ReactApplicationContext? = null
            private set

        /**
         * One map per row with number, name, type, date and duration. The cursor must be non-null
         * and hold at least one row, or this throws. With firstOnly true only the first row is
         * taken.
         */
        private fun cursorToArray(cursor: Cursor?, firstOnly: Boolean): WritableArray? {
            val array = WritableNativeArray()

            cursor!!.moveToFirst()
            // Column indexes are looked up by name once, before the loop, rather than relying on
            // the projection order.
            val indexOfPhoneNumber = cursor.getColumnIndex(CallLog.Calls.NUMBER)
            val indexOfCallType = cursor.getColumnIndex(CallLog.Calls.TYPE)
            val indexOfCallerName = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
            val indexOfCallTime = cursor.getColumnIndex(CallLog.Calls.DATE);
            val indexOfCallDuration = cursor.getColumnIndex(CallLog.Calls.DURATION);


            do {
                val obj = Arguments.createMap()
                var phoneNumber = cursor.getString(indexOfPhoneNumber)

                try {
                    // "FI" is the default region for numbers without a country code. If formatting
                    // throws or gives null, the raw number is kept.
                    phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, "FI") ?: phoneNumber
                } catch (e: Exception) {
                }

                obj.putString("number", phoneNumber)
                obj.putString("name", cursor.getString(indexOfCallerName))
                // type and duration are read as strings, so an outgoing call of 45 seconds reaches
                // JS as type "2" and duration "45".
                obj.putString("type", cursor.getString(indexOfCallType))
                // Bridge maps have no long type, so the millisecond timestamp is widened to a
                // double, which is exact up to 2^53.
                obj.putDouble("date", cursor.getLong(indexOfCallTime).toDouble())
                obj.putString("duration", cursor.getString(indexOfCallDuration))

                array.pushMap(obj)
            } while (if (firstOnly) false else cursor.moveToNext())

            return array
        }

        /**
         * Starts a new thread for each call and returns at once.
         */
        fun emitAddBlockInBackground(number: String?) {
            Thread { -> emitAddBlock(number) }.start()
        }

        /**
         * Emits onAddBlock with the number only when a module has been constructed and the JS
         * emitter is available; otherwise the event is dropped.
         */
        private fun emitAddBlock(number: String?) {
            val context: ReactContext? = companionReactContext
            if (context != null) {
                val emitter: RCTDeviceEventEmitter? = context.getJSModule<RCTDeviceEventEmitter?>(RCTDeviceEventEmitter::class.java)

                if (emitter != null) {
                    emitter.emit("onAddBlock", number)
                }
            }
        }

        /**
         * Sends the newest call-log row to JS as onIncomingCall, wrapped in a one-element array.
         * Returns silently when no module exists or neither call-log permission is granted.
         */
        fun notifyIncomingCall() {
            if (companionReactContext == null) return
            val permission = PermissionChecker.checkSelfPermission(
                companionReactContext!!,
                Manifest.permission.READ_CALL_LOG
            )

            // Either read or write access to the call log is enough to continue
            if (permission != PermissionChecker.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(
                    companionReactContext!!,
                    Manifest.permission.WRITE_CALL_LOG
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                return
            }

            try {
                val contentResolver = MainActivity.currentActivity?.contentResolver

                val cursor = contentResolver?.query(
                    CallLog.Calls.CONTENT_URI,
                    arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION),
                    null,
                    null,
                    "date desc"
                )

                // The date desc sort makes the first row the newest call. An empty log or a
                // missing activity throws here, and the error is only logged.
                val array = cursor.use { cursorToArray(it, true) }


                Log.d("lorrirex", "EMIT onIncomingCall")

                val context = companionReactContext
                if (context != null) {
                    val emitter = context.getJSModule<RCTDeviceEventEmitter>(
                        RCTDeviceEventEmitter::class.java
                    )

                    if (emitter != null) {
                        emitter.emit("onIncomingCall", array)
                    }
                }
            } catch (e: Exception) {
                Log.d("lorrirex", "Error reading last call: $e")
            }
        }
    }

    init {
        this.reactContext = reactContext
        companionReactContext = reactContext
    }
}

/*
 * Exposes the device's SMS store to JavaScript as the native module "SMS". getSMSMessages queries
 * the SMS content provider through the current MainActivity, newest first, and resolves its
 * promise with one map per row. Each map uses the same keys and number formatting as the
 * incoming-SMS event, plus the phone-book name. addListener and removeListeners are empty and only
 * give JavaScript event-emitter calls a method to invoke.
 */
package com.lorrirex

import android.database.Cursor
import android.provider.Telephony.Sms
import android.telephony.PhoneNumberUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import app.contacts.getContactName

class SMSModule(private var reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "SMS"
    }

    @ReactMethod
    fun addListener(eventName: String) {
        // Intentionally empty
    }

    @ReactMethod
    fun removeListeners(count: Double) {
        // Intentionally empty
    }

    @ReactMethod
    fun getSMSMessages(phoneNumberFilter: String?, promise: Promise) {
        var cursor: Cursor? = null
        try {
            val smsList: WritableArray = WritableNativeArray()
            // Throws if no MainActivity has been created yet, and the catch below turns that into
            // a rejected promise.
            val context = MainActivity.getActivity()!!
            // phoneNumberFilter is passed as the whole selection clause with no arguments, so it
            // must be a complete condition; null returns every message.
            cursor = context.contentResolver.query(
                    Sms.CONTENT_URI,
                    arrayOf(
                            Sms.BODY,
                            Sms.ADDRESS,
                            Sms.DATE,
                            Sms.DATE_SENT,
                            Sms.READ,
                            Sms.SEEN,
                            Sms.TYPE
                    ),
                    phoneNumberFilter,
                    null,
                    Sms.DATE + " desc"
            )

            val idxID = cursor!!.getColumnIndex(Sms._ID)
            val idxBody = cursor.getColumnIndex(Sms.BODY)
            val idxAddress = cursor.getColumnIndex(Sms.ADDRESS)
            val idxDate = cursor.getColumnIndex(Sms.DATE)
            val idxDateSent = cursor.getColumnIndex(Sms.DATE_SENT)
            val idxRead = cursor.getColumnIndex(Sms.READ)
            val idxSeen = cursor.getColumnIndex(Sms.SEEN)
            val idxType = cursor.getColumnIndex(Sms.TYPE)

            // Rows are read only when the body column resolved and the cursor has at least one
            // row; otherwise an empty array is resolved.
            if (idxBody >= 0 && cursor.moveToFirst()) {
                do {
                    val map: WritableMap = Arguments.createMap()
                    map.putString("body", cursor.getString(idxBody))
                    val address = cursor.getString(idxAddress)
                    map.putString("address", address)
                    // If formatting fails, only that row's number is left unset and the rest of
                    // the query continues.
                    try {
                        map.putString("number", PhoneNumberUtils.formatNumber(address, "FI"))
                    } catch (ignored: Exception) {
                    }
                    // Epoch milliseconds converted to double, matching the incoming-SMS event.
                    map.putDouble("date", cursor.getLong(idxDate).toDouble())
                    map.putDouble("dateSent", cursor.getLong(idxDateSent).toDouble())
                    map.putString("read", cursor.getString(idxRead))
                    map.putString("seen", cursor.getString(idxSeen))
                    map.putString("type", cursor.getString(idxType))
                    // One contact lookup per message, made with the application context rather
                    // than the activity.
                    map.putString("phoneBookName", getContactName(address, getReactApplicationContext()))
                    smsList.pushMap(map)
                } while (cursor.moveToNext())
            }

            promise.resolve(smsList)
        } catch (e: Exception) {
            promise.reject("Error reading SMS messages", e)
        } finally {
            // Closed on success and on failure alike.
            cursor?.close()
        }
    }
}

/*
 * Handles incoming SMS broadcasts by joining the PDUs into one message and passing it to
 * CallerModule.emitIncomingSMS. When the user's caller-ID settings allow, it also looks up the
 * sender for a delayed notification. onReceive reads its flags from the "lorrirex" shared
 * preferences, always emits the event first, and then starts a background thread running
 * lookupCallerAndNotify. That method resolves a display name and posts showCallerNotification to
 * the main looper three seconds later.
 */
package com.lorrirex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.telephony.SmsMessage
import android.util.Log
import com.lorrirex.api.CallerApi
import com.facebook.react.bridge.Arguments
import app.contacts.getContactName
import countries.Translations
import notifications.CallNotifier
import utils.isPhoneNumber
import java.util.Date

class SMSBroadcastReceiver : BroadcastReceiver() {
    companion object {
        private fun showCallerNotification(
                storedContacts: Boolean,
                name: String?,
                numberName: String,
                text: String,
                context: Context
        ) {
            // A sender missing from the phone book (name null) always gets a notification; a
            // stored contact gets one only when smsIdStoredContacts is on. For example, a known
            // contact with the flag off is skipped.
            if (storedContacts || name == null) {
                CallNotifier.showNotification(numberName, text, context)
            }
        }

        private fun lookupCallerAndNotify(name: String?, sender: String, context: Context, isText: Boolean, allowAll: Boolean, message: String) {
            try {
                // Each lookup runs on a new Thread, so this is the only prepare call on that
                // thread.
                Looper.prepare()

                // The remote lookup runs only for senders missing from the phone book; for a known
                // contact caller stays null and the stored name is used.
                val caller = if (name == null) CallerApi.getCaller(sender, true, context) else null

                // Alphanumeric senders (isText) never get a notification, and neither do unknown
                // numbers the lookup could not resolve.
                if ((caller != null || name != null) && (!isText)) {
                    var numberName: String? = sender

                    if (name == null) {
                        // For an unknown number, a SPAM result shows the translated frequentCaller
                        // label, a named result shows that name, and otherwise the raw number
                        // stays.
                        if (caller?.contactType == "SPAM") {
                            numberName = Translations.translate("frequentCaller")
                        } else if (caller?.name != null) {
                            numberName = caller.name
                        }
                    }

                    // A phone-book name takes priority over the looked-up label.
                    val notificationName = name ?: numberName!!

                    val handler = Handler(Looper.getMainLooper())

                    // The lookup stays on the worker thread; only the notification is posted to
                    // the main thread, 3000 ms later.
                    handler.postDelayed({
                        showCallerNotification(
                                allowAll,
                                name,
                                notificationName,
                                message,
                                context
                        )
                    }, 3000)

                }
            } catch (error: Exception) {
                Log.e("lorrirex", "Error getting SMS callerId: $error")
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val sharedPreferences = context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)
            // The settings are stored as the strings "true" and "false", and any other value
            // counts as false. A missing noSubscription entry counts as true, which stops
            // caller-ID processing below.
            val checkForNumberRecognition = sharedPreferences.getString("numberRecognition", "false") == "true"
            val checkForCallerIdSMS = sharedPreferences.getString("smsIdIncoming", "false") == "true"
            val blockWithoutSubscription = sharedPreferences.getString("noSubscription", "true") == "true"
            val allowAllRecognition = sharedPreferences.getString("smsIdStoredContacts", "false") == "true"
            val bundle = intent.extras

            if (bundle != null) {
                val date = Date().time
                var phoneNumber = ""
                var msg = ""
                var dateSent = 0L

                var isText = false
                val pdus = bundle["pdus"] as Array<Any>

                // A long SMS arrives as several PDUs. The bodies are concatenated in order, while
                // address, timestamp and isText keep the values of the last PDU.
                for (pdu in pdus) {
                    val format = bundle.getString("format")
                    val sms = SmsMessage.createFromPdu(pdu as ByteArray, format)

                    phoneNumber = "" + sms.originatingAddress
                    dateSent = sms.timestampMillis
                    msg += sms.messageBody
                    isText = !isPhoneNumber(phoneNumber)
                }

                // Emitted before the settings check, so JavaScript sees every received SMS even
                // when caller ID is off.
                sendSmsEvent(msg, phoneNumber, date, dateSent, "1")

                // Caller-ID work needs numberRecognition and smsIdIncoming both true and
                // noSubscription false; any other combination stops here.
                if (!checkForNumberRecognition || !checkForCallerIdSMS || blockWithoutSubscription) {
                    return
                }

                val name = getContactName(phoneNumber, context)

                Log.d("lorrirex", "Get SMS: $msg")
                Log.d("lorrirex", "SMS Contact name: $name")

                // onReceive runs on the main thread, so the contact and network lookup is moved to
                // its own thread.
                Thread {
                    lookupCallerAndNotify(
                            name,
                            phoneNumber,
                            context,
                            isText,
                            allowAllRecognition,
                            msg
                    )
                }.start()
            }
        } catch (error: Exception) {
            Log.e("lorrirex", "Error receiving SMS: $error")
        }
    }

    private fun sendSmsEvent(body: String, address: String, date: Long, dateSent: Long, type: String) {
        try {
            val params = Arguments.createMap().apply {
                putString("body", body)
                putString("address", address)
                // Formatted by Finnish numbering rules; formatNumber returns null for input it
                // cannot format.
                putString("number", PhoneNumberUtils.formatNumber(address, "FI"))
                // date is the local receive time and dateSent the timestamp carried in the SMS,
                // both epoch milliseconds sent as doubles, which hold them exactly.
                putDouble("date", date.toDouble())
                putDouble("dateSent", dateSent.toDouble())
                putString("type", type)
                putString("read", "0")
                putString("seen", "0")
            }

            CallerModule.emitIncomingSMS(params)
            Log.d("lorrirex", "React Native SMS notification sent")
        } catch (error: Exception) {
            Log.e("lorrirex", "Error sending React Native SMS event: $error")
        }
    }
}

/*
 * Sets up the incoming and blocked call channels and one phone-state receiver per application. It
 * follows each call through RINGING, OFFHOOK and IDLE with two flags that persist between
 * broadcasts, and at IDLE reports the call's outcome for the number CallerIdWindowController
 * holds. register has to run before any call state is tracked. Both showNotification overloads end
 * in post, which draws a fresh id from a shared counter for every notification.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import com.lorrirex.CallLogModule
import com.lorrirex.CustomScreeningService
import com.lorrirex.MainActivity
import com.lorrirex.api.CallerApi
import com.lorrirex.composecallerid.CallerIdWindowController
import countries.Translations
import java.util.concurrent.atomic.AtomicInteger

/**
 * The call notification channels, the phone-state receiver and the notifications of calls and
 * SMS messages.
 */
object CallNotifier {
    /**
     * showNotification picks its title by comparing the given channel with BLOCKED_CHANNEL_ID.
     * Every other id, including the incoming one, gets the inbound title.
     */
    private const val INCOMING_CHANNEL_ID = "CALLER_INCOMING_CALLS"
    private const val BLOCKED_CHANNEL_ID = "CALLER_BLOCKED_CALLS"
    // Created by MainActivity
    private const val SMS_CHANNEL_ID = "CALLER_SMS_NOTIFICATIONS"

    /**
     * Incremented before use, so the first id is 1 and every post gets an id of its own.
     */
    private val notificationIds = AtomicInteger()
    /**
     * Compared by identity with the application context, so a second register for the same
     * application skips the receiver registration.
     */
    private var registeredWith: Context? = null
    /**
     * answered becomes true only on an OFFHOOK that follows RINGING. An outgoing call, which goes
     * to OFFHOOK without ringing, is never counted as answered. Both flags reset at IDLE.
     */
    private var ringing = false
    private var answered = false

    fun getIncomingChannelId(): String = INCOMING_CHANNEL_ID

    fun getBlockedChannelId(): String = BLOCKED_CHANNEL_ID

    /** Creates the call channels and registers the phone-state receiver once per application. */
    fun register(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // Channels are created on every register call. Creating a channel with an id that already
        // exists does not add a second channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(INCOMING_CHANNEL_ID, "Caller Incoming Calls", NotificationManager.IMPORTANCE_HIGH)
        )
        notificationManager.createNotificationChannel(
            NotificationChannel(BLOCKED_CHANNEL_ID, "Caller Blocked Calls", NotificationManager.IMPORTANCE_DEFAULT)
        )
        val application = context.applicationContext
        // Later calls with the same application stop here after the channel step, so the receiver
        // is not registered twice.
        if (registeredWith === application) return
        registeredWith = application
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without EXTRA_STATE is ignored.
                intent.getStringExtra(TelephonyManager.EXTRA_STATE)?.let { onPhoneState(context, it) }
            }
        }
        application.registerReceiver(receiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
    }

    private fun onPhoneState(context: Context, state: String) {
        // The screening service sees every state, before the flags below change.
        CustomScreeningService.onCallStateChanged(state)
        when (state) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                ringing = true
                answered = false
            }
            // RINGING then OFFHOOK gives answered = true. OFFHOOK with no ring before it leaves
            // answered false, because ringing is false.
            TelephonyManager.EXTRA_STATE_OFFHOOK -> answered = ringing
            TelephonyManager.EXTRA_STATE_IDLE -> {
                CallLogModule.onIncomingCall()
                CustomScreeningService.dismissCallerIdWindow()
                val number = CallerIdWindowController.number
                // Only a call that rang and has a known number is reported. answered separates an
                // answered call from an unanswered one in the stats event.
                if (ringing && number != null) {
                    CallerApi.sendCallEventToStats(number, answered, context)
                }
                ringing = false
                answered = false
            }
        }
    }

    /**
     * A call notification on [channelId], titled with that channel's text; a tap opens the app with
     * the extra notificationCall. It looks the same for both plans.
     */
    fun showNotification(context: Context, channelId: String, body: String, number: String?, isPro: Boolean) {
        // The title is the translation of one of two keys, chosen by the channel.
        val title = Translations.translate(
            if (channelId == BLOCKED_CHANNEL_ID) "notification.blockedCall" else "notification.inboundCall"
        )
        post(context, channelId, android.R.drawable.sym_call_incoming, title, body, "notificationCall", number)
    }

    /** An SMS notification titled with the sender; a tap opens the app with the extra notificationSms. */
    fun showNotification(numberName: String, text: String, context: Context) {
        post(context, SMS_CHANNEL_ID, android.R.drawable.sym_action_chat, numberName, text, "notificationSms", numberName)
    }

    private fun post(
        context: Context,
        channelId: String,
        icon: Int,
        title: String,
        text: String,
        extra: String,
        extraValue: String?
    ) {
        // The id is also the PendingIntent request code. Because of that, FLAG_UPDATE_CURRENT does
        // not overwrite the extras of an earlier notification's intent.
        val id = notificationIds.incrementAndGet()
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(extra, extraValue)
        // FLAG_IMMUTABLE keeps the intent's extras fixed once created.
        val contentIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // setAutoCancel removes the notification when it is tapped.
        val notification = Notification.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java).notify(id, notification)
    }
}

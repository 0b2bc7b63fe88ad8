/*
 * Drives incoming SMS through the app end to end under Robolectric. Each test builds SMS-DELIVER
 * PDUs by hand, broadcasts them as the system's SMS-received intent, and reads what JavaScript
 * would see from the React context's emitted onIncomingSMS events. A MockWebServer serves the
 * lookup API, so tests can check the request path, whether any request happens, and the
 * notification that follows a found name. Settings are strings in shared preferences: setUp turns
 * lookups on for every test, and single tests switch one setting off.
 */
package com.lorrirex

import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.provider.Telephony
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Points the app's API settings at this server and marks the device online, before the
        // lookup settings below are written.
        useApi(server)
        prefs().edit().putString("numberRecognition", "true").putString("smsIdIncoming", "true").putString("noSubscription", "false")
            .commit()
    }

    @After
    fun tearDown() = server.shutdown()

    /** GSM 7-bit text, as in an SMS. */
    private fun septets(text: String): ByteArray {
        val out = ByteArrayOutputStream()
        // bits holds the packed bits not yet written and count how many there are. Each character
        // adds its code as 7 bits above them, low bits first, and every full byte is flushed. For
        // "Hi", 0x48 leaves count 7, then 0x69 shl 7 makes bits 0x34C8 with count 14, so 0xC8 is
        // written and 0x34 stays with count 6.
        var bits = 0
        var count = 0
        for (c in text) {
            bits = bits or (c.code shl count)
            count += 7
            while (count >= 8) {
                out.write(bits and 0xFF)
                bits = bits ushr 8
                count -= 8
            }
        }
        // Bits left under a full byte become one last, partly filled byte, as 0x34 for "Hi".
        if (count > 0) out.write(bits)
        return out.toByteArray()
    }

    /** An SMS-DELIVER PDU from [sender], a phone number or an alphanumeric name. */
    private fun pdu(sender: String, text: String): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x00, 0x04))
        // A sender of only digits and '+' becomes a numeric address. The length counts digits, one
        // type byte marks a leading '+' and another its absence, and digits go two per byte with
        // each pair swapped, padded with F when odd. For "+358401234567", the 12 digits make pairs
        // "35", "84"… written as 0x53, 0x48.
        if (sender.all { it.isDigit() || it == '+' }) {
            val digits = sender.removePrefix("+")
            out.write(digits.length)
            out.write(if (sender.startsWith("+")) 0x91 else 0x81)
            (digits + "F".repeat(digits.length % 2)).chunked(2).forEach { out.write("${it[1]}${it[0]}".toInt(16)) }
        } else {
            // Any other sender is packed as septets, its length field counting 4-bit halves of
            // those bits rounded up: "SHOP" is 28 bits, so (28 + 3) / 4 = 7.
            out.write((sender.length * 7 + 3) / 4)
            out.write(0xD0)
            out.write(septets(sender))
        }
        out.write(byteArrayOf(0x00, 0x00, 0x62, 0x21, 0x61, 0x21, 0x00, 0x00, 0x00))
        // The body's length is its character count, since each character becomes one septet.
        out.write(text.length)
        out.write(septets(text))
        return out.toByteArray()
    }

    /**
     * Broadcasts one message whose parts are separate PDUs from the same sender, then runs the
     * main looper until an onIncomingSMS event exists. Events from earlier receives stay in the
     * list, so a second call returns at once unless the list was cleared.
     */
    private fun receive(sender: String, vararg parts: String) {
        app().sendBroadcast(
            Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", parts.map { pdu(sender, it) as Any }.toTypedArray())
                .putExtra("format", "3gpp")
        )
        waitFor { events().any { it[0] == "onIncomingSMS" } }
    }


    /**
     * Reads the newest onIncomingSMS event's data map, as JavaScript would receive it.
     */
    private fun sms() = (events().last { it[0] == "onIncomingSMS" }[1] as com.facebook.react.bridge.WritableMap).toHashMap()

    /** Lets the lookup threads finish and the main looper pass the 3 s a notification waits. */
    private fun afterTheLookups() {
        Thread.sleep(500)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun notifications() = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aMessageFromAPhoneNumberReachesJavaScriptAndIsNotifiedWithTheLookedUpName() {
        server.enqueue(MockResponse().setBody("""{"id":"1","name":"Alice Example"}"""))
        // Taken before receiving, so the check below can show the notification waited at least 3 s
        // of the looper's clock, which waitFor advances in 16 ms steps.
        val start = SystemClock.uptimeMillis()
        receive("+358401234567", "Hello there")

        val message = sms()
        assertEquals(
            listOf("Hello there", "+358401234567", "+358 40 1234567", "1", "0", "0"),
            listOf("body", "address", "number", "type", "read", "seen").map { message[it] }
        )
        // takeRequest waits up to 10 s for the app's background lookup of the sender, made with
        // type=in.
        assertEquals("/who-calls/+358401234567?type=in", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        waitFor { notifications().isNotEmpty() }
        assertTrue(SystemClock.uptimeMillis() - start >= 3000)
        val notification = notifications().single()
        assertEquals("CALLER_SMS_NOTIFICATIONS", notification.channelId)
        assertEquals("Alice Example", shadowOf(notification).contentTitle)
        assertEquals("Hello there", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("Alice Example", tap.getStringExtra("notificationSms"))
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun theBodiesOfAMultiPartMessageAreJoined() {
        // With lookups off no request is expected, so no server response is enqueued.
        prefs().edit().putString("smsIdIncoming", "false").commit()
        receive("0401234567", "Part one, ", "part two")
        assertEquals("Part one, part two", sms()["body"])
    }

    @Test
    fun anAlphanumericSenderOrSettingsOffPostNothingButReachJavaScript() {
        server.enqueue(MockResponse().setBody("""{"name":"Shop"}"""))
        receive("SHOP", "Sale today")
        assertEquals("SHOP", sms()["address"])
        // Waits for a lookup of the alphanumeric sender, if one comes, before checking that no
        // notification followed.
        server.takeRequest(10, TimeUnit.SECONDS)
        afterTheLookups()
        assertTrue(notifications().isEmpty())

        for (setting in listOf("numberRecognition" to "false", "smsIdIncoming" to "false", "noSubscription" to "true")) {
            // Clearing the events makes receive wait for this message's event instead of returning
            // on the earlier one.
            events().clear()
            // Each round restores all three settings to their on values before switching one off,
            // so a round tests exactly one setting.
            prefs().edit().putString("numberRecognition", "true").putString("smsIdIncoming", "true")
                .putString("noSubscription", "false").putString(setting.first, setting.second).commit()
            receive("+358401234567", "Hi")
            assertEquals("Hi", sms()["body"])
        }
        afterTheLookups()
        // At most one lookup request may reach the server across all four messages, and none of
        // them may lead to a notification.
        assertEquals(1, server.requestCount)
        assertTrue(notifications().isEmpty())
    }
}

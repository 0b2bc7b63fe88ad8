/*
 * Drives the app's React Native modules through the bridge inside a Robolectric-built MainActivity
 * and checks what they return, resolve, reject or emit, plus the intents, role requests and
 * provider operations they cause. Each test calls a module method by module and method name
 * through call, feeds input through a MockWebServer, shared preferences, shadowed system services
 * or TestProvider, and then asserts on the results. TestProvider is reached through its class
 * name, so its rows, operations and cursors persist between tests; setUp clears them, starts the
 * server and builds the activity before every test.
 */
package com.lorrirex

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.telecom.TelecomManager
import blocking.BlockRepository
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableArray
import io.mockk.every
import io.mockk.mockkStatic
import io.mockk.unmockkStatic
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowRoleManager
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.shadows.ShadowTelephony
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** Records what the app asks of TelecomManager, which Robolectric leaves as no-ops. */
@Implements(TelecomManager::class)
class RecordingTelecomManager : ShadowTelecomManager() {
    /**
     * Kept in the companion so every shadow instance and the test read the same list; it persists
     * between tests, so a test must clear it before it records anything.
     */
    companion object {
        val requests = mutableListOf<String>()
    }

    /**
     * Records the answer request instead of doing nothing, so the test can see that the module
     * reached TelecomManager.
     */
    @Implementation
    override fun acceptRingingCall() {
        requests += "accept"
    }

    @Implementation
    override fun endCall(): Boolean {
        // Reports success so the calling code sees a hang-up that went through.
        requests += "end"
        return true
    }
}

@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
    private val server = MockWebServer()
    /**
     * Built through setup(), so the activity is resumed and a module can start intents on it as
     * the current activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestProvider.rows.clear()
        TestProvider.operations.clear()
        TestProvider.cursors.clear()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Looks up a native module by its registered name and invokes one method with the given
     * arguments. Synchronous methods are asserted on their return value; promise methods take a
     * Promise as their last argument.
     */
    private fun call(module: String, method: String, vararg args: Any?): Any? =
        reactContext().callNativeMethod(module, method, *args)


    @Test
    fun callerFormatsNumbersAndGivesItsString() {
        // A digit string is split after its three-digit prefix, "0401234567" → "040 1234567"; a
        // name passes through unchanged.
        assertEquals("040 1234567", call("Caller", "formatNumber", "0401234567"))
        assertEquals("Joku", call("Caller", "formatNumber", "Joku"))
        assertEquals("Test", call("Caller", "getString"))
    }

    @Test
    fun callerLoadsTheServersBlocksAndEditsTheLocalList() {
        useApi(server)
        // The server's block list holds exactly one number.
        server.enqueue(MockResponse().setBody("""[{"mobile":"+358401"}]"""))
        // Asks the repository directly with fixed flag arguments, so only the stored list decides
        // the answer.
        fun blocked(number: String) = BlockRepository.isBlocked(number, false, false, "[]", false, false, true, app())
        // loadBlocks finishes in the background, so the test waits until the server's number
        // counts as blocked.
        call("Caller", "loadBlocks")
        waitFor { blocked("+358401") }
        // Local block and unblock are asserted at once, without waiting, so both must take effect
        // before the call returns.
        call("Caller", "blockNumber", "+358402")
        assertTrue(blocked("+358402"))
        call("Caller", "unblockNumber", "+358401")
        assertFalse(blocked("+358401"))
    }

    @Test
    fun statisticsCoverThisMonthAndTheTwoBeforeAcrossAYearEnd() {
        // Keys are the counter name plus the year and the zero-based month without padding: 20271
        // is February 2027, 20270 January 2027 and 202611 December 2026.
        prefs().edit()
            .putInt("blockCount20271", 1).putInt("blockCount20270", 2).putInt("blockCount202611", 4).putInt("blockCount202610", 8)
            .putInt("callerIdCount20270", 16).putInt("callerIdCount202611", 32).putInt("callerIdCount202610", 64).putInt("callerIdCount20269", 128)
            .commit()
        // Calendar.getInstance is mocked so the module reads a fixed date; unmockkStatic in
        // finally puts the real clock back even when an assertion fails.
        mockkStatic(Calendar::class)
        try {
            // answers builds a new calendar on every call, so code that steps a calendar back
            // month by month cannot shift the next call's date. February 2027 reads 20271, 20270
            // and 202611, giving 1+2+4, while 202610 lies a fourth month back and is left out.
            every { Calendar.getInstance() } answers { GregorianCalendar(2027, Calendar.FEBRUARY, 10) }
            assertEquals(1 + 2 + 4, call("Caller", "getBlockStatistics"))
            // The caller ID counters have no 20271 key, which counts as zero: 0+16+32, and the 64
            // in 202610 falls outside the window.
            assertEquals(16 + 32, call("Caller", "getCallerIdStatistics"))
            // January crosses the year end: 20270, 202611 and 202610 give 2+4+8 blocks and
            // 16+32+64 caller IDs, and 20269 (128) is excluded.
            every { Calendar.getInstance() } answers { GregorianCalendar(2027, Calendar.JANUARY, 10) }
            assertEquals(2 + 4 + 8, call("Caller", "getBlockStatistics"))
            assertEquals(16 + 32 + 64, call("Caller", "getCallerIdStatistics"))
        } finally {
            unmockkStatic(Calendar::class)
        }
    }

    @Test
    @Config(shadows = [RecordingTelecomManager::class])
    fun callerAnswersAndHangsUpThroughTelecom() {
        RecordingTelecomManager.requests.clear()
        call("Caller", "incomingCallAnswer")
        call("Caller", "ongoingCallHangup")
        // Both requests must reach TelecomManager, and in call order.
        assertEquals(listOf("accept", "end"), RecordingTelecomManager.requests)
    }

    @Test
    fun callerStartsBatterySettingsAndCallsOnTheCurrentActivity() {
        call("Caller", "openBatteryOptimization")
        val battery = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.action)
        // The request targets this package by a package: URI.
        assertEquals(Uri.parse("package:com.lorrirex"), battery.data)

        // Once the shadow marks the package as ignoring optimizations, the status call reports
        // true.
        shadowOf(app().getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations("com.lorrirex", true)
        assertEquals(true, call("Caller", "getBatteryOptimizationStatus"))

        // Without CALL_PHONE no activity starts; once it is granted, the number is trimmed before
        // it becomes the tel: URI.
        call("Caller", "makeCall", " 0401234567 ")
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE)
        call("Caller", "makeCall", " 0401234567 ")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals(Uri.parse("tel:0401234567"), dial.data)
    }

    /**
     * The older call comes first in the table, so the newest-first order in the result must come
     * from the module, not from the provider.
     */
    private val calls = listOf(
        mapOf("number" to "0401111111", "name" to "Old", "type" to "1", "date" to 1000L, "duration" to "5"),
        mapOf("number" to "+358402222222", "name" to "New", "type" to "3", "date" to 2000L, "duration" to "0")
    )

    @Test
    fun callLogResolvesNewestFirstAndEmitsTheNewestCall() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG)
        // Rows are served by TestProvider registered under the call_log authority.
        TestProvider.rows["call_log"] = calls
        Robolectric.setupContentProvider(TestProvider::class.java, "call_log")
        val promise = Promise()
        call("CallLog", "getCallLog", promise)
        val log = (promise.value as WritableArray).toArrayList()
        // Expected: sorted by date, newest first, with numbers formatted ("+358402222222" → "+358
        // 40 2222222") and dates as Doubles.
        assertEquals(
            listOf(
                mapOf("number" to "+358 40 2222222", "name" to "New", "type" to "3", "date" to 2000.0, "duration" to "0"),
                mapOf("number" to "040 1111111", "name" to "Old", "type" to "1", "date" to 1000.0, "duration" to "5")
            ),
            log
        )
        // onIncomingCall is called on the class with no instance; it emits an event named
        // onIncomingCall whose payload array holds only the newest entry of the log.
        CallLogModule.onIncomingCall()
        assertEquals("onIncomingCall", events().last()[0])
        assertEquals(log.take(1), (events().last()[1] as WritableArray).toArrayList())
    }

    @Test
    fun callLogResolvesAnEmptyLogAndRejectsWithoutPermission() {
        // No permission is granted here, so the first read must reject even though rows exist.
        TestProvider.rows["call_log"] = calls
        Robolectric.setupContentProvider(TestProvider::class.java, "call_log")
        val denied = Promise()
        call("CallLog", "getCallLog", denied)
        assertEquals("Error reading call log", denied.errorCode)

        // With WRITE_CALL_LOG granted, an empty table resolves to an empty array rather than
        // rejecting.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_CALL_LOG)
        TestProvider.rows["call_log"] = emptyList()
        val empty = Promise()
        call("CallLog", "getCallLog", empty)
        assertEquals(emptyList<Any>(), (empty.value as WritableArray).toArrayList())
    }

    @Test
    fun smsMessagesComeNewestFirstWithPhonebookNamesAndAFailureRejects() {
        // No permission and no SMS provider yet, so the read rejects.
        val failed = Promise()
        call("SMS", "getSMSMessages", null, failed)
        assertEquals("Error reading SMS messages", failed.errorCode)
        // A row whose date cannot be read as a number rejects the whole read instead of skipping
        // the row.
        TestProvider.rows["sms"] = listOf(mapOf("address" to "SHOP", "date" to "not a number"))
        Robolectric.setupContentProvider(TestProvider::class.java, "sms")
        val unreadable = Promise()
        call("SMS", "getSMSMessages", null, unreadable)
        assertEquals("Error reading SMS messages", unreadable.errorCode)

        // Phonebook names need both READ_CONTACTS and a contacts provider.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS)
        TestProvider.phonebook["0401111111"] = "Alice"
        Robolectric.setupContentProvider(TestProvider::class.java, "com.android.contacts")
        // Stored oldest first, so the expected newest-first order has to come from the module.
        TestProvider.rows["sms"] = listOf(
            mapOf("body" to "Hi", "address" to "0401111111", "date" to 1000L, "date_sent" to 900L, "read" to "1", "seen" to "1", "type" to "1"),
            mapOf("body" to "Sale!", "address" to "SHOP", "date" to 2000L, "date_sent" to 1900L, "read" to "0", "seen" to "0", "type" to "1")
        )
        Robolectric.setupContentProvider(TestProvider::class.java, "sms")
        val promise = Promise()
        call("SMS", "getSMSMessages", null, promise)
        val messages = (promise.value as WritableArray).toArrayList().map { it as Map<*, *> }
        assertEquals(listOf("Sale!", "Hi"), messages.map { it["body"] })
        // Only the stored number gets a phonebook name; the text sender gets null.
        assertEquals(listOf(null, "Alice"), messages.map { it["phoneBookName"] })
        assertEquals("040 1111111", messages[1]["number"])
        // dateSent comes from the date_sent column, separate from date.
        assertEquals(900.0, messages[1]["dateSent"])
        // The list is cleared only in setUp, so it counts every cursor opened in this test,
        // including the failed read, and all four must be closed.
        assertTrue(TestProvider.cursors.size == 4 && TestProvider.cursors.all { it.isClosed })
    }

    @Test
    fun updateContactReplacesNamePostalAddressAndCompanyAndRejectsAMissingContact() {
        Robolectric.setupContentProvider(TestProvider::class.java, "com.android.contacts")
        // recordID 7 identifies the name row; the raw contact id comes from a provider query.
        val details = """{"recordID":"7","name":{"givenName":"Alice","familyName":"Example"},
               "address":{"streetAddress":"Katu 1","postOffice":"Helsinki"},"company":"Example Oy"}"""
        // With no contact rows in the provider, the update rejects.
        val missing = Promise()
        call("ContactsUpdate", "updateContact", details, missing)
        assertEquals("Error updating contact", missing.errorCode)
        val noRecord = Promise()
        // Without a recordID the call resolves at once and writes nothing.
        call("ContactsUpdate", "updateContact", """{"name":{"givenName":"Alice"}}""", noRecord)
        assertTrue(TestProvider.operations.isEmpty())
        assertTrue(noRecord.isSettled && noRecord.errorCode == null)

        // The query now finds raw contact 42.
        TestProvider.rows["com.android.contacts"] = listOf(mapOf("_id" to 42))
        val updated = Promise()
        call("ContactsUpdate", "updateContact", details, updated)
        assertTrue(updated.isSettled && updated.errorCode == null)
        val ops = TestProvider.operations
        // Five operations in a fixed order: one name update, then a delete and an insert each for
        // the postal address and the company.
        assertEquals(5, ops.size)
        // The name row is chosen by recordID 7 and the name MIME type; in ContactsContract, data2
        // and data3 hold the given and family names.
        assertTrue(ops[0], ops[0].startsWith("update data ") && "data2=Alice" in ops[0] && "data3=Example" in ops[0] && ops[0].endsWith("[7, vnd.android.cursor.item/name]"))
        // Postal and company rows are replaced, not edited: deleted by MIME type and raw contact
        // 42, then inserted again.
        assertEquals("delete data null mimetype=? AND raw_contact_id = ? [vnd.android.cursor.item/postal-address_v2, 42]", ops[1])
        // In StructuredPostal, data4 is the street and data7 the city.
        assertTrue(ops[2], ops[2].startsWith("insert data ") && "data4=Katu 1" in ops[2] && "data7=Helsinki" in ops[2] && "data9=," in ops[2] && "raw_contact_id=42" in ops[2])
        assertEquals("delete data null mimetype=? AND raw_contact_id = ? [vnd.android.cursor.item/organization, 42]", ops[3])
        // data1 of an organization row is the company name.
        assertTrue(ops[4], ops[4].startsWith("insert data ") && "data1=Example Oy" in ops[4] && "raw_contact_id=42" in ops[4])
    }

    @Test
    fun defaultAppsRequestTheRolesTheAppDoesNotHold() {
        // Counts callback invocations; each one must pass true.
        var answers = 0
        val callback = Callback { assertEquals(true, it[0]); answers++ }
        // The app holds no dialer role, so a role request starts for result with request code 120;
        // the SMS request uses code 1.
        call("DefaultApps", "RequestDefaultPhoneAppStatus", callback)
        val dialer = shadowOf(activity).nextStartedActivityForResult
        assertEquals(120, dialer.requestCode)
        assertEquals(RoleManager.ROLE_DIALER, dialer.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
        call("DefaultApps", "RequestDefaultSMSAppStatus", callback)
        val sms = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, sms.requestCode)
        assertEquals(RoleManager.ROLE_SMS, sms.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))

        // Once the app is the default dialer and SMS package, no request starts, yet the callback
        // still fires, for four answers in all.
        shadowOf(app().getSystemService(TelecomManager::class.java)).setDefaultDialerPackage("com.lorrirex")
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.lorrirex")
        call("DefaultApps", "RequestDefaultPhoneAppStatus", callback)
        call("DefaultApps", "RequestDefaultSMSAppStatus", callback)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(4, answers)

        // The status follows whether the app holds the call-screening role.
        assertEquals(false, call("DefaultApps", "isCallScreeningAppStatus"))
        (shadowOf(app().getSystemService(RoleManager::class.java)) as ShadowRoleManager).addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        assertEquals(true, call("DefaultApps", "isCallScreeningAppStatus"))
    }

    @Test
    fun localeGivesTheDeviceLanguageAndAdsStoresTheGdprConsent() {
        // The default locale belongs to the whole JVM, so it is restored in finally.
        val device = Locale.getDefault()
        try {
            Locale.setDefault(Locale("fi", "FI"))
            // Only the language code is returned, not the country.
            assertEquals("fi", call("Locale", "getDeviceLocale"))
        } finally {
            Locale.setDefault(device)
        }
        // The consent is stored as the string "true" in a separate preferences file.
        call("Ads", "setUnityGDPR", true)
        assertEquals("true", app().getSharedPreferences("unityads-metadata", 0).getString("gdpr.consent", null))
    }
}

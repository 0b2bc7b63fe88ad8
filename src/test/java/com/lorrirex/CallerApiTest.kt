/*
 * Robolectric tests of CallerApi against a MockWebServer. They check paths under /api, the bearer
 * header and JSON bodies, and how responses change the block list and CallerIdWindowController.
 * They also cover non-JSON bodies, HTTP errors, a missing token and denied phone permission. Each
 * test queues one response per expected request and reads the requests back in the order they were
 * sent.
 */
package com.lorrirex

import android.Manifest
import blocking.BlockRepository
import com.lorrirex.api.CallerApi
import com.lorrirex.composecallerid.CallerIdWindowController
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CallerApiTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        Robolectric.buildService(CustomScreeningService::class.java).create()
        useApi(server, "/api")
        // READ_PHONE_STATE is granted by default; the permission test denies it again.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A queued response is 200 with body {} unless given; MockWebServer serves the queue in order.
     */
    private fun respond(body: String = "{}") = server.enqueue(MockResponse().setBody(body))

    private fun request(method: String, path: String, body: String = ""): RecordedRequest {
        // takeRequest waits up to 10 seconds and returns null on timeout, so the !! turns a
        // missing request into a test failure.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals(method, request.method)
        assertEquals("/api$path", request.path)
        assertEquals("Bearer t0k", request.getHeader("Authorization"))
        // A GET is expected to carry an empty body.
        assertEquals(body, request.body.readUtf8())
        return request
    }

    @Test
    fun eachCallSendsItsRequestUnderApiUrl() {
        // Each response is queued before its call, so the request finds it waiting.
        respond(); CallerApi.blockNumber("+358401")
        request("POST", "/user/block-number", """{"phoneNumber":"+358401"}""")
        respond(); CallerApi.unblockNumber("+358401")
        request("POST", "/user/unblock-number", """{"phoneNumber":"+358401"}""")
        respond(); CallerApi.sendCallEventToStats("+358402", false, app())
        request("POST", "/stats", """{"a":"fc_no_answer","phoneNumber":"+358402"}""")
        respond(); CallerApi.setNoFreeCallerIdThisMonth()
        request("POST", "/user/data", """{"settings":{"noFreeCallerIdThisMonth":true}}""")

        // The first entry counts by its phone and the second by its mobile. That is why 09, the
        // phone of the second entry, stays unblocked.
        respond("""[{"phone":"091234"},{"phone":"09","mobile":"+358403"}]"""); BlockRepository.loadBlocks(app())
        request("GET", "/user/blocked-numbers")
        fun blocked(number: String) = BlockRepository.isBlocked(number, false, false, "[]", false, false, true, app())
        // The numbers are saved in the response callback, so the test polls until the mobile is
        // blocked before checking the rest.
        waitFor { blocked("+358403") }
        assertTrue(blocked("091234"))
        assertFalse(blocked("09"))

        respond("""{"id":"7","name":"Alice","customerType":"PLUS"}""")
        val caller = CallerApi.getCaller("+358404", false, app())!!
        // The false argument gives type=out; the true one in the next call gives type=in.
        request("GET", "/who-calls/+358404?type=out")
        assertEquals("Alice", caller.name)

        respond("""{"id":"8","name":"Bob","mobile":"+1"}"""); CallerApi.getCallerId("+358405", true)
        request("GET", "/who-calls/+358405?type=in")
        // The response carries mobile +1, yet the window keeps the requested number as the
        // caller's mobile.
        waitFor { CallerIdWindowController.caller.name == "Bob" }
        assertEquals("+358405", CallerIdWindowController.caller.mobile)

        respond("""{"subscription":{"hasCallerId":true},"hasInternet":true,"freeCallerId":{"freeCount":2}}""")
        // checked is set beforehand to show that loadCallerUser clears it.
        CallerIdWindowController.checked = true
        CallerApi.loadCallerUser("+358406", true)
        request("GET", "/user/call/+358406?direction=in&caller=")
        assertEquals(2, CallerIdWindowController.user.freeCallerId.freeCount)
        assertTrue(CallerIdWindowController.user.hasInternet)
        assertFalse(CallerIdWindowController.checked)
    }

    @Test
    fun aBodyThatIsNotJsonIsDroppedWithoutCrashingTheApp() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The handler collects exceptions thrown on other threads, so a crash in a response
        // callback shows up in the list. The previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            respond("not json"); CallerApi.getCallerId("+358405", true)
            request("GET", "/who-calls/+358405?type=in")
            // A valid response after the malformed one shows that later calls still work.
            respond("""{"name":"Dave"}"""); CallerApi.getCallerId("+358406", true)
            waitFor { CallerIdWindowController.caller.name == "Dave" }

            // commit writes synchronously, so the setting is in place before loadCallerUser reads
            // it.
            prefs().edit().putString("noSubscription", "true").commit()
            respond("not json"); CallerApi.loadCallerUser("+358407", true)
            // With no usable body the user comes from the stored settings: hasInternet is false,
            // and noSubscription "true" gives hasCallerId false.
            assertFalse(CallerIdWindowController.user.hasInternet)
            assertFalse(CallerIdWindowController.user.subscription!!.hasCallerId)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun aFailedOrTokenlessRequestGivesNothingAndTheUserFallsBackToTheSettings() {
        prefs().edit().putString("noSubscription", "false").commit()
        // An HTTP 500 makes getCaller return null.
        server.enqueue(MockResponse().setResponseCode(500))
        assertNull(CallerApi.getCaller("+358401", true, app()))
        server.enqueue(MockResponse().setResponseCode(500))
        CallerApi.loadCallerUser("+358401", true)
        // Both failed calls did reach the server, one request each.
        assertEquals(2, server.requestCount)
        assertFalse(CallerIdWindowController.user.hasInternet)
        // noSubscription "false" becomes hasCallerId true in the user built from settings.
        assertTrue(CallerIdWindowController.user.subscription!!.hasCallerId)

        // Without a stored token getCaller returns null before any request, so the count stays at
        // 2.
        prefs().edit().remove("token").commit()
        assertNull(CallerApi.getCaller("+358401", true, app()))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun withEveryPhonePermissionDeniedTheUserComesFromTheSettingsWithoutARequest() {
        // With READ_PHONE_STATE denied, loadCallerUser sends nothing, yet still builds the user
        // from settings and clears checked.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        prefs().edit().putString("noSubscription", "true").putString("blockSecret", "true").commit()
        CallerIdWindowController.checked = true
        CallerApi.loadCallerUser("+358401", true)
        assertEquals(0, server.requestCount)
        assertFalse(CallerIdWindowController.user.subscription!!.hasCallerId)
        assertTrue(CallerIdWindowController.user.safety.blockSecret)
        assertFalse(CallerIdWindowController.checked)
    }

    @Test
    fun isBlockedRules() {
        // The entry is served under the contacts authority, so the contact lookup in isBlocked
        // finds it.
        TestProvider.phonebook["040555"] = "Carol"
        Robolectric.setupContentProvider(TestProvider::class.java, "com.android.contacts")
        // The defaults block nothing. Countries [""] holds only an empty code, and hasContact is
        // true.
        fun blocked(
            number: String?, secret: Boolean = false, international: Boolean = false, countries: String = """[""]""",
            notInContacts: Boolean = false, unknown: Boolean = false, hasContact: Boolean = true
        ) = BlockRepository.isBlocked(number, secret, international, countries, notInContacts, unknown, hasContact, app())

        // no number: only blockSecret decides
        assertTrue(blocked(null, secret = true))
        // Without a number the empty-number check returns blockSecret first, so neither the
        // international rule nor the unknown rule is reached.
        assertFalse(blocked(null, international = true, unknown = true, hasContact = false))
        // the local list
        BlockRepository.blockNumber("+358401", app())
        assertTrue(blocked("+358401"))
        BlockRepository.unblockNumber("+358401", app())
        assertFalse(blocked("+358401"))
        // international: no chosen country blocks all, else only the chosen; +358 is never international
        assertTrue(blocked("+4670", international = true))
        // The empty entry is ignored, and +4670 starts with +46.
        assertTrue(blocked("+4670", international = true, countries = """["", "46"]"""))
        assertFalse(blocked("+4470", international = true, countries = """["46"]"""))
        // Numbers starting with +358 skip the international rule.
        assertFalse(blocked("+35840", international = true))
        assertFalse(blocked("+4670"))
        // unknown numbers and numbers not in the phonebook
        assertTrue(blocked("040111", unknown = true, hasContact = false))
        // blockUnknown applies only when hasContact is false.
        assertFalse(blocked("040111", unknown = true, hasContact = true))
        // The phonebook lookup needs READ_CONTACTS, which is granted just before the notInContacts
        // cases.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertTrue(blocked("040111", notInContacts = true))
        assertFalse(blocked("040555", notInContacts = true))
    }
}

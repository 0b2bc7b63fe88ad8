/*
 * Runs call screening end to end: CustomScreeningService answers a call, loads the user's profile
 * from a MockWebServer, counts and notifies blocked calls, and decides through
 * CallerIdWindowController whether to show a caller ID window. The screen helper starts a fresh
 * service for one call and waits for its respondToCall. Other tests set the companion state of the
 * controller and the service directly, then call processCaller, updateUser or showCallerIdWindow
 * to check how call types and window visibility are chosen. That state is shared and outlasts each
 * call, so tests set every field they depend on. The last test checks region lookup by number
 * prefix.
 */
package com.lorrirex

import android.Manifest
import android.app.NotificationManager
import android.net.Uri
import android.telecom.Call
import android.view.ViewGroup
import blocking.BlockRepository
import com.lorrirex.composecallerid.CallerIdWindowController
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowSettings
import overlay.CallType
import overlay.UserPlan
import com.lorrirex.models.Caller
import com.lorrirex.models.FreeCallerId
import com.lorrirex.models.Safety
import com.lorrirex.models.Settings
import com.lorrirex.models.Subscription
import com.lorrirex.models.User
import countries.CountryCodes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreeningTest {
    private val server = MockWebServer()
    /**
     * Same key format as the app's monthly counters, year plus zero-based month, read from the
     * real clock so it matches the key the service writes.
     */
    private val month = Calendar.getInstance().let { "" + it.get(Calendar.YEAR) + it.get(Calendar.MONTH) }

    @Before
    fun setUp() {
        server.start()
        useApi(server)
        // The phone permissions are granted for every test; the final window case shows that
        // denying them hides the window.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        settle()
        server.shutdown()
    }

    /**
     * A null number gives the call no handle, which makes it a hidden call; the direction defaults
     * to incoming.
     */
    private fun screen(number: String?, direction: Int = Call.Details.DIRECTION_INCOMING): CustomScreeningService {
        val service = Robolectric.buildService(CustomScreeningService::class.java).create().get()
        val details = CallDetailsBuilder.newBuilder().setCallDirection(direction)
            .setHandle(number?.let { Uri.fromParts("tel", it, null) }).build()
        service.onScreenCall(details)
        // The response comes back asynchronously, so the test waits until one is recorded before
        // reading it.
        waitFor { shadowOf(service).lastRespondToCallInput.isPresent }
        return service
    }

    @Test
    fun aPayingUsersCallFromABlockedNumberIsDisallowedCountedAndNotified() {
        server.enqueue(MockResponse().setBody(
            """{"subscription":{"hasCallerId":true},"hasInternet":true,"safety":{"reportAfterCall":true,"numberRecognition":true}}"""
        ))
        // The number is blocked locally before the call arrives.
        BlockRepository.blockNumber("+358401234567", app())

        val service = screen("+358401234567")

        val response = shadowOf(service).lastRespondToCallInput.get().callResponse
        // Blocked: the call is refused and kept out of the call log, but its system notification
        // is not suppressed.
        assertTrue(response.disallowCall)
        assertTrue(response.skipCallLog)
        assertFalse(response.skipNotification)
        // Exactly one block is counted for the current month.
        assertEquals(1, prefs().getInt("blockCount$month", 0))
        val events = events()
        // The onAddBlock event carries the number and is emitted asynchronously, so the test waits
        // for it.
        waitFor { events.any { it[0] == "onAddBlock" && it[1] == "+358401234567" } }
        waitFor { shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        // Exactly one notification is posted, on the blocked-calls channel, with the raw number as
        // its text.
        val notification = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("CALLER_BLOCKED_CALLS", notification.channelId)
        assertEquals("Blocked call", shadowOf(notification).contentTitle)
        assertEquals("+358401234567", shadowOf(notification).contentText)
        // A blocked call opens no caller ID window.
        assertTrue(windowViews().isEmpty())
    }

    @Test
    fun aFreeUsersCallFromAnUnknownNumberIsAllowedAndTheWindowShows() {
        server.enqueue(MockResponse().setBody(
            """{"subscription":{"hasCallerId":false},"hasInternet":true,"safety":{"numberRecognition":true}}"""
        ))

        val service = screen("+358401234567")

        // A free user's unknown call is let through.
        assertFalse(shadowOf(service).lastRespondToCallInput.get().callResponse.disallowCall)
        waitFor { CallerIdWindowController.visible }
        assertEquals(CallType.UNKNOWN_NUMBER, CallerIdWindowController.numberType)
        val window = windowViews().single() as ViewGroup
        // Window texts in layout order: the close mark, the formatted number, the type label, the
        // missing-details line and an empty field.
        assertEquals(
            listOf("x", "+358 40 1234567", "Unknown number", "No name or address details", ""),
            texts(window)
        )
    }

    @Test
    fun aHiddenCallAfterOneWithANumberRingsAsHidden() {
        // Only one profile response is queued for the two calls.
        server.enqueue(MockResponse().setBody("""{"subscription":{"hasCallerId":false},"hasInternet":true}"""))
        screen("+46701234567")
        screen(null)

        // RINGING posts a single notification that describes the most recent call, the hidden one,
        // not the earlier call with a number.
        CustomScreeningService.onCallStateChanged("RINGING")
        val notification = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Unlisted number, no name or address details", shadowOf(notification).contentText)
    }

    @Test
    fun processCallerAndUpdateUserSetTheCallType() {
        Robolectric.buildService(CustomScreeningService::class.java).create()
        TestProvider.phonebook["+358405555555"] = "Dave"
        Robolectric.setupContentProvider(TestProvider::class.java, "com.android.contacts")
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Sets the user with the given internet flag and plan, processes the caller, and checks
        // the same caller object is stored before returning the chosen type.
        fun process(caller: Caller, plan: UserPlan = UserPlan.FREE_USER, internet: Boolean = true): CallType {
            CallerIdWindowController.user = User(hasInternet = internet)
            CallerIdWindowController.subscriptionType = plan
            CallerIdWindowController.processCaller(caller)
            assertEquals(caller, CallerIdWindowController.caller)
            return CallerIdWindowController.numberType
        }
        val count = "callerIdCount$month"
        // The counter is removed first so the phonebook match must raise it to exactly one.
        prefs().edit().remove(count).commit()

        // An empty caller is unlisted, and its mobile is normalized to an empty string.
        val hidden = Caller()
        assertEquals(CallType.UNLISTED_NUMBER, process(hidden))
        assertEquals("", hidden.mobile)
        // A phonebook match wins over the server's name and counts one caller ID for the month.
        val own = Caller(mobile = "+358405555555", name = "Dave Server")
        assertEquals(CallType.PHONEBOOK_CONTACT, process(own))
        assertEquals("Dave", own.name)
        assertEquals(1, prefs().getInt(count, 0))
        // Offline, an unknown domestic number is typed FRAUD, while a foreign one is international
        // with name, country, flag asset and code filled from its region.
        assertEquals(CallType.FRAUD, process(Caller(mobile = "+358401"), internet = false))
        val swede = Caller(mobile = "+46701")
        assertEquals(CallType.INTERNATIONAL_NUMBER, process(swede, internet = false))
        assertEquals(listOf("International number", "Sweden", "file:///android_asset/flags/128x128/se.png", "se"),
            listOf(swede.name, swede.title, swede.photoUrl, swede.countryCode))
        // A SPAM contactType gives FREQUENT_CALLER even for an online free user.
        assertEquals(CallType.FREQUENT_CALLER, process(Caller(mobile = "+358401", contactType = "SPAM")))
        // A PLUS customer with an id is sponsored for free users but a known contact for paying
        // users.
        assertEquals(CallType.SPONSORED_CONTACT, process(Caller(mobile = "+358401", id = "1", customerType = "PLUS")))
        assertEquals(CallType.KNOWN_CONTACT, process(Caller(mobile = "+358401", id = "1", customerType = "PLUS"), UserPlan.PRO_USER))
        // Online, a foreign number without an id stays international; with an id it becomes a
        // known contact.
        assertEquals(CallType.INTERNATIONAL_NUMBER, process(Caller(mobile = "+46701")))
        assertEquals(CallType.KNOWN_CONTACT, process(Caller(mobile = "+46701", id = "2")))
        // A contactNotFound error gives UNKNOWN_NUMBER.
        assertEquals(CallType.UNKNOWN_NUMBER, process(Caller(mobile = "+358401", error = "contactNotFound")))
        // processCaller reads the previous type: an earlier FRAUD turns into UNKNOWN_NUMBER for a
        // paying user, while an earlier UNLOCKABLE_CONTACT is kept for a free user.
        CallerIdWindowController.numberType = CallType.FRAUD
        assertEquals(CallType.UNKNOWN_NUMBER, process(Caller(mobile = "+358401"), UserPlan.PRO_USER))
        CallerIdWindowController.numberType = CallType.UNLOCKABLE_CONTACT
        assertEquals(CallType.UNLOCKABLE_CONTACT, process(Caller(mobile = "+358401")))

        // Set beforehand because updateUser copies the controller's number into the caller's
        // mobile.
        CallerIdWindowController.number = "+358407"
        // hasCallerId makes the plan PRO_USER, and a contact with an id makes the type
        // KNOWN_CONTACT.
        CallerIdWindowController.updateUser(
            User(subscription = Subscription(hasCallerId = true), hasInternet = true, contact = Caller(id = "3", name = "Eve"))
        )
        assertEquals(UserPlan.PRO_USER, CallerIdWindowController.subscriptionType)
        assertEquals(CallType.KNOWN_CONTACT, CallerIdWindowController.numberType)
        assertEquals("+358407", CallerIdWindowController.caller.mobile)
        // With hasContact, FreeCallerId(2) gives UNLOCKABLE_CONTACT for a free user,
        // FreeCallerId(0) gives NO_FREE_IDS_LEFT, and a profile with neither gives UNKNOWN_NUMBER.
        CallerIdWindowController.updateUser(User(hasInternet = true, hasContact = true, freeCallerId = FreeCallerId(2)))
        assertEquals(UserPlan.FREE_USER, CallerIdWindowController.subscriptionType)
        assertEquals(CallType.UNLOCKABLE_CONTACT, CallerIdWindowController.numberType)
        CallerIdWindowController.updateUser(User(hasInternet = true, hasContact = true, freeCallerId = FreeCallerId(0)))
        assertEquals(CallType.NO_FREE_IDS_LEFT, CallerIdWindowController.numberType)
        CallerIdWindowController.updateUser(User(hasInternet = true))
        assertEquals(CallType.UNKNOWN_NUMBER, CallerIdWindowController.numberType)
    }

    @Test
    fun theWindowShowsOnlyWhenTheSettingsPlanAndPermissionsAllow() {
        val service = Robolectric.buildService(CustomScreeningService::class.java).create().get()
        // Resets every input to a baseline that shows the window, applies one change, and reports
        // whether the window became visible.
        fun shown(change: () -> Unit = {}): Boolean {
            // A fresh controller for each case, so no window is left over from the previous one.
            CustomScreeningService.callerIdWindowController = CallerIdWindowController(service)
            CallerIdWindowController.visible = false
            CustomScreeningService.authToken = "t0k"
            CustomScreeningService.isCallBlocked = false
            CustomScreeningService.isIncomingCall = true
            CustomScreeningService.isNoFreeCallerIdThisMonth = false
            CallerIdWindowController.user = User(safety = Safety(numberRecognition = true), settings = Settings(callerIdIncoming = true))
            CallerIdWindowController.subscriptionType = UserPlan.FREE_USER
            CallerIdWindowController.numberType = CallType.UNKNOWN_NUMBER
            ShadowSettings.setCanDrawOverlays(true)
            change()
            // showCallerIdWindow runs in a coroutine on the Default dispatcher, and the test waits
            // for the job to complete.
            val job = CoroutineScope(Dispatchers.Default).launch { CustomScreeningService.showCallerIdWindow() }
            waitFor { job.isCompleted }
            return CallerIdWindowController.visible
        }
        assertTrue(shown())
        // Each case below flips a single condition away from the baseline.
        assertFalse(shown { CallerIdWindowController.user.safety.numberRecognition = false })
        assertFalse(shown { CustomScreeningService.authToken = null })
        assertFalse(shown { CustomScreeningService.isCallBlocked = true })
        assertFalse(shown { ShadowSettings.setCanDrawOverlays(false) })
        // free users: unknown and unlisted numbers, free-ID offers unless turned off this month, or a contact
        assertFalse(shown { CallerIdWindowController.numberType = CallType.FRAUD })
        assertTrue(shown { CallerIdWindowController.numberType = CallType.UNLISTED_NUMBER })
        assertTrue(shown { CallerIdWindowController.numberType = CallType.NO_FREE_IDS_LEFT })
        assertFalse(shown {
            CallerIdWindowController.numberType = CallType.UNLOCKABLE_CONTACT
            CustomScreeningService.isNoFreeCallerIdThisMonth = true
        })
        // For a free user, a contact in the profile shows the window even for a FRAUD type.
        assertTrue(shown {
            CallerIdWindowController.numberType = CallType.FRAUD
            CallerIdWindowController.user = User(safety = Safety(numberRecognition = true), contact = Caller())
        })
        // paying users: incoming caller ID on, phonebook contacts only with stored-contact caller ID
        fun pro(type: CallType, settings: Settings) {
            CallerIdWindowController.subscriptionType = UserPlan.PRO_USER
            CallerIdWindowController.numberType = type
            CallerIdWindowController.user = User(safety = Safety(numberRecognition = true), settings = settings)
        }
        assertTrue(shown { pro(CallType.FRAUD, Settings(callerIdIncoming = true)) })
        assertFalse(shown { pro(CallType.FRAUD, Settings()) })
        assertFalse(shown { pro(CallType.PHONEBOOK_CONTACT, Settings(callerIdIncoming = true)) })
        assertTrue(shown { pro(CallType.PHONEBOOK_CONTACT, Settings(callerIdIncoming = true, callerIdStoredContacts = true)) })
        // outgoing calls: paying users with outgoing caller ID only
        assertFalse(shown { CustomScreeningService.isIncomingCall = false })
        assertTrue(shown {
            CustomScreeningService.isIncomingCall = false
            pro(CallType.KNOWN_CONTACT, Settings(callerIdOutgoing = true))
        })
        // Denying the phone permissions hides the window even when everything else allows it.
        assertFalse(shown {
            shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        })
    }

    @Test
    fun regionForTakesTheLongestPrefix() {
        // The longest matching prefix wins: +1242 gives bs and +1876 gives jm, while other +1
        // numbers fall back to us.
        assertEquals("bs", CountryCodes.regionFor("+12425551234"))
        assertEquals("jm", CountryCodes.regionFor("+18765551234"))
        assertEquals("us", CountryCodes.regionFor("+12025551234"))
        assertEquals("fi", CountryCodes.regionFor("+358401234567"))
        assertEquals("au", CountryCodes.regionFor("+61212345678"))
        assertEquals("no", CountryCodes.regionFor("+4722123456"))
        // A number without a leading plus, or null, maps to no region.
        assertNull(CountryCodes.regionFor("0401234567"))
        assertNull(CountryCodes.regionFor(null))
    }
}

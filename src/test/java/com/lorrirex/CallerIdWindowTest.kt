/*
 * Robolectric tests that show the caller-ID overlay through CustomScreeningService and drive its
 * Compose content. They cover block and unblock, pausing free caller ID for the month, unlocking a
 * contact, dragging and closing, the incoming-call notification text, and the stats sent when an
 * answered call ends. show fills the shared CallerIdWindowController state and then shows a fresh
 * controller. click finds a clickable node by its text in the semantics tree, then lets
 * recomposition run.
 */
package com.lorrirex

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import blocking.BlockRepository
import com.lorrirex.composecallerid.CallerIdWindowController
import com.lorrirex.models.Caller
import com.lorrirex.models.FreeCallerId
import com.lorrirex.models.User
import notifications.CallNotifier
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import overlay.CallType
import overlay.UserPlan
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallerIdWindowTest {
    private val server = MockWebServer()
    private lateinit var service: CustomScreeningService

    @Before
    fun setUp() {
        server.start()
        // No path prefix is given here, so the asserted paths have no /api in front.
        useApi(server)
        // The controller is built on this service, so the service is created in each test before
        // any window is shown.
        service = Robolectric.buildService(CustomScreeningService::class.java).create().get()
    }

    @After
    fun tearDown() {
        settle()
        server.shutdown()
    }

    /**
     * The default user has internet and otherwise default settings.
     */
    private fun show(plan: UserPlan, type: CallType, caller: Caller, user: User = User(hasInternet = true)): ViewGroup {
        // The controller state is shared and static, so every field the window reads is set before
        // show. number is taken from the caller's mobile.
        CallerIdWindowController.user = user
        CallerIdWindowController.subscriptionType = plan
        CallerIdWindowController.numberType = type
        CallerIdWindowController.caller = caller
        CallerIdWindowController.number = caller.mobile
        CustomScreeningService.callerIdWindowController = CallerIdWindowController(service)
        // Idling the main looper attaches the window. single then fails unless exactly one window
        // is attached.
        CustomScreeningService.callerIdWindowController.show()
        ShadowLooper.idleMainLooper()
        return windowViews().single() as ViewGroup
    }

    private fun click(window: ViewGroup, label: String) {
        // Depth-first search for the first node that has the label among its texts and also an
        // OnClick action. Plain text with the same label but no click action is passed over.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null) node
            else node.children.firstNotNullOfOrNull(::find)
        val root = (window.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // Invokes the click action directly, without touch events. The !! fails the test when no
        // such node exists.
        find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // as Compose's own test rule does: state written outside composition is applied, and the
        // recomposition runs on the next frames, which need the clock to move
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }


    @Test
    fun aPayingUserBlocksAfterConfirmingAndUnblocks() {
        // Two empty responses, one for the block request and one for the unblock request.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        val window = show(UserPlan.PRO_USER, CallType.KNOWN_CONTACT, Caller(id = "1", name = "Alice", mobile = "+358401234567"))
        assertTrue(texts(window).containsAll(listOf("Alice", "Identified by Ringwise")))
        fun blocked() = BlockRepository.isBlocked("+358401234567", false, false, "[]", false, false, true, app())

        // The first click only asks for confirmation; nothing is blocked until Block is pressed.
        click(window, "Block number")
        assertTrue(texts(window).contains("Are you sure you want to block this number?"))
        assertFalse(blocked())
        click(window, "Block")
        assertTrue(blocked())
        // Each action also sends an event to JavaScript, with the event name first.
        assertEquals("onBlockNumber", events().last()[0])
        assertEquals("/user/block-number", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        // The button now reads Number blocked, and pressing it unblocks at once, with no
        // confirmation.
        click(window, "Number blocked")
        assertFalse(blocked())
        assertEquals("onUnBlockNumber", events().last()[0])
        assertEquals("/user/unblock-number", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun aFreeUserWithNoFreeIdsLeftTurnsCallerIdOffForTheMonth() {
        server.enqueue(MockResponse())
        val window = show(UserPlan.FREE_USER, CallType.NO_FREE_IDS_LEFT, Caller(mobile = "+358401234567"))
        assertTrue(texts(window).contains("Caller ID paused"))

        // The label contains a typographic dash and apostrophe and must match the rendered text
        // character for character.
        click(window, "Okay – don’t show this again this month")
        assertEquals("true", prefs().getString("noFreeCallerIdThisMonth", null))
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/user/data", request.path)
        assertEquals("""{"settings":{"noFreeCallerIdThisMonth":true}}""", request.body.readUtf8())
        // The window hides asynchronously, so the test polls visible.
        waitFor { !CallerIdWindowController.visible }
    }

    @Test
    fun viewDetailsSearchesTheUnlockableContact() {
        server.enqueue(MockResponse().setBody("""{"id":"9","name":"Bob Example","callerIdText":"Plumber"}"""))
        // FreeCallerId(2) is the count the window shows as two free identifications left.
        val window = show(
            UserPlan.FREE_USER, CallType.UNLOCKABLE_CONTACT, Caller(mobile = "+358401234567"),
            User(hasInternet = true, hasContact = true, freeCallerId = FreeCallerId(2))
        )
        assertTrue(texts(window).containsAll(listOf("Caller identified", "2 free identifications left this month")))

        click(window, "View details")
        assertEquals("/who-calls/+358401234567?type=in", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        waitFor { CallerIdWindowController.caller.name == "Bob Example" }
        // A found contact turns the call type into KNOWN_CONTACT.
        assertEquals(CallType.KNOWN_CONTACT, CallerIdWindowController.numberType)
        waitFor { texts(window).containsAll(listOf("Bob Example", "Plumber")) }
    }

    @Test
    fun dragSavesThePositionAndCloseHidesTheWindow() {
        val window = show(UserPlan.FREE_USER, CallType.UNKNOWN_NUMBER, Caller(mobile = "+358401234567"))
        val start = SystemClock.uptimeMillis()
        // All events share one down time. Each is dispatched, recycled, and followed by idling the
        // looper so the window moves step by step.
        fun touch(action: Int, x: Float, y: Float, time: Long) = MotionEvent.obtain(start, start + time, action, x, y, 0)
            .also { window.dispatchTouchEvent(it); it.recycle(); ShadowLooper.idleMainLooper() }
        touch(MotionEvent.ACTION_DOWN, 100f, 300f, 0)
        // Ten moves of 5 px each take the finger from (100, 300) to (150, 250), 50 right and 50
        // up.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 100f + 5 * i, 300f - 5 * i, 10L * i)
        touch(MotionEvent.ACTION_UP, 150f, 250f, 120)
        // Fallbacks of 0 and 400 mean these pass only if the drag stored an x above 0 and a y
        // below 400.
        assertTrue(prefs().getInt("callerIdX", 0) > 0)
        assertTrue(prefs().getInt("callerIdY", 400) < 400)

        // The close button is labelled x.
        click(window, "x")
        waitFor { !CallerIdWindowController.visible }
        assertTrue(windowViews().isEmpty())
    }

    @Test
    fun ringingAfterAnIncomingCallNotifiesWithTheBodyTheCallPicks() {
        val manager = app().getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // Resets the shared state to an unknown number for a free user, then applies one change,
        // so each case differs from that baseline in one field. Returns null when RINGING posts no
        // notification.
        fun body(change: () -> Unit): String? {
            manager.cancelAll()
            CustomScreeningService.isIncomingCall = true
            CallerIdWindowController.number = "+358401234567"
            CallerIdWindowController.numberType = CallType.UNKNOWN_NUMBER
            CallerIdWindowController.subscriptionType = UserPlan.FREE_USER
            CallerIdWindowController.user = User()
            CallerIdWindowController.caller = Caller()
            change()
            // The state goes straight to the service rather than through a broadcast, so
            // CallNotifier's receiver plays no part.
            CustomScreeningService.onCallStateChanged("RINGING")
            val notification = notifications.allNotifications.singleOrNull() ?: return null
            assertEquals("CALLER_INCOMING_CALLS", notification.channelId)
            assertEquals("Incoming call", shadowOf(notification).contentTitle)
            return shadowOf(notification).contentText.toString()
        }
        // register creates the incoming channel the notification is posted on.
        CallNotifier.register(app())
        assertEquals("Unknown caller, no name or address details", body {})
        // A null number, a frequent caller, a foreign number, a user with a contact to unlock and
        // a named caller each lead to a different body.
        assertEquals("Unlisted number, no name or address details", body { CallerIdWindowController.number = null })
        assertEquals("This number makes unusually many calls", body { CallerIdWindowController.numberType = CallType.FREQUENT_CALLER })
        assertEquals("Call from Sweden", body { CallerIdWindowController.number = "+46701234567" })
        assertEquals("Unlock and find out more", body { CallerIdWindowController.user = User(hasContact = true) })
        assertEquals("Alice", body { CallerIdWindowController.caller = Caller(name = "Alice") })
        // A phonebook contact, or a call that is not incoming, posts no notification.
        assertEquals(null, body { CallerIdWindowController.numberType = CallType.PHONEBOOK_CONTACT })
        assertEquals(null, body { CustomScreeningService.isIncomingCall = false })
    }

    @Test
    fun theEndOfAnAnsweredIncomingCallIsSentToStatsAndHidesTheWindow() {
        server.enqueue(MockResponse())
        show(UserPlan.FREE_USER, CallType.UNKNOWN_NUMBER, Caller(mobile = "+358401234567"))
        CallNotifier.register(app())
        // Real broadcasts through the receiver. RINGING then OFFHOOK marks the call answered, and
        // IDLE sends fc_answer for the window's number and dismisses the window.
        for (state in listOf("RINGING", "OFFHOOK", "IDLE")) {
            app().sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
            ShadowLooper.idleMainLooper()
        }
        // This is the only queued response, so the stats request is the first one the server
        // records.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/stats", request.path)
        assertEquals("""{"a":"fc_answer","phoneNumber":"+358401234567"}""", request.body.readUtf8())
        waitFor { !CallerIdWindowController.visible }
    }
}

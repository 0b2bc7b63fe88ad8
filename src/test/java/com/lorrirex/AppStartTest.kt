/*
 * Robolectric tests that start MainActivity the way the launcher does and check what startup sets
 * up. They cover the React root component and its launch options, every native module, the splash
 * dialog and hiding it from JavaScript, the block list, the notification channels and phone-state
 * receiver, and the call-screening role request. launch and rootView are shared by the tests.
 */
package com.lorrirex

import android.app.Activity
import android.app.NotificationManager
import android.app.role.RoleManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.telephony.TelephonyManager
import android.view.ViewGroup
import blocking.BlockRepository
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Native graphics mode lets the start test draw the real window into a bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private fun launch(vararg extras: Pair<String, String>): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The intent is resolved through the package manager, so the !! fails the test if the
        // package declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage("com.lorrirex")!!
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // setup() runs create, start, resume and visible, so everything done in those callbacks is
        // finished when launch returns.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * The cast throws unless the React root view is the first child of the content frame.
     */
    private fun rootView(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ReactRootView

    /** Also the start command: -Dlaunch.extra=key=value adds an extra; the screen goes to target/screen.png. */
    @Test
    fun startsFromTheLauncherIntent() {
        // limit = 2 keeps any later "=" inside the value: a=b=c gives the pair (a, b=c). Without
        // the property no extra is added.
        val extra = System.getProperty("launch.extra")?.split("=", limit = 2)?.let { it[0] to it[1] }
        val activity = launch(*listOfNotNull(extra).toTypedArray())
        assertTrue(activity.application is MainApplication)
        assertEquals("lorrirex", rootView(activity).jsModuleName)
        println("root component lorrirex started with launch options ${rootView(activity).appProperties}")

        val decor = activity.window.decorView
        // The bitmap takes the decor view's size after layout. The splash dialog has a window of
        // its own, so it is drawn over the same canvas only while it is still showing.
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        decor.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.draw(canvas)
        // The path is relative to the working directory, and the target directory has to exist
        // there.
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theHostCreatesEveryModuleOfItsPackages() {
        val reactContext = reactContext()
        // SplashScreen comes from the second package, so this checks that the host registers the
        // modules of both packages.
        for (name in listOf("Ads", "CallLog", "Caller", "ContactsUpdate", "DefaultApps", "Locale", "SMS", "SplashScreen")) {
            assertEquals(name, reactContext.getNativeModule(name)!!.name)
        }
        // The module is also looked up by class, not only by name.
        assertEquals("Caller", reactContext.getNativeModule(CallerModule::class.java)!!.name)
    }

    @Test
    fun mainActivityShowsTheSplashAndSetsUpBlocksAndNotifications() {
        launch()
        val splash = ShadowDialog.getLatestDialog()
        assertTrue(splash.isShowing)
        // hide posts its work to the main looper, so the dialog closes only once the looper has
        // been idled.
        reactContext().callNativeMethod("SplashScreen", "hide")
        ShadowLooper.idleMainLooper()
        assertFalse(splash.isShowing)

        // A null context makes BlockRepository use the context stored by initialize. This passes
        // only if startup initialized it.
        BlockRepository.blockNumber("+358401", null)
        assertTrue(BlockRepository.isBlocked("+358401", false, false, "[]", false, false, true, app()))

        val notifications = app().getSystemService(NotificationManager::class.java)
        // The SMS channel is checked alongside the two channels CallNotifier creates.
        for (channel in listOf("CALLER_SMS_NOTIFICATIONS", "CALLER_INCOMING_CALLS", "CALLER_BLOCKED_CALLS")) {
            assertNotNull(notifications.getNotificationChannel(channel))
        }
        assertTrue(shadowOf(app()).registeredReceivers.any {
            it.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        })
    }

    @Test
    fun theRootComponentGetsOnlyTheNotificationExtraAsLaunchOptions() {
        // With no notification extra the launch options are null, not an empty bundle.
        assertNull(rootView(launch()).appProperties)
        assertNull(rootView(launch("other" to "x")).appProperties)
        // Unrelated extras are dropped and only the notification key is kept.
        val call = rootView(launch("notificationCall" to "+358401", "other" to "x")).appProperties!!
        assertEquals(setOf("notificationCall"), call.keySet())
        assertEquals("+358401", call.getString("notificationCall"))
        // When both notification extras are present, only notificationSms reaches the root
        // component.
        val both = rootView(launch("notificationCall" to "+358401", "notificationSms" to "Alice")).appProperties!!
        assertEquals(setOf("notificationSms"), both.keySet())
        assertEquals("Alice", both.getString("notificationSms"))
    }

    @Test
    fun theCallScreeningRoleResultReachesDefaultApps() {
        val activity = launch()
        var answer: Any? = null
        // The callback stores its first argument. It must stay unset until the role request's
        // result comes back.
        reactContext().callNativeMethod("DefaultApps", "RequestCallScreeningAppStatus", Callback { answer = it[0] })
        val request = shadowOf(activity).nextStartedActivityForResult
        // DefaultApps starts the role request for a result. receiveResult below replays it with
        // RESULT_OK, and the module then answers true.
        assertEquals(1234, request.requestCode)
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertNull(answer)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(true, answer)
    }
}

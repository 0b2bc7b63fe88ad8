package com.lorrirex

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowLooper

fun app(): Application = RuntimeEnvironment.getApplication()

/** The React context of the running app, as JavaScript sees it: its modules and emitted events. */
fun reactContext() = (app() as MainApplication).reactNativeHost.reactInstanceManager.currentReactContext

fun events() = reactContext().emittedEvents

fun prefs(): SharedPreferences = app().getSharedPreferences("lorrirex", Context.MODE_PRIVATE)

/** Signs the app in with the token "t0k" against [server] (under [path]), on a device that is online. */
fun useApi(server: MockWebServer, path: String = "") {
    online()
    prefs().edit().putString("apiUrl", server.url(path).toString().trimEnd('/')).putString("token", "t0k").commit()
}

/** Gives the device's active network internet access (Robolectric's has no capabilities). */
fun online() {
    val connectivity = app().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** The views shown in windows added through WindowManager, such as the caller-ID overlay. */
fun windowViews(): List<android.view.View> =
    Shadow.extract<ShadowWindowManagerImpl>(app().getSystemService(WindowManager::class.java)).views

/** The texts of a composed view's semantics tree, in order. */
fun texts(view: ViewGroup): List<String> {
    fun walk(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
    return walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
}

/**
 * Lets the main looper finish the frames and animations a test started: Robolectric empties the
 * looper between tests, and Compose's main dispatcher, shared by all tests, would otherwise wait
 * forever for a frame it had already asked for.
 */
fun settle() = ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

/**
 * Runs the main looper, its clock moving a frame at a time, until [condition] holds, for work that
 * other threads post to it and for recomposition.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}

/**
 * A content provider for the tests: rows per authority (sorted newest first when asked for
 * "date desc"), phonebook names for PhoneLookup, a log of every insert, update and delete, and the
 * cursors it gave out.
 */
class TestProvider : ContentProvider() {
    companion object {
        val rows = mutableMapOf<String, List<Map<String, Any?>>>()
        val phonebook = mutableMapOf<String, String>()
        val operations = mutableListOf<String>()
        val cursors = mutableListOf<Cursor>()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        if (uri.pathSegments.firstOrNull() == "phone_lookup") {
            return MatrixCursor(projection).apply { phonebook[uri.lastPathSegment]?.let { addRow(arrayOf(it)) } }.also { cursors += it }
        }
        var list = rows[uri.authority].orEmpty()
        if (sort == "date desc") list = list.sortedByDescending { it["date"] as Long }
        val columns = projection ?: list.firstOrNull()?.keys?.toTypedArray() ?: emptyArray()
        return MatrixCursor(columns).apply { list.forEach { row -> addRow(columns.map { row[it] }) } }.also { cursors += it }
    }

    private fun log(kind: String, uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        operations += "$kind ${uri.lastPathSegment} ${values?.let { v -> v.keySet().sorted().joinToString { "$it=${v.get(it)}" } }} $selection ${args?.toList()}"
        return 1
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        log("insert", uri, values, null, null)
        return Uri.withAppendedPath(uri, "1")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = log("update", uri, values, selection, args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = log("delete", uri, null, selection, args)

    override fun getType(uri: Uri): String? = null
}

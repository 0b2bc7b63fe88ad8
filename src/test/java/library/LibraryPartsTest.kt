/*
 * Unit-tests several library pieces the app uses, one behaviour per test: image transitions
 * handing results to a target, a task wrapper's after-task hook, a coroutine dispatcher with a
 * named scheduler thread, a select builder's clause selection in each state, and texts and country
 * names that follow a locale setting. Small recording fakes (a target, a waiter, a segment) log
 * what the code under test calls, so the order and arguments can be asserted. The select tests set
 * the builder's private clauses and state by reflection to stage a waiting select without
 * suspending.
 */
package library

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.scheduler.BlockingDispatcher
import app.scheduler.RunnableTask
import app.scheduler.SchedulerConstants
import app.scheduler.TaskContext
import app.select.SelectAttemptResult
import app.select.SelectBuilderImpl
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lorrirex.CustomScreeningService
import coroutines.Disposable
import coroutines.ResumableContinuation
import countries.CountryNames
import countries.Translations
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import segments.IndexedSegment
import transition.CrossfadeTransition
import transition.DrawableTransition
import transition.Target
import transition.Transition
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    /**
     * Records each callback as its name and drawable, in call order, so a test can tell a direct
     * hand-over (the image itself) from a crossfade (a CrossfadeDrawable).
     */
    private class RecordingTarget : Target {
        val calls = mutableListOf<Pair<String, Drawable>>()
        override val drawable: Drawable = ColorDrawable(0)
        override fun onStart(drawable: Drawable) { calls += "start" to drawable }
        override fun onSuccess(drawable: Drawable) { calls += "success" to drawable }
        override fun onError(drawable: Drawable) { calls += "error" to drawable }
    }

    private val request = ImageRequest.Builder(RuntimeEnvironment.getApplication()).data("x").build()
    private val image = ColorDrawable(1)

    private fun success(source: DataSource) = SuccessResult(image, request, source)

    @Test
    fun transitionsHandTheResultToTheTarget() {
        val target = RecordingTarget()
        val factory = CrossfadeTransition.CrossfadeFactory(durationMillis = 200)

        // A memory-cache success and an error with a drawable reach the target as the image
        // itself, and an error with no drawable does not reach it at all, as the two-entry list
        // below shows.
        factory.create(target, success(DataSource.MEMORY_CACHE)).transition()
        factory.create(target, ErrorResult(image, request, Exception())).transition()
        DrawableTransition(target, ErrorResult(null, request, Exception())).transition()
        assertEquals(listOf("success" to image, "error" to image), target.calls)

        target.calls.clear()
        // A network success makes the factory build a crossfade carrying its 200 ms duration, and
        // a CrossfadeTransition made directly crossfades an error too.
        val crossfade = factory.create(target, success(DataSource.NETWORK))
        assertEquals(200, (crossfade as CrossfadeTransition).durationMillis)
        crossfade.transition()
        CrossfadeTransition(target, ErrorResult(image, request, Exception()), 100, false).transition()
        assertEquals(listOf("success", "error"), target.calls.map { it.first })
        assertTrue(target.calls.all { it.second is CrossfadeDrawable })

        assertTrue(Transition.Factory.defaultFactory.create(target, success(DataSource.NETWORK)) is DrawableTransition)
        // Equality shows the factory's defaults are 100 ms and false, and a zero duration is
        // rejected.
        assertEquals(CrossfadeTransition.CrossfadeFactory(), CrossfadeTransition.CrossfadeFactory(100, false))
        assertThrows(IllegalArgumentException::class.java) { CrossfadeTransition.CrossfadeFactory(0) }
    }

    @Test
    fun runnableTaskRunsTheBlockThenAfterTaskEvenWhenTheBlockThrows() {
        val log = mutableListOf<String>()
        val context = object : TaskContext {
            override val taskMode = 0
            override fun afterTask() { log += "after" }
        }
        // afterTask runs after a normal block and also after one that throws, whose exception
        // still reaches the caller, giving two "after" entries.
        RunnableTask({ log += "block" }, 1L, context).run()
        assertThrows(IllegalStateException::class.java) { RunnableTask({ error("boom") }, 2L, context).run() }
        assertEquals(listOf("block", "after", "after"), log)
    }

    @Test
    fun blockingDispatcherRunsCoroutinesOnTheScheduler() {
        // The block runs on a thread named app-scheduler. Asking for parallelism equal to the core
        // pool size returns the dispatcher itself, and zero is rejected.
        assertEquals("app-scheduler", runBlocking { withContext(BlockingDispatcher) { Thread.currentThread().name } })
        assertSame(BlockingDispatcher, BlockingDispatcher.limitedParallelism(SchedulerConstants.corePoolSize))
        assertThrows(IllegalArgumentException::class.java) { BlockingDispatcher.limitedParallelism(0) }
    }

    /**
     * tryResume returns a token only when resumable, acting as a suspended caller that can still
     * be woken, and completeResume records the wake-up.
     */
    private class Waiter(private val resumable: Boolean) : ResumableContinuation<Any?> {
        var resumed = false
        override fun tryResume(onCancellation: ((Throwable) -> Unit)?): Any? = if (resumable) "token" else null
        override fun completeResume(token: Any) { resumed = true }
    }

    /** Puts the select in its waiting state, as a suspended select leaves it, with one clause. */
    private fun waiting(waiter: Waiter, completion: Any): SelectBuilderImpl<Any?> {
        val select = SelectBuilderImpl<Any?>(EmptyCoroutineContext)
        // Writes the private fields by name, so renaming clauses or state in SelectBuilderImpl
        // breaks this helper at run time, not at compile time.
        fun set(field: String, value: Any) =
            SelectBuilderImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(select, value)
        set("clauses", listOf(select.Clause("clause", null, null, completion, 0)))
        set("state", waiter)
        return select
    }

    @Test
    fun trySelectInTheRegistrationWaitingCancelledAndSelectedStates() {
        val registering = SelectBuilderImpl<Any?>(EmptyCoroutineContext)
        // A fresh select is still registering, so trySelect fails and selectResult asks the clause
        // to register again. After invoke(null) cancels it, an attempt reports CANCELLED.
        assertFalse(registering.trySelect("a", 1))
        assertEquals(SelectAttemptResult.REREGISTER, registering.selectResult("b", 2))
        registering.invoke(null)
        assertEquals(SelectAttemptResult.CANCELLED, registering.selectResult("a", 1))

        val waiter = Waiter(resumable = true)
        var disposed = false
        val selected = waiting(waiter, Disposable { disposed = true })
        // A clause name the select does not hold is an error, not a failed attempt.
        assertThrows(IllegalStateException::class.java) { selected.trySelect("unknown", 1) }
        // Selecting the known clause resumes the waiter through its token. A later attempt finds
        // it already selected, and invoke(null) then disposes the clause's completion.
        assertTrue(selected.trySelect("clause", 42))
        assertTrue(waiter.resumed)
        assertEquals(SelectAttemptResult.ALREADY_SELECTED, selected.selectResult("clause", 43))
        selected.invoke(null)
        assertTrue(disposed)

        val cancelled = mutableListOf<Int>()
        val segment = object : IndexedSegment<Any> {
            override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) { cancelled += index }
        }
        val gone = waiting(Waiter(resumable = false), segment)
        // A waiter that cannot be resumed makes the attempt CANCELLED, and the cleanup hands the
        // segment the clause index 0.
        assertEquals(SelectAttemptResult.CANCELLED, gone.selectResult("clause", 1))
        gone.invoke(null)
        assertEquals(listOf(0), cancelled)
    }

    @Test
    fun textsAndCountryNamesFollowTheLocaleSetting() {
        val app = RuntimeEnvironment.getApplication()
        // The service is created before any lookup. The lookups then follow the "locale" value in
        // the same "lorrirex" preferences that texts() writes.
        Robolectric.buildService(CustomScreeningService::class.java).create()
        // Each call commits the setting first and reads only afterwards, so the lookups see the
        // new value.
        fun texts(locale: String) = app.getSharedPreferences("lorrirex", 0).edit().putString("locale", locale).commit()
            .let { listOf(Translations.translate("block"), Translations.translate("tag.sales-call"), CountryNames.getCountryName("se")) }
        assertEquals(listOf("Estä numero", "Mahdollinen myyntipuhelu", "Ruotsi"), texts("fi"))
        assertEquals(listOf("Blockera nummer", "Möjligt försäljningssamtal", "Sverige"), texts("sv"))
        assertEquals(listOf("Block number", "Possible sales call", "Sweden"), texts("en"))
        // A locale with no translations falls back to English.
        assertEquals(listOf("Block number", "Possible sales call", "Sweden"), texts("de"))
        val device = Locale.getDefault()
        try {
            // "default" follows the JVM's default locale, so sv-FI gives Swedish. With the setting
            // removed, fi-FI gives Finnish.
            Locale.setDefault(Locale("sv", "FI"))
            assertEquals(listOf("Blockera nummer", "Möjligt försäljningssamtal", "Sverige"), texts("default"))
            Locale.setDefault(Locale("fi", "FI"))
            app.getSharedPreferences("lorrirex", 0).edit().remove("locale").commit()
            assertEquals(listOf("Estä numero", "Ruotsi"), listOf(Translations.translate("block"), CountryNames.getCountryName("se")))
        } finally {
            // The default locale is global to the JVM, so it is restored even when an assertion
            // fails, keeping later tests unaffected.
            Locale.setDefault(device)
        }
        // An unknown text key yields a fixed marker string, while an unknown country code yields
        // null.
        assertEquals("MISSING TRANSLATION", Translations.translate("no.such.text"))
        assertNull(CountryNames.getCountryName("xx"))
    }
}

/*
 * Implements a select instance as a lock-free state machine over one volatile field changed only
 * by compare-and-set. The state starts as a registration marker, collects selected clause objects
 * in a list while no continuation waits, becomes the winning Clause when a waiting continuation is
 * resumed, or becomes the cancelled marker. trySelectState reports an integer code: 0 resumed, 1
 * recorded, 2 cancelled or resume failed, 3 already selected.
 */
package app.select

import coroutines.CancellationHandler
import coroutines.Disposable
import coroutines.ResumableContinuation
import coroutines.SegmentWaiter
import segments.IndexedSegment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

internal open class SelectBuilderImpl<in R>(
    override val context: CoroutineContext
) : CancellationHandler(), SelectBuilder<R>, SegmentWaiter {
    /**
     * Accessed through stateUpdater, which requires a volatile field, so concurrent selectors and
     * cancellation settle by compare-and-set.
     */
    @Volatile
    private var state: Any? = SelectStates.registrationState()
    /**
     * Holds the winning value; set to null after a failed resume and reset to the no-result marker
     * on cancellation.
     */
    private var result: Any? = SelectStates.noResult()
    /**
     * Clauses are matched by identity; the list becomes null once cancellation has released them.
     */
    private var clauses: List<Clause>? = arrayListOf()

    inner class Clause(
        @JvmField val clauseObject: Any,
        private val clauseParam: Any?,
        @JvmField val onCancellation: ((SelectBuilder<*>, Any?, Any?) -> ((Throwable) -> Unit)?)?,
        @JvmField val completion: Any, // IndexedSegment or Disposable
        @JvmField val resumeMode: Int
    ) {
        fun createOnCancellation(selectInstance: SelectBuilder<*>, selectResult: Any?): ((Throwable) -> Unit)? =
            onCancellation?.invoke(selectInstance, clauseParam, selectResult)

        // Segments are notified with this clause's resume mode and the select's context;
        // disposables are disposed; any other completion is ignored.
        fun resumeOrDispose() {
            when (completion) {
                is IndexedSegment<*> -> completion.onCancellation(
                    resumeMode,
                    null,
                    context
                )

                is Disposable -> completion.dispose()
            }
        }
    }

    private var delegate: Any? = null

    private var resumeMode = -1

    override fun setResumeTarget(delegate: IndexedSegment<*>, resumeMode: Int) {
        this.delegate = delegate
        this.resumeMode = resumeMode
    }

    override fun setResult(result: Any?) {
        this.result = result
    }

    override fun trySelect(clauseObject: Any, result: Any?): Boolean =
        trySelectState(clauseObject, result) == 0

    private fun trySelectState(clauseObject: Any, result: Any?): Int {
        while (true) { // lock-free loop on state
            val curState = stateUpdater.get(this)
            when {
                curState is ResumableContinuation<*> -> {
                    // A null clause list means invoke has already set the cancelled state, so the
                    // retry then returns 2.
                    val clause = findClause(clauseObject) ?: continue // retry
                    val onCancellation = clause.createOnCancellation(this, result)
                    if (stateUpdater.compareAndSet(this, curState, clause)) {
                        this.result = result
                        // The result is stored before the resume; if the resume fails, it is
                        // cleared to null and 2 is returned.
                        if (SelectStates.tryResume(curState as ResumableContinuation<R>, onCancellation)) return 0
                        this.result = null
                        return 2
                    }
                }

                // First selection with no waiter: the clause object becomes a one-element list and
                // is reported as recorded.
                curState == SelectStates.registrationState() -> {
                    if (stateUpdater.compareAndSet(
                            this,
                            curState,
                            listOf(clauseObject)
                        )
                    ) return 1
                }

                curState == SelectStates.cancelledState() -> return 2
                curState == SelectStates.completedState() || curState is SelectBuilderImpl<*>.Clause -> return 3 // already selected
                // Later selections build a new list, so [a] plus b gives [a, b], and the CAS fails
                // if another selector appended first.
                curState is List<*> -> {
                    if (stateUpdater.compareAndSet(
                            this,
                            curState,
                            (curState as List<Any>) + clauseObject
                        )
                    ) return 1
                }

                else -> error("Unexpected state: $curState")
            }
        }
    }

    private fun findClause(clauseObject: Any): Clause? {
        val clauses = this.clauses ?: return null
        return clauses.find { it.clauseObject === clauseObject } ?: error("Clause with object $clauseObject is not found")
    }

    /**
     * Moves any non-completed state to cancelled, then releases each clause; a second call finds
     * the clause list null and stops.
     */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val old = stateUpdater.get(this)
            if (old === SelectStates.completedState()) return // already selected
            if (stateUpdater.compareAndSet(this, old, SelectStates.cancelledState())) break
        }
        val clauses = this.clauses ?: return // already disposed, that is fine
        for (clause in clauses)
            clause.resumeOrDispose() // dispose them all
        result = SelectStates.noResult()
        this.clauses = null
    }

    /**
     * Exposes the raw selection code through SelectStates.detailedResult for callers that need
     * more than trySelect's boolean.
     */
    internal fun selectResult(clauseObject: Any, selectResult: Any?): SelectAttemptResult {
        return SelectStates.detailedResult(trySelectState(clauseObject, selectResult))
    }

    private companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectBuilderImpl::class.java,
            Any::class.java,
            "state"
        )
    }
}

package coroutines

import segments.IndexedSegment

/** Called with the cause when the waiter it belongs to is cancelled. */
abstract class CancellationHandler {
    abstract fun invoke(cause: Throwable?)
}

fun interface Disposable {
    fun dispose()
}

/**
 * A suspended waiter. [tryResume] gives a token, or null when it is already resumed or cancelled;
 * [completeResume] with that token wakes it.
 */
interface ResumableContinuation<in T> {
    fun tryResume(onCancellation: ((Throwable) -> Unit)?): Any?

    fun completeResume(token: Any)
}

/** A waiter that a segment resumes in the given mode. */
interface SegmentWaiter {
    fun setResumeTarget(delegate: IndexedSegment<*>, resumeMode: Int)
}

package segments

import kotlin.coroutines.CoroutineContext

/** A segment of waiters, told when the waiter at an index is cancelled. */
interface IndexedSegment<S> {
    fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)
}

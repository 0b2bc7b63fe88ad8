/*
 * Holds the fixed marker objects a select moves through and two helpers. tryResume wakes a waiting
 * continuation with its two-step token handshake. detailedResult maps the numeric result of a
 * select attempt onto SelectAttemptResult.
 */
package app.select

import coroutines.ResumableContinuation

/** How a select attempt ended, from SelectBuilderImpl's internal result 0..3. */
internal enum class SelectAttemptResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}

internal object SelectStates {
    private class Marker(private val name: String) {
        override fun toString() = name
    }

    /**
     * Each marker is its own instance, so states are told apart by identity; the name only shows
     * up in toString output.
     */
    private val REGISTRATION = Marker("REGISTRATION")
    private val NO_RESULT = Marker("NO_RESULT")
    private val CANCELLED = Marker("CANCELLED")
    private val COMPLETED = Marker("COMPLETED")

    fun registrationState(): Any = REGISTRATION
    fun noResult(): Any = NO_RESULT
    fun cancelledState(): Any = CANCELLED
    fun completedState(): Any = COMPLETED

    /** Resumes the waiting continuation; false when it can no longer be resumed. */
    fun <T> tryResume(continuation: ResumableContinuation<T>, onCancellation: ((Throwable) -> Unit)?): Boolean {
        // A null token means the continuation was already resumed or cancelled, so nothing is
        // completed. completeResume must receive the very token tryResume gave.
        val token = continuation.tryResume(onCancellation) ?: return false
        continuation.completeResume(token)
        return true
    }

    /**
     * Any code outside the four mapped values throws IllegalStateException through error(), so
     * each new internal result needs its own branch here.
     */
    fun detailedResult(trySelectInternalResult: Int): SelectAttemptResult = when (trySelectInternalResult) {
        0 -> SelectAttemptResult.SUCCESSFUL
        1 -> SelectAttemptResult.REREGISTER
        2 -> SelectAttemptResult.CANCELLED
        3 -> SelectAttemptResult.ALREADY_SELECTED
        else -> error("Unexpected internal result: $trySelectInternalResult")
    }
}

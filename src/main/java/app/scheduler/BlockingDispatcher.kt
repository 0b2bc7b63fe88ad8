/*
 * A coroutine dispatcher that hands each block to the shared scheduler instance with
 * NonBlockingContext; yields differ from plain dispatches only by passing true as the final flag.
 */
package app.scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

internal object BlockingDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        SchedulerHolder.instance.dispatch(block, SchedulerConstants.NonBlockingContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        SchedulerHolder.instance.dispatch(block, SchedulerConstants.NonBlockingContext, true)
    }

    /**
     * The argument goes through checkParallelism before it is compared.
     */
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        // A request at or above corePoolSize returns this dispatcher unchanged; smaller values get
        // the library's limited view over it.
        if (parallelism >= SchedulerConstants.corePoolSize) {
            return this
        }
        return super.limitedParallelism(parallelism)
    }
}

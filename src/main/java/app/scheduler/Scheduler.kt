package app.scheduler

import java.util.concurrent.Executors

internal object SchedulerConstants {
    @JvmField
    val corePoolSize: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)

    @JvmField
    val NonBlockingContext: TaskContext = TaskModeContext(0)
}

internal object SchedulerHolder {
    val instance = TaskScheduler(SchedulerConstants.corePoolSize)
}

/**
 * Runs each dispatched block as a [RunnableTask] on a pool of [corePoolSize] daemon threads. The
 * pool has no per-thread queue, so a tail dispatch is queued like any other.
 */
internal class TaskScheduler(corePoolSize: Int) {
    private val pool = Executors.newFixedThreadPool(corePoolSize) { runnable ->
        Thread(runnable, "app-scheduler").apply { isDaemon = true }
    }

    fun dispatch(block: Runnable, taskContext: TaskContext, tailDispatch: Boolean) {
        pool.execute(RunnableTask(block, System.nanoTime(), taskContext))
    }
}

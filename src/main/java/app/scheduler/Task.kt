package app.scheduler

/**
 * A unit of work for the scheduler: when it was submitted and the context it runs in.
 */
abstract class Task(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: TaskContext
) : Runnable

interface TaskContext {
    val taskMode: Int

    /** Called after each task's block, even when the block throws. */
    fun afterTask()
}

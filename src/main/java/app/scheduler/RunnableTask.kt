/*
 * A Task that wraps a Runnable; run calls afterTask on its context in finally, even when the block
 * throws.
 */
package app.scheduler

class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext)
{
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String =
        "Task[" + block.classSimpleName + '@' + block.hexAddress + ", " + submissionTime + ", " + taskContext + ']'
}

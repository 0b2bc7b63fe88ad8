package app.scheduler

// Context of the task
internal class TaskModeContext(private val mode: Int) : TaskContext {
    /**
     * Does nothing here, but RunnableTask.run still calls it after every block.
     */
    override fun afterTask() {
    }

    /**
     * Always returns the mode passed to the constructor.
     */
    override val taskMode: Int get() = mode
}

package app.scheduler

/** Rejects a parallelism level below 1. */
internal fun Int.checkParallelism() {
    require(this >= 1) { "Expected positive parallelism level, but got $this" }
}

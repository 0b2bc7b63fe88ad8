package qj

object p_2 {
    /** Rejects a parallelism level below 1. */
    fun a(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}

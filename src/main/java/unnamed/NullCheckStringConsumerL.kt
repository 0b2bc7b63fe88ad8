/*
 * Accepts a string and ignores it; invoking it has no effect.
 */
package unnamed

object NullCheckStringConsumerL : Function1<String, Unit> {
    override operator fun invoke(value: String): Unit {
    }
}

/*
 * Does nothing when invoked; one shared, stateless empty callback object.
 */
package unnamed

object NoOpActionO0 : Function0<Unit> {
    override operator fun invoke(): Unit {
    }
}

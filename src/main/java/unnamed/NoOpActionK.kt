/*
 * Does nothing when invoked; one shared, stateless empty callback object.
 */
package unnamed

object NoOpActionK : Function0<Unit> {
    override operator fun invoke(): Unit {
    }
}

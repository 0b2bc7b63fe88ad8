/*
 * Hands a result's drawable straight to the Target with no animation; Transition.Factory uses its
 * factory as the default.
 */
package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A basic [Transition] which passes the drawable of the result to the [Target] without animation.
 */
class DrawableTransition(
    private val target: Target,
    private val result: ImageResult
) : Transition {

    override fun transition() {
        if (result is SuccessResult) {
            target.onSuccess(result.drawable)
        } else if (result is ErrorResult) {
            // An error result with a null drawable leaves the target untouched.
            result.drawable?.let { target.onError(it) }
        }
    }

    class DrawableTransitionFactory : Transition.Factory {

        override fun create(target: Target, result: ImageResult): Transition {
            return DrawableTransition(target, result)
        }

        /**
         * Every instance equals every other, and hashCode comes from the class, so all instances
         * also share one hash.
         */
        override fun equals(other: Any?) = other is DrawableTransitionFactory

        override fun hashCode() = this::class.java.hashCode()
    }
}

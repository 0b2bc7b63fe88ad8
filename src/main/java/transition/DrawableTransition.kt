package transition

import request.ErrorResult
import request.ImageResult
import request.SuccessResult

/**
 * A basic [Transition] which passes the drawable of the result to the [Target] without animation.
 */
class DrawableTransition(
    private val target: Target,
    private val result: ImageResult
) : Transition {

    override fun transition() {
        // Results that are neither SuccessResult nor ErrorResult leave the target untouched.
        if (result is SuccessResult) {
            target.onStart(result.drawable)
        } else if (result is ErrorResult) {
            target.onError(result.drawable)
        }
    }

    class DrawableTransitionFactory : Transition.Factory {

        override fun create(target: Target, result: ImageResult): Transition {
            return DrawableTransition(target, result)
        }

        /**
         * The factory holds no state, so all instances are equal and share one class-based hash.
         */
        override fun equals(other: Any?) = other is DrawableTransitionFactory

        override fun hashCode() = this::class.java.hashCode()
    }
}

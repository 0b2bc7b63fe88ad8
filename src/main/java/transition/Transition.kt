package transition

import androidx.annotation.MainThread
import coil.request.ImageResult

/**
 * An entity that applies a given [ImageResult] to a [Target].
 */
fun interface Transition {

    @MainThread
    fun transition()

    fun interface Factory {

        companion object {

            /**
             * Shared default that hands the result's drawable to the target without animation.
             */
            @JvmField
            val defaultFactory: Factory = DrawableTransition.DrawableTransitionFactory()
        }

        fun create(target: Target, result: ImageResult): Transition
    }
}

/*
 * Animates a loaded image into a Target: CrossfadeFactory picks, for each result, either a
 * CrossfadeTransition or the default transition without animation. transition() wraps the target's
 * current drawable and the result's drawable in one CrossfadeDrawable and hands it to the target's
 * success or error callback.
 */
package transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] which animates the change between two [Drawable]s within the [Target].
 *
 * @param durationMillis The duration of the animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
class CrossfadeTransition(
    private val target: Target,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a SuccessResult whose placeholder was cached; every other
        // result, including any ErrorResult, passes true.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult  || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // A result that is neither a SuccessResult nor an ErrorResult leaves the target untouched.
        if (result is SuccessResult) {
            target.onSuccess(drawable)
        } else if (result is ErrorResult) {
            target.onError(drawable)
        }
    }

    class CrossfadeFactory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0 ) { "durationMillis must be > 0." }
        }

        override fun create(target: Target, result: ImageResult): Transition {
            // Only successful results that were not served from the memory cache get a crossfade;
            // errors and memory-cache hits go to the default factory, which hands the drawable
            // over without animation.
            return when {
                result !is SuccessResult -> {
                    Transition.Factory.defaultFactory.create(target, result)
                }
                result.dataSource == DataSource.MEMORY_CACHE -> {
                    Transition.Factory.defaultFactory.create(target, result)
                }
                else -> {
                    CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
                }
            }
        }

        override fun equals(other: Any?) = when {
            this === other -> true
            other is CrossfadeFactory -> durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
            else -> false
        }

        override fun hashCode(): Int {
            // With the defaults of 100 and false, this gives 31 * 100 + 1237 = 4337, because a JVM
            // false hashes to 1237; equal factories therefore share a hash.
            return 31 * durationMillis + preferExactIntrinsicSize.hashCode()
        }
    }
}

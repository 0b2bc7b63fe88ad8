package app.render

import android.graphics.Bitmap

import size.TargetSize

/**
 * Transformers producing different output need distinct cache keys.
 */
interface BitmapTransformer {
    /** Return a bitmap computed from [input] for the given [size]. */
    suspend fun transform(input: Bitmap, size: TargetSize): Bitmap

    /** Cache identity. */
    val cacheKey: String
}

package app.render

import android.graphics.Bitmap

import coil.size.Size as TargetSize

/**
 * Transformers producing different output need distinct cache keys.
 */
interface BitmapTransformer {
    /** Return a bitmap computed from [input] for the given [size]. */
    suspend fun transform(input: Bitmap, size: TargetSize): Bitmap

    /** Cache identity. */
    val cacheKey: String
}

/*
 * Main-thread start, success and error callbacks for a drawable; empty defaults let implementers
 * override selectively.
 */
package app.drawable

import android.graphics.drawable.Drawable

import androidx.annotation.MainThread

interface DrawableListener {
    @MainThread
    fun onStart(drawable: Drawable) {}

    @MainThread
    fun onSuccess(drawable: Drawable) {}

    @MainThread
    fun onError(drawable: Drawable) {}
}

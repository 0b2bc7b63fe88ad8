/*
 * Produces a CanvasRenderer bound to a given Android Canvas.
 */
package app.render

import android.graphics.Canvas

interface CanvasRendererFactory {
    fun createRenderer(canvas: Canvas): CanvasRenderer
}

package app.render

/**
 * Draws onto the canvas that its [CanvasRendererFactory] was given.
 */
interface CanvasRenderer

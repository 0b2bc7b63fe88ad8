package transition

import android.graphics.drawable.Drawable
import app.drawable.DrawableListener

/**
 * A [DrawableListener] whose current [Drawable] can be read by a [Transition].
 */
interface Target : DrawableListener {

    /** Get the currently rendered [Drawable]. */
    val drawable: Drawable
}

/*
 * Accepts an Offset and discards it; invoking it changes nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object OffsetXConsumer : Function1<Offset, Unit> {
    override operator fun invoke(value: Offset) {
    }
}

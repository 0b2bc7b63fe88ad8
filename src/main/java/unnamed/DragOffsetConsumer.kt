package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

// Forwards each drag amount to the callback, ignoring the pointer change
class DragOffsetConsumer(
    private val onDragAmount: (Offset) -> Unit,
) : Function2<PointerInputChange, Offset, Unit> {
    /**
     * dragAmount is the change since the previous drag event, not a total.
     */
    override operator fun invoke(
        change: PointerInputChange,
        dragAmount: Offset,
    ) = onDragAmount(dragAmount)
}

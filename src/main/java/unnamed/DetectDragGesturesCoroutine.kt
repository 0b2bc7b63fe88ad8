/*
 * Starts drag detection and forwards each drag's movement delta, as an Offset, to the given
 * callback.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectDragGesturesCoroutine(onDragAmount: (Offset) -> Unit) = detectDragGestures(onDrag = DragOffsetConsumer(onDragAmount))

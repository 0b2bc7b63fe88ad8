/*
 * Draws the header of a caller ID card. A box has a radial gradient background tinted by the
 * current call type, and it holds a close-button row above the caller details. The number type and
 * caller are read from CallerIdWindowController. The box measures its own width into remembered
 * state so the gradient can be sized to fit.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorrirex.composecallerid.CallerIdWindowController
import overlay.CallType
import app.theme.ColorPalette

@Composable
fun ColumnScope.CallerIdCardContent(
    onBlockNumber: (String) -> Unit,
    onUnblock: (String) -> Unit,
    onClose: () -> Unit,
    onBlockClick: () -> Unit,
    onUnlockContact: (String) -> Unit,
) {
        // Measured width of the card, used to size the background gradient
        val cardWidth = remember { mutableStateOf(1f) }
        val callType = CallerIdWindowController.numberType

        // Each listed call type maps to a palette color by key. Any other value falls back to the
        // theme's primary color, so both gradient stops match and the fill is flat.
        val backgroundGradientColor =
            when (callType) {
                CallType.FRAUD -> ColorPalette.colorFor("fraud")
                CallType.FREQUENT_CALLER -> ColorPalette.colorFor("frequentCaller")
                CallType.PHONEBOOK_CONTACT -> ColorPalette.colorFor("phonebookContact")
                CallType.UNLISTED_NUMBER -> ColorPalette.colorFor("unlistedNumber")
                CallType.INTERNATIONAL_NUMBER -> ColorPalette.colorFor("internationalNumber")
                else -> MaterialTheme.colorScheme.primary
            }

        // The center is mid-width and 300 px above the top edge, with a radius of 0.6 times the
        // width. For a 1000 px card that gives center (500, -300) and radius 600, so the tint
        // reaches 300 px down. Before the first layout the width is 1.
        val brush =
            Brush.radialGradient(
                colors = listOf(backgroundGradientColor, MaterialTheme.colorScheme.primary),
                center = Offset(cardWidth.value / 2, -300F),
                radius = cardWidth.value * 0.6F,
            )

        val caller = CallerIdWindowController.caller
        // The space under the close row is 30 dp when the caller has a photo and the number is not
        // international, and 15 dp otherwise.
        val photoOffSetLine: Dp =
            if (caller.photoUrl != null && CallerIdWindowController.numberType != CallType.INTERNATIONAL_NUMBER) 30.dp else 15.dp

        // The width written on positioning is state read while building the brush. The first
        // layout therefore triggers a recomposition that redraws the gradient at the real width.
        Box(
            modifier =
                Modifier
                    .background(brush)
                    .onGloballyPositioned { layoutCoordinates ->
                        cardWidth.value = layoutCoordinates.size.width.toFloat()
                    }, contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp, bottom = photoOffSetLine),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CloseCallerIDButton(onClose)
                } // end row
                // Receives all five callbacks unchanged and lays out below the close row.
                CallerContent(onBlockNumber, onUnblock, onClose, onBlockClick, onUnlockContact)
            } // end column
        } // end box
}

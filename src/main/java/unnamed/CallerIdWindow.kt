/*
 * Builds the floating caller ID card in Jetpack Compose, reading caller data, number type and plan
 * from CallerIdWindowController. CallerIdWindow draws a draggable themed card and forwards drags
 * and button presses to the callbacks it is given. CallerContent turns the controller state into
 * the number, name, subtitle, action button and info line. Two remembered flags in CallerContent
 * switch between the block button, the block confirmation row and the unblock button. The small
 * Crossfade wrappers take their content from CallerIdWindowLambdas, so a changed value fades in
 * instead of jumping.
 */
package unnamed

import android.telephony.PhoneNumberUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import com.lorrirex.CustomScreeningService
import com.lorrirex.R
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.theme.ColorPalette
import countries.Translations
import com.lorrirex.api.Analytics
import com.lorrirex.composecallerid.CallerIdWindowController
import overlay.CallType
import overlay.UserPlan

/**
 * Shared Coil loader, built once when this file's top-level properties are first initialized,
 * using the call context exposed by CustomScreeningService.
 */
private val imageLoader = ImageLoader.Builder(CustomScreeningService.callContext)
    .components {
        // Without the GIF decoder, the animation drawable in UnlockContactButton would show only a
        // still frame.
        add(GifDecoder.Factory())
    }
    .build()

/**
 * Draws the block action either as a filled error-colored Button or as an OutlinedButton, with an
 * optional block icon in front of the text; every parameter has a default so the preview can
 * render it.
 */
@Preview
@Composable
fun BlockButton(
    onClick: () -> Unit = {},
    filled: Boolean = false,
    showIcon: Boolean = false,
    text: String = ""
) {
    Box {
        // Both branches share the same 30dp by 7dp content padding and the same icon, so only the
        // button style and the text color differ.
        if (filled) {
            Button(
                onClick = {},
                modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                enabled = false,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                contentPadding = PaddingValues(start = 30.dp, end = 30.dp, top = 7.dp, bottom = 7.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (showIcon) {
                        // The icon resource follows the system dark theme, not the app theme, so
                        // it matches the device setting.
                        Image(
                            painter = painterResource(if (isSystemInDarkTheme()) R.drawable.block_dark else R.drawable.block_light),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(end = 5.dp)
                                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                        )
                    }
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onError,
                        fontSize = 18.sp,
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        } else {
            // The caller's onClick is wrapped in a lambda, so it is read on each click.
            OutlinedButton(
                onClick = { onClick() },
                modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                contentPadding = PaddingValues(start = 30.dp, end = 30.dp, top = 7.dp, bottom = 7.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (showIcon) {
                        Image(
                            painter = painterResource(if (isSystemInDarkTheme()) R.drawable.block_dark else R.drawable.block_light),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                                .padding(end = 5.dp)
                                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                        )
                    }
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 18.sp,
                        fontFamily = AppFontFamily,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Lays out the card's content from top to bottom: number, name, optional subtitle and title,
 * unlock button, then block actions and info text. Button presses go out through the callbacks,
 * and only the two local flags change here.
 */
@Preview
@Composable
fun CallerContent(
    onBlockNumber: (String) -> Unit = {},
    onUnblock: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    onBlockClick: () -> Unit = {},
    onUnlockContact: (String) -> Unit = {}
) {
    // Both flags are remembered without keys, so they keep their value while this composable stays
    // in composition. unblockPendingState reads caller.isBlocked only on first composition, and
    // later changes to the caller are not picked up.
    val blockPendingState = remember { mutableStateOf(false) }
    val unblockPendingState = remember { mutableStateOf(CallerIdWindowController.caller.isBlocked) }

    // formatNumber returns null when it cannot format the number for the "FI" region, so the raw
    // number is used instead; with no number at all the result is an empty string.
    val mobile = (if (CallerIdWindowController.caller.mobile != null)
        PhoneNumberUtils.formatNumber(CallerIdWindowController.caller.mobile, "FI")
    else null)
        ?: CallerIdWindowController.caller.mobile ?: ""
    CallerNumber(mobile)

    // Special call types replace the caller's name with a translated label; other types show the
    // caller's name, or the "unlistedNumber" label when the name is null.
    val callerName =
        when (CallerIdWindowController.numberType) {
            CallType.FRAUD -> Translations.translate("callerIdFailed.1")
            CallType.NO_FREE_IDS_LEFT -> Translations.translate("freeCallerId.used1")
            CallType.UNLOCKABLE_CONTACT -> Translations.translate("callerId.success")
            CallType.UNLISTED_NUMBER -> Translations.translate("hiddenNumber")
            CallType.FREQUENT_CALLER -> Translations.translate("frequentCaller")
            else -> CallerIdWindowController.caller.name
                ?: Translations.translate("unlistedNumber")
        }
    CallerName(callerName)

    // FRAUD and FREQUENT_CALLER show the subtitle even without caller text, since the subtitle
    // lambda is expected to supply its own content for them.
    val hasText = CallerIdWindowController.caller.callerIdText != null
            || CallerIdWindowController.numberType == CallType.FRAUD
            || CallerIdWindowController.numberType == CallType.FREQUENT_CALLER
    AnimatedVisibility(visible = hasText) {
        CallerIdWindowLambdas.getCallerIdTextLambda()(this)
    }

    AnimatedVisibility(visible = CallerIdWindowController.caller.title != null) {
        CallerIdWindowLambdas.getTitleLambda()(this)
    }

    // Only UNLOCKABLE_CONTACT shows the unlock button, and a null number makes its press do
    // nothing.
    val isUnlockable = CallerIdWindowController.numberType == CallType.UNLOCKABLE_CONTACT
    if (isUnlockable) {
        UnlockContactButton(onClick = {
            CallerIdWindowController.caller.mobile?.let {
                onUnlockContact(it)
            }
        })
    }

    // While a block waits for confirmation, the question and the confirm and cancel row take the
    // place of the block button and the info text.
    if (blockPendingState.value) {
        Text(
            Translations.translate("block.question"),
            modifier = Modifier.padding(top = 5.dp, bottom = 15.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontFamily = AppFontFamily,
            fontWeight = FontWeight.Bold
        )
        Row(modifier = Modifier.padding(bottom = 5.dp)) {
            // Confirming blocks the number, closes the question and marks the number as blocked,
            // so the unblock button shows next; with a null number, both flags stay as they are.
            ConfirmBlockButton(onClick = {
                CallerIdWindowController.caller.mobile?.let {
                    onBlockNumber(it)
                    setBlockedFlag(blockPendingState, false)
                    setPendingFlag(unblockPendingState, true)
                }
            })
            CancelButton(onClick = {
                setBlockedFlag(blockPendingState, false)
            })
        }
    } else {
        // FRAUD and UNLOCKABLE_CONTACT show no block or unblock button at all.
        val showAction = CallerIdWindowController.numberType != CallType.FRAUD
        val canToggleBlock = CallerIdWindowController.numberType != CallType.UNLOCKABLE_CONTACT
        if (showAction && canToggleBlock) {
            // unblockPendingState starts from caller.isBlocked, so a caller who is already blocked
            // gets the unblock button straight away; unblocking clears the flag and brings back
            // the block button.
            if (unblockPendingState.value) {
                UnblockButton(onClick = {
                    CallerIdWindowController.caller.mobile?.let {
                        onUnblock(it)
                        setPendingFlag(unblockPendingState, false)
                    }
                })
            } else {
                // Example: UNKNOWN_NUMBER gives filled true for FREE_USER and false for PRO_USER,
                // and UNLISTED_NUMBER is filled for both plans.
                val filled = when (CallerIdWindowController.numberType) {
                    CallType.NO_FREE_IDS_LEFT -> false
                    CallType.UNLISTED_NUMBER -> true
                    else -> when (CallerIdWindowController.subscriptionType) {
                        UserPlan.FREE_USER -> true
                        UserPlan.PRO_USER -> false
                    }
                }
                // Example: PHONEBOOK_CONTACT always shows the icon, and UNKNOWN_NUMBER or
                // INTERNATIONAL_NUMBER shows it only for PRO_USER.
                val showIcon = when (CallerIdWindowController.numberType) {
                    CallType.NO_FREE_IDS_LEFT, CallType.UNLISTED_NUMBER -> false
                    CallType.PHONEBOOK_CONTACT, CallType.SPONSORED_CONTACT, CallType.KNOWN_CONTACT -> true
                    else -> when (CallerIdWindowController.subscriptionType) {
                        UserPlan.FREE_USER -> when (CallerIdWindowController.numberType) {
                            CallType.UNKNOWN_NUMBER, CallType.INTERNATIONAL_NUMBER -> false
                            else -> true
                        }
                        UserPlan.PRO_USER -> true
                    }
                }
                // Contact types always read "block"; other types read "block" for PRO_USER and the
                // "callerId.unlisted" label for FREE_USER, which matches the free branch of the
                // click handler below.
                val buttonText = when (CallerIdWindowController.numberType) {
                    CallType.NO_FREE_IDS_LEFT -> Translations.translate("freeCallerId.used.button")
                    CallType.UNLISTED_NUMBER -> Translations.translate("hiddenNumber.button")
                    CallType.PHONEBOOK_CONTACT -> Translations.translate("block")
                    CallType.SPONSORED_CONTACT -> Translations.translate("block")
                    CallType.KNOWN_CONTACT -> Translations.translate("block")
                    else -> when (CallerIdWindowController.subscriptionType) {
                        UserPlan.FREE_USER -> Translations.translate("callerId.unlisted")
                        UserPlan.PRO_USER -> Translations.translate("block")
                    }
                }
                BlockButton(
                    text = buttonText,
                    filled = filled,
                    showIcon = showIcon,
                    onClick = {
                        when (CallerIdWindowController.subscriptionType) {
                            // A free user's press does not block anything: it hands off to
                            // onBlockClick and then calls onCancel.
                            UserPlan.FREE_USER -> {
                                onBlockClick()
                                onCancel()
                            }
                            // A pro user's press only logs the click and opens the confirmation
                            // row; the block itself happens in ConfirmBlockButton.
                            UserPlan.PRO_USER -> {
                                Analytics.logEvent("CallerID_block_clicked")
                                setBlockedFlag(blockPendingState, true)
                            }
                        }
                    }
                )
            }
        }
    }

    // Like the block button, the info line is hidden while the confirmation question is shown.
    if (!blockPendingState.value) {
        val infoText = when (CallerIdWindowController.numberType) {
            // Fills the translated template with the remaining free count, so a freeCount of 3
            // turns "{count}" into "3".
            CallType.UNLOCKABLE_CONTACT -> Translations.translate("callerId.freeCount").replace(
                "{count}",
                CallerIdWindowController.user.freeCallerId.freeCount.toString()
            )
            CallType.UNLISTED_NUMBER -> Translations.translate("hiddenNumber.long")
            CallType.PHONEBOOK_CONTACT -> Translations.translate("callerId.inPhoneBook")
            CallType.SPONSORED_CONTACT ->
                if (CallerIdWindowController.subscriptionType == UserPlan.FREE_USER)
                    Translations.translate("freeCallerId.sponsor")
                else Translations.translate("callerId.identified")
            CallType.KNOWN_CONTACT -> Translations.translate("callerId.identified")
            else -> when (CallerIdWindowController.subscriptionType) {
                // An empty string still goes to InfoText, so the Crossfade fades the previous text
                // out instead of removing the composable.
                UserPlan.FREE_USER -> ""
                UserPlan.PRO_USER ->
                    if (CallerIdWindowController.caller.id != null)
                        Translations.translate("callerId.identified")
                    else ""
            }
        }
        InfoText(infoText)
    }
}

/**
 * Writes blockPendingState, which chooses between the confirmation row and the normal actions.
 */
private fun setBlockedFlag(target: MutableState<Boolean>, value: Boolean) {
    target.value = value
}

/**
 * Writes unblockPendingState, which chooses between the unblock and block buttons.
 */
private fun setPendingFlag(target: MutableState<Boolean>, value: Boolean) {
    target.value = value
}

/**
 * Crossfades to the new subtitle text whenever it changes.
 */
@Preview
@Composable
fun CallerIdText(text: String = "") {
    Crossfade(targetState = text) {
        CallerIdWindowLambdas.getSubtitleLambda()(it)
    }
}

/**
 * Wraps the card in AppTheme and a full-size Box that turns drag gestures into offsets for the
 * host, and lays the caller portrait over the card's top edge.
 */
@Preview
@Composable
fun CallerIdWindow(
    onClose: () -> Unit = {},
    onDrag: (Offset) -> Unit = {},
    onBlock: (String) -> Unit = {},
    onUnblock: (String) -> Unit = {},
    onUnlockContact: () -> Unit = {},
    onCallerIdClick: (String) -> Unit = {}
) {
    AppTheme {
        // Padding comes before background, so the black fill covers only the area inside the
        // margins.
        Box(
            modifier = Modifier.fillMaxSize().padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp).background(
                Color.Black)
                .pointerInput(Unit) {
                    // Each drag event passes only its delta since the last event, and consuming
                    // the change stops inner elements from also handling it. The Unit key means
                    // the gesture block is not restarted on recomposition.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        onDrag(dragAmount)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Box {
                Card(
                    modifier = Modifier.fillMaxSize(),
                    elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // The close button comes first, then CallerContent with these five callbacks
                    // in its order. The free-user block button reaches the window's
                    // onUnlockContact, while the unlock button reaches onCallerIdClick with the
                    // number.
                    CallerIdCardContent(
                        { mobile ->
                            onBlock(mobile)
                        },
                        { mobile ->
                            onUnblock(mobile)
                        },
                        { onClose() },
                        { onUnlockContact() },
                        { mobile ->
                            onCallerIdClick(mobile)
                        }
                    )
                }
                // Overlay portrait at top edge using negative offset
                Box(
                    modifier = Modifier.offset(y = (-10).dp).align(Alignment.TopCenter)
                ) {
                    // The portrait crossfades by number type, so it changes when the call type
                    // changes.
                    CallerPortrait()
                }
            }
        }
    }
}

/**
 * Crossfades to the new name text whenever it changes.
 */
@Preview
@Composable
fun CallerName(name: String = "") {
    Crossfade(targetState = name) {
        CallerIdWindowLambdas.getNameLambda()(it)
    }
}

@Preview
@Composable
fun CallerNumber(number: String = "") {
    Crossfade(targetState = number) {
        CallerIdWindowLambdas.getNumberLambda()(it)
    }
}

/**
 * The crossfade target is the controller's number type, not a parameter, so this composable takes
 * no input.
 */
@Preview
@Composable
fun CallerPortrait() {
    Crossfade(targetState = CallerIdWindowController.numberType) {
        CallerIdWindowLambdas.getCallTypeIconLambda()(it)
    }
}

@Preview
@Composable
fun CallerTitle(title: String = "") {
    Crossfade(targetState = title) {
        CallerIdWindowLambdas.getTitleTextLambda()(it)
    }
}

/**
 * Fixed 90 by 35dp outlined button with a 5dp start gap, matching the size of ConfirmBlockButton
 * in the same row.
 */
@Preview
@Composable
fun CancelButton(onClick: () -> Unit = {}) {
    Box(modifier = Modifier.padding(start = 5.dp)) {
        OutlinedButton(
            onClick = { onClick() },
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp).size(90.dp, 35.dp),
            contentPadding = PaddingValues(start = 0.dp, end = 0.dp, top = 7.dp, bottom = 7.dp)
        ) {
            CallerIdWindowLambdas.getCancelButtonLambda()(this)
        }
    }
}

/**
 * Small round close control that logs the close before calling onClick.
 */
@Preview
@Composable
fun CloseCallerIDButton(onClick: () -> Unit = {}) {
    // clip and background come before size and offset, so the circle and its tap area are the 20dp
    // box, and the offset moves the box by 1dp.
    Box(
        modifier = Modifier.clip(CircleShape).background(Color(0x88888888))
            .clickable {
                Analytics.logEvent("Close_CallerID_window")
                onClick()
            }.size(20.dp).offset(y = (-1).dp),
        contentAlignment = Alignment.Center
    ) {
        Text("x", color = Color.White, fontSize = 12.sp)
    }
}

/**
 * The confirm press logs the confirmation before running onClick, and the button is enabled only
 * for PRO_USER.
 */
@Preview
@Composable
fun ConfirmBlockButton(onClick: () -> Unit = {}) {
    val isProUser = CallerIdWindowController.subscriptionType == UserPlan.PRO_USER
    Box(modifier = Modifier.padding(end = 5.dp)) {
        Button(
            onClick = {
                Analytics.logEvent("CallerID_block_confirmed")
                onClick()
            },
            enabled = isProUser,
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp).size(90.dp, 35.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
            contentPadding = PaddingValues(start = 0.dp, end = 0.dp, top = 7.dp, bottom = 7.dp)
        ) {
            CallerIdWindowLambdas.getAcceptButtonLambda()(this)
        }
    }
}

/**
 * Crossfades the info line, drawn by the sponsored-label lambda, whenever its text changes.
 */
@Preview
@Composable
fun InfoText(text: String = "") {
    Crossfade(targetState = text) {
        CallerIdWindowLambdas.getSponsoredLabelLambda()(it)
    }
}

/**
 * Enabled only for PRO_USER, so free users see the unblock button but cannot press it.
 */
@Preview
@Composable
fun UnblockButton(onClick: () -> Unit = {}) {
    val isProUser = CallerIdWindowController.subscriptionType == UserPlan.PRO_USER
    Box {
        Button(
            onClick = { onClick() },
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            enabled = isProUser,
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, top = 7.dp, bottom = 7.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.colorFor("unblockButton"))
        ) {
            CallerIdWindowLambdas.getUnblockButtonLambda()(this)
        }

    }
}

/**
 * One-shot unlock button: the first press switches it to a disabled state showing the animated
 * image, and the remembered flag is never reset while it stays in composition.
 */
@Preview
@Composable
fun UnlockContactButton(onClick: () -> Unit = {}) {
    val unlockState = remember { mutableStateOf(false) }
    // The vertical padding drops from 7dp to 2dp in the animated state so the 30dp-tall image fits
    // in about the same button height.
    val paddingValues =
        if (isUnlockEffectState(unlockState)) PaddingValues(horizontal = 30.dp, vertical = 2.dp)
        else
            PaddingValues(
                horizontal = 30.dp,
                vertical = 7.dp
            )
    // The flag is set before onClick runs, so the button is disabled by the next recomposition
    // whatever the callback does.
    Button(
        onClick = {
            setUnlockEffectState(unlockState, true)
            onClick()
        },
        modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        enabled = !isUnlockEffectState(unlockState),
        contentPadding = paddingValues,
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorPalette.colorFor("unlockButton"),
            disabledContainerColor = ColorPalette.colorFor("unlockButton")
        )
    ) {
        // The GIF is loaded through the shared imageLoader so its frames animate;
        // rememberAsyncImagePainter keeps the painter across recompositions.
        if (isUnlockEffectState(unlockState)) {
            Image(
                painter = rememberAsyncImagePainter(R.drawable.animation_white, imageLoader),
                contentDescription = null,
                modifier = Modifier.height(30.dp).width(50.dp)
            )
        } else {
            Text(
                Translations.translate("callerId.useFree"),
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Reads the unlock flag. Because this happens during composition, the button recomposes when the
 * flag changes.
 */
private fun isUnlockEffectState(target: MutableState<Boolean>): Boolean {
    return target.value
}

/**
 * Writes the unlock flag from the click handler.
 */
private fun setUnlockEffectState(target: MutableState<Boolean>, value: Boolean) {
    target.value = value
}

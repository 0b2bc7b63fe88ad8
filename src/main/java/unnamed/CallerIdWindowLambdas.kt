/*
 * Supplies the composable pieces of a caller-ID window, each kept as a Compose lambda in a private
 * field of one singleton and returned by a matching getter. Every lambda only forwards its
 * argument to the Content function of a nested object, which draws text, an icon or a caller
 * photo. Several of these functions ignore their argument for some decisions and read the caller,
 * number type or subscription plan from CallerIdWindowController, so that state must already be
 * set when the window composes them. Visible strings come from Translations by key, and the scope
 * parameters are accepted but never used.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.theme.ColorPalette
import app.theme.AppFontFamily as fontFamily
import com.lorrirex.composecallerid.CallerIdWindowController
import com.lorrirex.R
import countries.Translations
import overlay.CallType
import overlay.UserPlan

object CallerIdWindowLambdas {
    /**
     * Each lambda is created once when the object initialises, so every getter call hands back the
     * same function instance instead of a fresh lambda.
     */
    private val callerIdTextLambda: @Composable (AnimatedVisibilityScope) -> Unit = {
        CallerIdTextLambda.Content(it)
    }
    private val cancelButtonLambda: @Composable (RowScope) -> Unit = {
        CancelButtonLambda.Content(it)
    }
    private val acceptButtonLambda: @Composable (RowScope) -> Unit = {
        AcceptButtonLambda.Content(it)
    }
    private val titleLambda: @Composable (AnimatedVisibilityScope) -> Unit = {
        TitleLambda.Content(it)
    }
    private val numberLambda: @Composable (String) -> Unit = {
        NumberLambda.Content(newNumber = it)
    }
    private val nameLambda: @Composable (String) -> Unit = {
        NameLambda.Content(newName = it)
    }
    private val subtitleLambda: @Composable (String) -> Unit = {
        SubtitleLambda.Content(newText = it)
    }
    private val titleTextLambda: @Composable (String) -> Unit = {
        TitleTextLambda.Content(newTitle = it)
    }
    private val callTypeIconLambda: @Composable (CallType) -> Unit = {
        CallTypeIconLambda.Content(newCallType = it)
    }
    private val sponsoredLabelLambda: @Composable (String) -> Unit = {
        SponsoredLabelLambda.Content(newText = it)
    }
    private val unblockButtonLambda: @Composable (RowScope) -> Unit = {
        UnblockButtonLambda.Content(it)
    }

    /**
     * Getters only return the stored fields; none of them builds a new lambda or takes a
     * parameter.
     */
    fun getCallerIdTextLambda() = callerIdTextLambda
    fun getCancelButtonLambda() = cancelButtonLambda
    fun getAcceptButtonLambda() = acceptButtonLambda
    fun getTitleLambda() = titleLambda
    fun getNumberLambda() = numberLambda
    fun getNameLambda() = nameLambda
    fun getSubtitleLambda() = subtitleLambda
    fun getTitleTextLambda() = titleTextLambda
    fun getCallTypeIconLambda() = callTypeIconLambda
    fun getSponsoredLabelLambda() = sponsoredLabelLambda
    fun getUnblockButtonLambda() = unblockButtonLambda

    object CallerIdTextLambda {
        @Composable
        fun Content(scope: AnimatedVisibilityScope) {
            // Frequent callers show the owner's name, and every other type shows callerIdText;
            // each branch falls back to its own translated failure text when the value is null,
            // e.g. a FRAUD call with no callerIdText shows the "callerIdFailed.2" string.
            val text = when (CallerIdWindowController.numberType) {
                CallType.FREQUENT_CALLER -> CallerIdWindowController.caller.ownerName
                    ?: Translations.translate("callerIdFailed.1")

                else -> CallerIdWindowController.caller.callerIdText
                    ?: Translations.translate("callerIdFailed.2")
            }
            CallerIdText(text)
        }
    }

    object CancelButtonLambda {
        @Composable
        fun Content(scope: RowScope) {
            // Drawn in the theme's onSurface colour, whereas the accept and unblock labels are
            // fixed white.
            Text(
                text = Translations.translate("block.cancel"),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily
            )
        }
    }

    object AcceptButtonLambda {

        @Composable
        fun Content(scope: RowScope) {
            // Icon then label, left-aligned and centred vertically within the row the caller's
            // button provides.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Padding comes after size, so the 5dp end gap is taken from inside the 20dp box
                // and leaves a 15dp-wide area for the picture.
                Image(
                    painter = painterResource(id = R.drawable.block_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 5.dp)
                        .defaultMinSize(1.dp, 1.dp),
                )
                // White regardless of theme, so it depends on the button's background for
                // contrast.
                Text(
                    text = Translations.translate("block.accept"),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily
                )
            }

        }
    }

    object TitleLambda {
        @Composable
        fun Content(scope: AnimatedVisibilityScope) {
            // Emits nothing when the caller has no title, so no space is reserved for it; the
            // scope argument plays no part.
            CallerIdWindowController.caller.title?.let {
                CallerTitle(it)
            }
        }
    }

    object NumberLambda {
        @Composable
        fun Content(newNumber: String) {
            // Normal weight at 18sp, smaller than the 26sp bold name, centred within the full
            // width less 20dp on each side.
            Text(
                text = newNumber,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontFamily = fontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }

    object NameLambda {
        @Composable
        fun Content(newName: String) {
            // Largest text of the pieces here, 26sp bold, with the same centring and side padding
            // as the number.
            Text(
                text = newName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }

    object SubtitleLambda {
        @Composable
        fun Content(newText: String) {
            // Weight is taken from the controller's caller and not from newText: Bold whenever a
            // title exists, e.g. title "Doctor" makes the subtitle bold, and a null title leaves
            // it normal.
            val weight = if (CallerIdWindowController.caller.title != null) FontWeight.Bold else FontWeight.Normal
            Text(
                text = newText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start=20.dp, end=20.dp, bottom=5.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = weight,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }

    object TitleTextLambda {
        @Composable
        fun Content(newTitle: String) {
            // Same layout as the subtitle, including the 5dp bottom gap, but the weight is always
            // normal.
            Text(
                text = newTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start=20.dp, end=20.dp, bottom=5.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }

    object CallTypeIconLambda {
        @Composable
        fun Content(newCallType: CallType) {
            // A caller photo takes precedence over the type icon whenever photoUrl is non-null,
            // whatever newCallType is.
            if (CallerIdWindowController.caller.photoUrl != null) {
                // Coil loads the URL with a crossfade; the photo is 48dp for international numbers
                // and 64dp for all other types, clipped to a circle.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(CallerIdWindowController.caller.photoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(if (newCallType == CallType.INTERNATIONAL_NUMBER) 48.dp else 64.dp)
                        .clip(CircleShape)
                )
            } else {
                // Only six types have their own drawable; any other value, SPONSORED_CONTACT
                // included, gets the neutral icon, e.g. UNLISTED_NUMBER maps to the hidden icon.
                val iconRes = when (newCallType) {
                    CallType.INTERNATIONAL_NUMBER -> R.drawable.international
                    CallType.PHONEBOOK_CONTACT -> R.drawable.contact
                    CallType.FRAUD -> R.drawable.fraud
                    CallType.UNLISTED_NUMBER -> R.drawable.hidden
                    CallType.FREQUENT_CALLER -> R.drawable.frequent_caller
                    CallType.NO_FREE_IDS_LEFT -> R.drawable.callerid_paused
                    else -> R.drawable.callerid_neutral_light
                }
                // Fallback icons are always 48dp, so a call without a photo never reaches the 64dp
                // photo size.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                )
            }
        }
    }

    object SponsoredLabelLambda {
        @Composable
        fun Content(newText: String) {
            // The highlight colour appears only when the user is on the free plan and the number
            // is a sponsored contact; a paid user with a sponsored contact sees a transparent
            // band.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (CallerIdWindowController.subscriptionType == UserPlan.FREE_USER &&
                            CallerIdWindowController.numberType == CallType.SPONSORED_CONTACT
                        ) ColorPalette.colorFor("sponsoredBg") else Color.Transparent
                    )
                    .padding(top = 6.dp, bottom = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // Uses the sponsoredText colour under the same condition as the background,
                // otherwise onSurface, e.g. a free user with a FRAUD number gets onSurface text on
                // a transparent band.
                Text(
                    text = newText,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = if (CallerIdWindowController.subscriptionType == UserPlan.FREE_USER &&
                        CallerIdWindowController.numberType == CallType.SPONSORED_CONTACT
                    ) ColorPalette.colorFor("sponsoredText") else MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    object UnblockButtonLambda {
        @Composable
        fun Content(scope: RowScope) {
            // Same icon, sizes and white label as the accept button, with only the translation key
            // differing; the block_dark drawable is reused for unblocking.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Image(
                    painter = painterResource(id = R.drawable.block_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 5.dp)
                        .defaultMinSize(1.dp, 1.dp),
                )
                Text(
                    text = Translations.translate("unblock"),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontFamily
                )
            }
        }
    }
}

/*
 * Sets up the Material 3 theme: a light and a dark color scheme that override only four color
 * roles, plus a font family built from bundled font resources. AppTheme picks the scheme from the
 * system dark-mode setting and passes it to MaterialTheme.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.lorrirex.R

private val LightColorScheme = lightColorScheme(
    primary = Color.White,
    onPrimary = Color.Black,
    tertiaryContainer = Color(0xFFF2F2F2),
    onTertiaryContainer = Color(0xFF888888)
)

private val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF363636),
    onPrimary = Color.White,
    tertiaryContainer = Color(0x19FFFFFF),
    onTertiaryContainer = Color(0xFF989898)
)

/**
 * Two faces share Bold weight and differ only by style, so a bold italic request resolves to the
 * black italic file.
 */
val AppFontFamily: FontFamily = FontFamily(
    Font(R.font.fonecta_book, weight = FontWeight.Normal),
    Font(R.font.fonecta_medium, weight = FontWeight.Medium),
    Font(R.font.fonecta_medium_italic, weight = FontWeight.Medium, style = FontStyle.Italic),
    Font(R.font.fonecta_bold, weight = FontWeight.Bold),
    Font(R.font.fonecta_black_italic, weight = FontWeight.Bold, style = FontStyle.Italic)
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Read on every recomposition, so a system theme change swaps the scheme; AppFontFamily is not
    // passed here, so typography keeps Material defaults.
    val colorScheme = if (isSystemInDarkTheme()) DarkColorScheme else LightColorScheme
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}

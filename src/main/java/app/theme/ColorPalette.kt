/*
 * A static lookup of named UI colors, kept in a companion HashMap that is filled when the class
 * initializes; colorFor falls back to Magenta.
 */
package app.theme

import androidx.compose.ui.graphics.Color

import java.util.HashMap

class ColorPalette {
    companion object {
        private val colors = HashMap<String, Color>()

        /**
         * Returns the map itself, so changes made by callers reach every later colorFor lookup.
         */
        fun getColors(): HashMap<String, Color> = colors

        fun colorFor(id: String): Color {
            val color = getColors()[id]
            // An id with no entry, such as "spam", yields Magenta instead of null.
            return if (color == null) Color.Magenta else color
        }

        init {
            colors["fraud"] = Color(0xFFFA4F4A)
            colors["frequentCaller"] = Color(0xFF6E2DEF)
            colors["phonebookContact"] = Color(0xFF5DD433)
            colors["unlistedNumber"] = Color(0xFFFECD40)
            colors["internationalNumber"] = Color(0xFF2477F3)
            colors["sponsoredBg"] = Color(0xFFF1F7FF)
            colors["sponsoredText"] = Color(0xFF11158E)
            colors["unlockButton"] = Color(0xFF11158E)
            colors["unblockButton"] = Color(0xFFF23030)
        }
    }
}

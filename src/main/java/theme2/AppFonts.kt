/*
 * Declares the app's one Compose font family, with five weights from Light to Bold in normal
 * style, and exposes it under several names. Every accessor returns that same top-level instance.
 */
package theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import kr.co.talvorix.R

val fontFamily = FontFamily(
    Font(resId = R.font.fontLight, weight = FontWeight.Light, style = FontStyle.Normal),
    Font(resId = R.font.fontRegular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(resId = R.font.fontMedium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(resId = R.font.fontSemiBold, weight = FontWeight.SemiBold, style = FontStyle.Normal),
    Font(resId = R.font.fontBold, weight = FontWeight.Bold, style = FontStyle.Normal)
)

/** [fontFamily] under the name some modules import. */
val appFontFamily: FontFamily get() = fontFamily

/** The app's font family as the modules read it: `AppFonts.fontFamily`, `AppFonts.getFontFamily()`. */
object AppFonts {
    /**
     * Renamed on the JVM because this property's getter would clash with getFontFamily(). The
     * theme2 prefix reads the top-level value rather than this property itself.
     */
    @get:JvmName("fontFamilyValue")
    val fontFamily: FontFamily get() = theme2.fontFamily

    val fontFamily2: FontFamily get() = theme2.fontFamily

    fun getFontFamily(): FontFamily = theme2.fontFamily
}

package theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import kr.co.talvorix.AppResources

/**
 * Each weight maps to its own resource, all upright. A weight not listed here, such as ExtraBold,
 * resolves to the nearest listed weight.
 */
val fontFamily = FontFamily(
    Font(resId = AppResources.ValueRes.fontLight, weight = FontWeight.Light, style = FontStyle.Normal),
    Font(resId = AppResources.ValueRes.fontRegular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(resId = AppResources.ValueRes.fontMedium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(resId = AppResources.ValueRes.fontSemiBold, weight = FontWeight.SemiBold, style = FontStyle.Normal),
    Font(resId = AppResources.ValueRes.fontBold, weight = FontWeight.Bold, style = FontStyle.Normal)
)

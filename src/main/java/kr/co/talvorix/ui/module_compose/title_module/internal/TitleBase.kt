/*
 * Provides the shared text pieces of a title row: a clickable show-all link, a subtitle and two
 * title variants. Each composable wraps a single material Text with the app font, one line and a
 * fixed height, and SubTitle and both Title overloads also ellipsize and drop font padding.
 * ShowAll alone reads composition locals; on each click it sends tracking data first and then
 * hands the url to the navigator.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.LocalNavigator
import theme2.AppColors
import theme2.AppFonts

internal object TitleBase {

    @Composable
    fun ShowAll(modifier: Modifier, url: String, trackingInfo: TrackingInfoItem?, amplitudeInfo: AmplitudeInfoItem?) {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        // The caller's modifier comes first, so its padding or offsets wrap the 18dp clickable
        // box, and the local name shadows the parameter so only this chain reaches Text.
        val modifier = modifier
            .wrapContentWidth()
            .height(18.dp)
            .clickable {
                // Send the tracking event before navigating to the target page
                TrackingManager.trackEvent {
                    // The lambdas return the possibly null items captured from the parameters, so
                    // each click reports whatever the caller passed.
                    it.configureFirebaseLazy { trackingInfo }
                    it.configureAmplitude { amplitudeInfo }
                }
                // With no navigator in the composition, ?. skips navigation and the click only
                // records the tracking event.
                navigator?.goWeb(url)
            }
        // No overflow is given, so a label wider than its space is clipped rather than ellipsized.
        Text(
            text = context.getString(R.string.showAll),
            modifier = modifier,
            color = AppColors.gray8,
            fontSize = getTextDp(13),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1,
        )
    }

    @Composable
    fun SubTitle(modifier: Modifier = Modifier, text: String) {
        // wrapContentHeight after the fixed 20dp lets the text keep its own height and centres it
        // vertically inside that box.
        Text(
            text = text,
            modifier = modifier
                .height(20.dp)
                .wrapContentHeight(),
            color = AppColors.gray3,
            fontSize = getTextDp(14),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            // Drop the extra font padding
            style = TextStyle(platformStyle = PlatformTextStyle(false)),
        )
    }

    @Composable
    fun Title(modifier: Modifier = Modifier, text: AnnotatedString) {
        // No color is passed, so this overload takes the surrounding content color, while spans in
        // the AnnotatedString can still colour parts of the title.
        Text(
            text = text,
            modifier = modifier
                .height(26.dp)
                .wrapContentHeight(),
            fontSize = getTextDp(18),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(false))
        )
    }

    /**
     * Same 26dp box as the AnnotatedString overload but fixed to gray3, and fontSize lets callers
     * replace the default 18 size.
     */
    @Composable
    fun Title(modifier: Modifier = Modifier, text: String, fontSize: TextUnit = getTextDp(18)) {
        Text(
            text = text,
            modifier = modifier
                .height(26.dp)
                .wrapContentHeight(),
            color = AppColors.gray3,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(false))
        )
    }
}

/*
 * Draws a full-width, 40dp-high, single-line banner whose background colour, label and target come
 * from LineBannerModuleData, with a small icon at the end. Tapping the row first reports tracking
 * data through TrackingManager, then asks the navigator from NavigatorLocal to open the landing
 * URL. A preview renders it with sample data at 360dp width.
 */
package kr.co.talvorix.ui.module_compose.banner_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.LineBannerModuleData
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors

@Composable
fun LineBannerModule(data: LineBannerModuleData) {
    // Read from the composition local and may be null; then a tap still sends tracking but opens
    // nothing.
    val navigator = NavigatorLocal.navigator.current

    // Remembered so the same source survives recomposition; clickable gets it with a null
    // indication, so taps show no ripple.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color(ColorParser.parseColor(data.backgroundColor)))
            .padding(
                start = 16.dp,
                end = 12.dp,
            )
            .clickable(source, null) {
                // Tracking is sent before navigation, so the event is recorded even without a
                // navigator; each provider receives a lambda returning the matching tracking
                // field.
                TrackingManager.trackEvent {
                    it.configureFirebaseLazy { data.trackingInfo }
                    it.configureAmplitude { data.amplitudeInfo }
                }
                navigator?.goWeb(data.landingUrl)
            },
        /**
         * 배너명 텍스트 시작 지점
         */
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        /**
         * [ row ] banner text area
         */

        //왼쪽 컨텐츠 영역
        Text(
            text = data.bannerName,
            modifier = Modifier
                .weight(1f),
            color = AppColors.white,
            fontSize = getTextDp(13),
            fontFamily = FontFamily(Font(R.font.en_snap_itc_regular)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The text before this takes all remaining width through weight 1f, so this 16dp icon
        // stays at the right edge and a long label is ellipsized instead.
        Image(
            painterResource(R.drawable.ic_mt_chrome),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
        )
    }
}

/**--------------------------------------Preview--------------------------------------**/
@Composable
@Preview(widthDp = 360)
fun LineBannerModulePreview() {
    // Tracking fields keep their defaults and landingUrl is empty, so this preview shows layout
    // only.
    LineBannerModule(
        data = LineBannerModuleData(
            backgroundColor = "#b31b1b",
            bannerName = "신규회원 혜택! 첫구매 5% + 중복쿠폰 2만원",
            landingUrl = "",

            )
    )
}

/*
 * Draws a tappable product card from one SimpleItemData: a square image, then brand, product name
 * and a price row, stacked in a column. The data is read from the provider lambda once each time
 * the card composes, and the router comes from NavigatorLocal. A tap first sends a tracking event
 * built from the item's Firebase and Amplitude info, then opens the item's landing URL. The price
 * row shows the discount and the struck-through normal price only under its own conditions.
 */
package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.etc.extension.compose.blurBackground
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.compose.getToDpInt
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import app.module.data.SimpleItemData
import theme2.AppColors
import theme2.appFontFamily

/**
 * Renders the card with fixed sample strings so it can be previewed without real data.
 */
@Composable
fun SimpleItemV2Preview() {
    SimpleItemV2(dataProvider = {
        SimpleItemData(
            "",
            "",
            "브랜드",
            "상품 테스트",
            "100,000",
            "0",
            "100,000",
            0,
            "",
            true,
            false
        )
    })
}

@Composable
fun SimpleItemV2(
    modifier: Modifier = Modifier,
    dataProvider: () -> SimpleItemData,
) {
    // The provider is called here once per composition, and every child reads from this single
    // snapshot.
    val item = dataProvider()
    // The router can be null; in that case a tap still sends tracking but opens nothing.
    val navigator: NavigationRouter? = NavigatorLocal.current

    val shape = RoundedCornerShape(8.dp)
    val bgColor = AppColors.gray23

    // Modifier order matters here: the gray background and padding sit outside the blur shadow,
    // and the clip comes before the white fill so the card is white with rounded corners. The
    // clickable comes last, so its ripple stays inside the clipped shape. IntrinsicSize.Min sets
    // the width from the content, so the fillMaxWidth text rows match the image width instead of
    // the parent's.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .background(bgColor)
            .padding(start = 5.dp, end = 5.dp, top = 3.dp, bottom = 7.dp)
            .blurBackground(
                blurRadius = 5.dp,
                offsetY = 2.dp,
                cornerRadius = 8.dp,
                color = AppColors.black03,
            )
            .clip(shape)
            .background(Color.White)
            .clickable {
                // Tracking is configured through lambdas that read the item's info, and it runs
                // before navigation in the same click handler.
                TrackingManager.trackEvent {
                    it.configureFirebaseLazy { item.trackingInfo }
                    it.configureAmplitude { item.amplitudeInfo }
                }
                navigator?.goWeb(item.landingUrl)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ItemImage(item.imageUrl)

            Spacer(modifier = Modifier.size(10.dp))
            BrandName(item.brand)

            Spacer(modifier = Modifier.size(4.dp))
            ProductName(item.name)

            Spacer(modifier = Modifier.size(4.dp))
            PriceInfo(item.discountRate, item.normalPrice, item.sellPrice)
        }
    }
}

@Composable
private fun ItemImage(imageUrl: String) {
    // For example, a screen width of 1080 gives 1080 * 160 / 360 = 480, which getToDpInt then
    // converts. aspectRatio(1f) makes the height equal to that width.
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            // width scaled from a 360-wide design to the current screen width
            .width(getToDpInt(getScreenWidth() * 160 / 360))
            .aspectRatio(1f),
        backgroundColor = AppColors.black02,
    )
}

@Composable
private fun BrandName(brand: String) {
    // A single line with an ellipsis, so long brand names never change the card height.
    Text(
        text = brand,
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.gray3,
        fontSize = getTextDp(12),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun PriceInfo(discountRate: String?, normalPrice: String?, sellPrice: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only null hides the discount; a value of "0" is still drawn as "0%".
        if (discountRate != null) {
            Text(
                text = discountRate,
                color = AppColors.cardBackground,
                fontSize = getTextDp(28),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )
            // Aligned to the row bottom with 5dp padding, so the small percent sign sits low
            // beside the larger rate number.
            Text(
                text = "%",
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .align(Alignment.Bottom),
                color = AppColors.cardBackground,
                fontSize = getTextDp(13),
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
            )
        }

        // This gap is added even when there is no discount, so the prices are always indented by
        // 6dp.
        Spacer(modifier = Modifier.size(6.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shifts the price column down 2dp relative to the top-aligned discount.
            Spacer(modifier = Modifier.size(2.dp))
            // The normal price is hidden when it is null or the literal string "0". The sell price
            // below is always shown.
            if (normalPrice != null && normalPrice != "0") {
                Text(
                    text = normalPrice,
                    color = AppColors.gray12,
                    fontSize = getTextDp(10),
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    style = TextStyle(
                        textDecoration = TextDecoration.LineThrough
                    ),
                )
            }
            Text(
                text = sellPrice,
                color = AppColors.gray3,
                fontSize = getTextDp(13),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
            )
        }
    }
}

@Composable
private fun ProductName(name: String) {
    // Ellipsized to one line, as the brand is, so every card keeps the same text height.
    Text(
        text = name,
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.gray6,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

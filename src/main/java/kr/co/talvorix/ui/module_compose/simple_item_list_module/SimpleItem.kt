/*
 * Renders one product card as a vertical column: a square image, the brand, a one-line product
 * name and a price row, with fixed spacers between them. Tapping the card first sends a tracking
 * event built from the item's Firebase and Amplitude info, then asks the navigator from the
 * composition local to open the item's landing URL. The item is read once per composition through
 * the provider, and the private composables below each draw one piece of it. Each text slot is a
 * fixed 16dp tall with font padding turned off, so the lines keep a steady rhythm.
 */
package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.SimpleItemData
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SimpleItem(
    modifier: Modifier = Modifier,
    itemProvider: () -> SimpleItemData,
) {
    // The click lambda below captures this item, so a tap uses the data from the latest
    // composition rather than calling the provider again.
    val item = itemProvider()
    // This can be null when no navigator is provided; the click then still tracks but does not
    // navigate.
    val navigator = NavigatorLocal.current

    Column(
        modifier = modifier
            .padding(bottom = 24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                // Tracking is set up before navigation, so the event is queued even if opening the
                // page moves the user away. Both tracking targets get lambdas that return the
                // item's info fields.
                TrackingManager.trackEvent { hub ->
                    hub.configureFirebaseLazy { item.trackingInfo }
                    hub.configureAmplitude { item.amplitudeInfo }
                }
                navigator?.goWeb(item.landingUrl)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ItemImage(item.imageUrl)
        Spacer(Modifier.size(10.dp))
        BrandName(item.brand)
        Spacer(Modifier.size(2.dp))
        ProductName(item.name)
        Spacer(Modifier.size(4.dp))
        // The discount flag comes from the item itself, so the price row never decides on its own
        // whether a rate is shown.
        PriceInfo(item.hasDiscountRate(), item.sellPrice, item.discountRate)
    }
}

@Composable
private fun BrandName(brandName: String) {
    // height(16.dp) followed by wrapContentHeight keeps a 16dp slot while measuring the text at
    // its own height and centering it vertically inside that slot.
    Text(
        text = brandName,
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .wrapContentHeight(),
        color = AppColors.gray3,
        fontSize = getTextDp(12),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}

@Composable
private fun ItemImage(
    imageUrl: String,
) {
    // aspectRatio(1f) sets the height equal to the full width, so the image is always square; for
    // example, a 160dp wide card gets a 160dp tall image.
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        backgroundColor = AppColors.black03,
    )
}

@Composable
private fun PriceInfo(hasDiscountRate: Boolean, sellPrice: String, discountRate: String?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The rate string is shown with a percent sign appended, so "15" displays as "15%".
        if (hasDiscountRate) {
            Text(
                text = discountRate + "%",
                modifier = Modifier
                    .height(16.dp)
                    .wrapContentHeight(),
                color = AppColors.cardBackground,
                fontSize = getTextDp(13),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
            // This gap exists only when the rate is shown, so without a discount the price starts
            // at the left edge.
            Spacer(Modifier.size(4.dp))
        }
        Text(
            text = sellPrice.formatNumberString(),
            modifier = Modifier
                .height(16.dp)
                .wrapContentHeight(),
            color = AppColors.gray3,
            fontSize = getTextDp(13),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

@Composable
private fun ProductName(productName: String) {
    // maxLines = 1 with Ellipsis cuts long names with "…" so they fit the fixed 16dp line.
    Text(
        text = productName,
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .wrapContentHeight(),
        color = AppColors.gray6,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}

@Composable
@Preview
fun SimpleItemPreview() {
    // The sample data uses empty URLs, so the image area shows only its background color in the
    // preview.
    SimpleItem(itemProvider = {
        SimpleItemData(
            imageUrl = "",
            landingUrl = "",
            brand = "브랜드",
            name = "상품 테스트",
            sellPrice = "100,000",
            discountRate = "0",
            normalPrice = "100,000",
            category = 0,
            tagImgUrl = "",
            isDisplayDiscountRate = true,
            isSoldOut = false,
        )
    })
}

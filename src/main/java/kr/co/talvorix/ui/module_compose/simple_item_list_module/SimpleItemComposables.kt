/*
 * Renders a tappable product card with a square image, brand, one-line product name and price row,
 * stacked in a column with fixed spacing. The public composable reads its data from a provider
 * lambda on each composition. A tap first sends tracking events, then opens the item's landing URL
 * through the navigator taken from a composition local. The private render helpers each take one
 * or a few fields and only draw them. A preview builds the card from fixed sample values.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal

import theme2.AppColors
import theme2.AppFonts

import app.module.data.SimpleItemData

@Composable
fun simpleItem(
    modifier: Modifier = Modifier,
    itemProvider: () -> SimpleItemData,
) {
    // The click lambda captures the item read in this composition, so tracking and navigation use
    // the data shown on screen.
    val item = itemProvider.invoke()
    // The navigator may be null; then a tap still sends tracking but opens nothing.
    val navigator = NavigatorLocal.current

    Column(
        modifier = modifier
            .padding(bottom = 24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                // Tracking runs before navigation, and both payloads come from the captured item.
                TrackingManager.instance.trackEvent {
                    configureFirebaseLazy { item.trackingInfo }
                    configureAmplitude { item.amplitudeInfo }
                }
                navigator?.goWeb(item.landingUrl)
            },
    ) {
        renderItemImage(item.imageUrl)
        Spacer(modifier = Modifier.size(10.dp))
        renderBrandName(item.brand)
        Spacer(modifier = Modifier.size(4.dp))
        renderProductName(item.name)
        Spacer(modifier = Modifier.size(4.dp))
        // Whether the discount label shows depends only on hasDiscountRate; the rate itself is
        // passed separately.
        renderPriceInfo(item.hasDiscountRate(), item.sellPrice, item.discountRate)
    }
}

@Composable
fun simpleItemPreview() {
    // The constructor arguments are positional, so their order must match SimpleItemData's
    // parameter order.
    simpleItem(itemProvider = {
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
            false,
        )
    })
}

@Composable
private fun renderItemImage(
    imageUrl: String,
) {
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        backgroundColor = AppColors.instance.black02,
    )
}

@Composable
private fun renderBrandName(
    brandName: String,
) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = brandName,
        color = AppColors.instance.gray3,
        fontSize = getTextDp(12),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
    )
}

@Composable
private fun renderPriceInfo(
    hasDiscountRate: Boolean,
    sellPrice: String,
    discountRate: String?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The percent label is built by interpolating discountRate as it is, e.g. "15" gives
        // "15%".
        if (hasDiscountRate) {
            Text(
                text = "$discountRate%",
                color = AppColors.instance.cardBackground,
                fontSize = getTextDp(13),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
            )
            // The gap is added only inside the branch, so a price with no discount starts flush
            // left.
            Spacer(modifier = Modifier.size(4.dp))
        }
        // The price string goes through formatNumberString before display.
        Text(
            text = sellPrice.formatNumberString(),
            color = AppColors.instance.gray3,
            fontSize = getTextDp(13),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
        )
    }
}

@Composable
private fun renderProductName(
    productName: String,
) {
    // With one line and ellipsis overflow, long names are cut off with a trailing ellipsis.
    Text(
        text = productName,
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.instance.gray6,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

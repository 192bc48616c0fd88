/*
 * Renders a horizontally paged product list in which the module's items are split into pages of
 * three rows. ThreeRowItemListModule chunks the items, passes the page count to ArkPagerModule and
 * draws each page through ThreeRowItemListPage, which stacks ThreeRowItem rows in a fixed-height
 * column. Each row shows an image, brand, optional tag, name, sell price, optional discount rate
 * and optional normal price. A tap sends tracking data and then asks the navigator to open the
 * item's landing URL. A dot indicator under the pager follows the settled page and appears only
 * when there is more than one page.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.title_module.TitleModule

import theme2.AppColors
import theme2.AppFonts

import app.module.data.SimpleItemData
import app.module.data.ThreeRowItemListModuleData
import app.module.data.TitleModuleData

@Composable
fun ThreeRowItemListModule(data: ThreeRowItemListModuleData) {
    // chunked(3) makes lists of at most three, so 7 items give pages of 3, 3 and 1, a page count
    // of 3. Keying remember on data.items re-chunks only when that list changes. An empty list
    // gives zero pages and no indicator.
    val items = remember(data.items) { data.items.chunked(3) }
    // The pagerState handed to this lambda drives both the pager and the dot indicator, so the two
    // stay on the same page.
    ArkPagerModule(key = data, pageCount = items.size) { pagerState ->
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The end padding (32dp) is larger than the start padding (16dp), so part of the next
            // page stays visible at the trailing edge.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(start = 16.dp, end = 32.dp),
                pageSpacing = 16.dp,
                modifier = Modifier.disableInterceptScroll()
            ) { page ->
                ThreeRowItemListPage(items = items[page])
            }

            Spacer(modifier = Modifier.height(24.dp))

            // With one page, or none, there is nothing to page through, so the indicator is left
            // out.
            if (items.size > 1) {
                // settledPage moves the active dot only after a swipe has finished, not while the
                // user is dragging.
                IndicatorBase.DotIndicator(
                    activeColor = AppColors.instance.gray5,
                    inactiveColor = AppColors.instance.gray17,
                    pageCount = { items.size },
                    currentPage = { pagerState.settledPage },
                    modifier = Modifier.padding(bottom = 24.dp)
                )
            }
        }
    }
}

@Composable
private fun ThreeRowItemListPage(items: List<SimpleItemData>) {
    // A fixed 328dp equals three 104dp images plus two 8dp gaps (312 + 16). A last page with fewer
    // items therefore keeps the same height as a full page.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.height(328.dp) // 페이지 높이 고정
    ) {
        items.forEach {
            ThreeRowItem(item = it)
        }
    }
}

@Composable
private fun ThreeRowItem(item: SimpleItemData) {
    // navigator may be null. In that case goWeb is skipped, but the tracking event is still sent.
    val navigator = NavigatorLocal.current

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = {
                TrackingManager.instance.trackEvent {
                    // Firebase and Amplitude data are both set inside one trackEvent call, which
                    // runs before navigation.
                    it.configureFirebaseLazy { item.trackingInfo }
                    it.configureAmplitude { item.amplitudeInfo }
                }
                navigator?.goWeb(item.landingUrl)
            }
        )
    ) {
        ThreeRowItemImage(imageUrl = item.imageUrl) // 아이템 이미지
        Spacer(modifier = Modifier.width(16.dp)) // beside spacer
        // The text column stacks 12 + 16 + 4 + 18 + 4 + 18 + 14 = 86dp at most, which is shorter
        // than the 104dp image. The image therefore sets the row height.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp)) // upper spacer
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ThreeRowItemBrandName(brandName = item.brand) // 브랜드 이름
                Spacer(modifier = Modifier.width(4.dp))
                // The tag image is drawn only when tagImgUrl is non-null. The 4dp spacer before it
                // is added either way.
                item.tagImgUrl?.let { tagImgUrl -> ThreeRowItemTagImage(tagImgUrl = tagImgUrl) } // 태그 이미지
            }
            Spacer(modifier = Modifier.height(4.dp))
            ThreeRowItemName(name = item.name) // 아이템 이름
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ThreeRowItemPrice(price = item.sellPrice) // 가격
                Spacer(modifier = Modifier.width(4.dp))
                // Whether the rate appears depends only on discountRate being non-null.
                item.discountRate?.let { discountRate ->
                    ThreeRowItemDiscountRate(discountRate = discountRate)
                } // 할인률
            }
            // The struck-through original price sits on its own line under the price row and is
            // omitted when normalPrice is null.
            item.normalPrice?.let { normalPrice ->
                ThreeRowItemNormalPrice(price = normalPrice)
            } // 정상가
        }
    }
}

@Composable
private fun ThreeRowItemBrandName(brandName: String) {
    Text(
        text = brandName,
        fontWeight = FontWeight.Bold,
        fontSize = getTextDp(12),
        color = AppColors.instance.gray3,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.height(16.dp),
    )
}

@Composable
private fun ThreeRowItemDiscountRate(discountRate: String) {
    // The raw rate gets a percent sign, so "8" is shown as "8%".
    Text(
        text = "${discountRate}%",
        fontWeight = FontWeight.Bold,
        fontSize = getTextDp(13),
        color = AppColors.instance.warmWhiteAlt,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.height(18.dp),
    )
}

@Composable
private fun ThreeRowItemImage(imageUrl: String) {
    ArkImage(
        data = imageUrl,
        modifier = Modifier.size(104.dp),
        backgroundColor = AppColors.instance.black03,
    )
}

@Composable
private fun ThreeRowItemName(name: String) {
    // The height is fixed at 18dp and the width fills the row, so long names are cut to that box
    // with an ellipsis as the overflow style.
    Text(
        text = name,
        fontWeight = FontWeight.Normal,
        fontSize = getTextDp(13),
        overflow = TextOverflow.Ellipsis,
        color = AppColors.instance.gray6,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier
            .height(18.dp)
            .fillMaxWidth()
    )
}

@Composable
private fun ThreeRowItemNormalPrice(price: String) {
    // The line-through decoration marks this value as the pre-discount price.
    Text(
        text = price.formatNumberString(),
        fontWeight = FontWeight.Normal,
        fontSize = getTextDp(11),
        overflow = TextOverflow.Ellipsis,
        color = AppColors.instance.gray8,
        fontFamily = AppFonts.fontFamily,
        textDecoration = TextDecoration.LineThrough,
        modifier = Modifier.height(14.dp)
    )
}

@Composable
private fun ThreeRowItemPrice(price: String) {
    Text(
        text = price.formatNumberString(),
        fontWeight = FontWeight.Bold,
        fontSize = getTextDp(13),
        color = AppColors.instance.gray3,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.height(18.dp)
    )
}

@Composable
private fun ThreeRowItemTagImage(tagImgUrl: String) {
    ArkImage(
        data = tagImgUrl,
        modifier = Modifier.size(16.dp)
    )
}

@Composable
@Preview(showBackground = true)
private fun ThreeRowItemListModulePreview() {
    // One sample item, copied below to fill the list.
    val simpleItemData = SimpleItemData(
        imageUrl = "",
        brand = "CHANEL",
        name = "샤넬 탑핸들 페이던트 동그리백",
        sellPrice = "4557000",
        discountRate = "8",
        normalPrice = "4950000",
        tagImgUrl = null,
        landingUrl = "",
        isDisplayDiscountRate = true,
        isSoldOut = false,
    )

    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // A title module is placed above the list, as it would appear on a screen.
        TitleModule(lazyContent = { TitleModuleData(title = "주목할 세일 소식", false, "", "#FFFFFF") })

        // Twelve copies are chunked into four pages of three, so the preview shows four indicator
        // dots.
        val data = ThreeRowItemListModuleData(List(12) { simpleItemData.copy() })
        ThreeRowItemListModule(data)
    }
}

/*
 * Renders a brand pick module as a horizontal pager with one banner page per brand, plus an
 * optional strip of round brand thumbnails above it. The pager state supplied by ArkPagerModule is
 * shared by both. Swiping the pager changes the current page, which moves the strip's selected
 * brand. Tapping a thumbnail animates the pager to that brand. Each banner stacks a tappable
 * square image with overlaid titles over a colored row of at most three item cards. Every tap
 * sends a tracking event first and then, where a navigator is present, opens a landing URL.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.data.module.BrandPickV2Item
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import theme2.AppColors
import theme2.AppFonts

@Composable
internal fun BrandPickModuleV2(data: BrandPickV2Data) {
    // ArkPagerModule is given the data and the page count, and hands back the pager state that the
    // thumbnail strip and the pager below both read.
    ArkPagerModule(data, data.brands.size) { pagerState ->
        val scope = rememberCoroutineScope()
        // Deriving the brand from currentPage lets readers of currentBrand recompose only when the
        // resulting brand changes, not on every pager state change.
        val currentBrand = remember {
            derivedStateOf { data.brands[pagerState.currentPage] }
        }

        Column {
            // With a single brand there is nothing to choose between, so the thumbnail strip is
            // shown only for two or more brands.
            if (data.brands.size > 1) {
                BrandPickThumbnailList(
                    brands = data.brands,
                    selected = currentBrand.value,
                    onItemClick = { brand ->
                        val index = data.brands.indexOfFirst { it.brandName == brand.brandName }
                        if (index != -1) {
                            // animateScrollToPage suspends, so it runs in a scope tied to this
                            // composition rather than inside the click callback itself.
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    }
                )
            }

            // Page index i renders data.brands[i]; the page count passed to ArkPagerModule keeps
            // indices within the list.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.disableInterceptScroll(),
                pageContent = { index ->
                    BrandPickBanner(brand = data.brands[index])
                }
            )
        }
    }
}

/**
 * Builds two sample brands from one blank template via copy, each with three items, one of which
 * carries a discount rate. It renders them under the title module.
 */
@Composable
private fun BrandPickModuleV2Preview() {
    val brand = BrandPickV2Brand(
        brandName = "",
        thumbnailImageUrl = "",
        imageUrl = "",
        landingUrl = "",
        backgroundColor = "",
        items = emptyList(),
        subTitle = "",
        trackingInfo = null,
        amplitudeInfo = null,
        thumbnailTrackingInfo = null,
        isSelected = false,
    )
    val item = BrandPickV2Item(
        title = "",
        imageUrl = "",
        price = "",
        discountRate = "",
        itemLandingUrl = "",
        isDisplayDiscountRate = null,
    )
    val brands = listOf(
        brand.copy(
            brandName = "courrèges",
            subTitle = "시크하고 자유분방한 감성",
            backgroundColor = "#372c2d",
            items = listOf(
                item.copy(title = "courrèges item", price = "682000", discountRate = "20"),
                item.copy(title = "courrèges item", price = "732000"),
                item.copy(title = "courrèges item", price = "428400"),
            ),
        ),
        brand.copy(
            brandName = "GANNI",
            subTitle = "SHOP Fill & Feel [ GANNI ]",
            backgroundColor = "#0e3248",
            items = listOf(
                item.copy(title = "GANNI item", price = "341500"),
                item.copy(title = "GANNI item", price = "202000"),
                item.copy(title = "GANNI item", price = "392000"),
            ),
        )
    )

    Column{
        TitleModule(lazyContent = BrandPickTitleProvider)
        BrandPickModuleV2(data = BrandPickV2Data(brands = brands))
    }
}

/**
 * A horizontal strip of brand thumbnails; selected drives its auto-scroll, and onItemClick reports
 * which brand was tapped.
 */
@Composable
private fun BrandPickThumbnailList(
    brands: List<BrandPickV2Brand>,
    selected: BrandPickV2Brand?,
    onItemClick: (brand: BrandPickV2Brand) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keep the selected brand's thumbnail scrolled into view.
    LaunchedEffect(selected) {
        // Matches by brandName like the pager callback; if selected is null or has no match, the
        // index is -1 and the scroll position is left alone.
        val index = brands.indexOfFirst { it.brandName == selected?.brandName }
        if (index != -1) {
            // Because the effect is keyed on selected, a new selection cancels any scroll
            // animation still running for the previous one.
            listState.animateScrollToItem(index)
        }
    }

    val flingBehavior = rememberSpeedLimitedFlingBehavior()

    LazyRow(
        modifier = Modifier.fillMaxWidth().disableInterceptScroll(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        flingBehavior = flingBehavior
    ) {
        // Each cell is rendered through a BrandPickThumbnailItemLambda built with the full list,
        // the selection and the click callback, then given this item scope and the cell index.
        items(
            count = brands.size,
            itemContent = { index ->
                BrandPickThumbnailItemLambda(brands, selected, onItemClick).renderThumbnailItem(this, index)
            }
        )
    }
}

/**
 * One thumbnail cell: a tap sends a promo tracking event and then calls onClick with the brand.
 * Dimming depends on brand.isSelected, not on the strip's selected parameter.
 */
@Composable
internal fun BrandPickThumbnailItem(
    brand: BrandPickV2Brand,
    onClick: (brand: BrandPickV2Brand) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .alpha(if (brand.isSelected) 1.0f else 0.3f)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    TrackingManager.instance.trackEvent(BrandPickPromoTrackingLambda(brand = brand))
                    onClick(brand)
                }
            ),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandPickThumbnailItemImage(url = brand.thumbnailImageUrl)
        BrandPickThumbnailItemTitle(brand.brandName)
    }
}

@Composable
private fun BrandPickThumbnailItemTitle(title: String) {
    Text(
        modifier = Modifier
            .width(64.dp)
            .height(16.dp),
        text = title,
        fontFamily = AppFonts.fontFamily,
        fontSize = 12.getTextDp(),
        fontWeight = FontWeight.Normal,
        color = AppColors.instance.gray3,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun BrandPickThumbnailItemImage(url: String) {
    // Clipping a 56dp square with a 28dp corner radius yields a circle. The gray spacer underneath
    // fills it wherever the image draws nothing.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(28.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Spacer(
            modifier = Modifier
                .size(56.dp)
                .background(AppColors.instance.gray22)
        )

        ArkImage(
            data = url,
            modifier = Modifier
                .size(56.dp)
        )
    }
}

/**
 * One pager page: the square banner image with subtitle, name and arrow overlaid at its bottom,
 * followed by the brand's item row.
 */
@Composable
internal fun BrandPickBanner(brand: BrandPickV2Brand) {
    val interactionSource = remember { MutableInteractionSource() }
    val navigator = NavigatorLocal.navigator.current

    Column {
        // Tracking is sent before navigation; if no navigator is provided, the tap is still
        // tracked but nothing opens.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        TrackingManager.instance.trackEvent(BrandPickTrackingLambda(brand = brand))
                        navigator?.goWeb(brand.landingUrl)
                    }
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            BrandPickBannerImage(brand.imageUrl)

            // The enclosing Box aligns BottomCenter, so this row sits on the lower edge of the
            // image, inset 32dp from the bottom and 24dp from the sides.
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // weight(1f) gives the text column all width left after the arrow, so the arrow
                // stays at the right edge and long text ellipsizes instead.
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    BrandPickBannerSubTitle(text = brand.subTitle)
                    BrandPickBannerTitle(text = brand.brandName)
                }

                Box(
                    modifier = Modifier.padding(bottom = 8.dp),
                    contentAlignment = Alignment.TopStart,
                ) { BrandPickBannerArrowIcon() }
            }
        }

        // The row background is parsed from the brand's color string, e.g. "#372c2d" in the
        // preview.
        BrandPickItemList(items = brand.items, backgroundColor = Color(ColorParser.parseColor(brand.backgroundColor)))
    }
}

@Composable
private fun BrandPickBannerImage(url: String) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        ArkImage(
            data = url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop,
        )

        // Drawn after the photo and with the same full-width square size, the overlay drawable
        // covers it exactly.
        Image(
            painter = painterResource(id = R.drawable.imageOverlay),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
        )
    }
}

@Composable
private fun BrandPickBannerSubTitle(text: String) {
    // The fixed 20dp height with ellipsis keeps the banner layout stable regardless of subtitle
    // length.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        text = text,
        fontFamily = AppFonts.fontFamily,
        fontSize = 14.getTextDp(),
        fontWeight = FontWeight.Normal,
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun BrandPickBannerTitle(text: String) {
    // Like the subtitle, the name is held to one fixed-height line (34dp) and ellipsized.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp),
        text = text,
        fontFamily = AppFonts.fontFamily,
        fontSize = 26.getTextDp(),
        fontWeight = FontWeight.Bold,
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun BrandPickBannerArrowIcon() {
    Icon(
        painter = painterResource(id = R.drawable.arrowIcon),
        contentDescription = null,
        modifier = Modifier
            .width(40.dp)
            .height(10.dp),
        tint = Color.White,
    )
}

@Composable
private fun BrandPickItemList(items: List<BrandPickV2Item>, backgroundColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // At most three items are shown; fewer items simply leave the rest of the row empty, since
        // each card keeps its one-third width.
        items.take(3).forEach { item ->
            BrandPickItem(item = item)
        }
    }
}

@Composable
private fun BrandPickItem(item: BrandPickV2Item) {
    val interactionSource = remember { MutableInteractionSource() }
    val navigator = NavigatorLocal.navigator.current

    // Three items per row after 48dp of horizontal padding and spacing.
    val width = ((LocalConfiguration.current.screenWidthDp - 48).toFloat() / 3f).dp
    // For example, on a 360dp-wide screen each card is (360 - 48) / 3 = 104dp wide.
    Column(
        modifier = Modifier
            .width(width)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    TrackingManager.instance.trackEvent(BrandPickGroupTrackingLambda(item = item))
                    navigator?.goWeb(item.itemLandingUrl)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BrandPickItemImage(url = item.imageUrl)
        Spacer(modifier = Modifier.height(10.dp))
        BrandPickItemName(name = item.title)
        Spacer(modifier = Modifier.height(2.dp))
        // Whether the discount label appears is decided by item.hasDiscount(), not by discountRate
        // being present.
        BrandPickItemPriceInfo(hasDiscount = item.hasDiscount(), price = item.price, discountRate = item.discountRate)
    }
}

@Composable
private fun BrandPickItemImage(url: String) {
    // The white background shows behind the square image area wherever the image does not cover
    // it.
    ArkImage(
        data = url,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(Color.White),
    )
}

@Composable
private fun BrandPickItemName(name: String) {
    Text(
        modifier = Modifier
            .height(16.dp),
        text = name,
        fontFamily = AppFonts.fontFamily,
        fontSize = 12.getTextDp(),
        fontWeight = FontWeight.Normal,
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun BrandPickItemPriceInfo(hasDiscount: Boolean, price: String, discountRate: String?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (hasDiscount) {
            // The rate string gets a percent sign appended, e.g. "20" becomes "20%", with a 4dp
            // gap before the price.
            Text(
                modifier = Modifier.height(18.dp),
                text = "$discountRate%",
                fontFamily = AppFonts.fontFamily,
                fontSize = 13.getTextDp(),
                fontWeight = FontWeight.Bold,
                color = AppColors.instance.cardBackground,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        // The raw price string is formatted by formatNumberString before display and is always
        // shown, with or without a discount.
        Text(
            modifier = Modifier.height(18.dp),
            text = price.formatNumberString(),
            fontFamily = AppFonts.fontFamily,
            fontSize = 13.getTextDp(),
            fontWeight = FontWeight.Bold,
            color = Color.White,
        )
    }
}

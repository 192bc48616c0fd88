/*
 * Renders a search-results module: a title row above a horizontally scrolling strip of recommended
 * product cards. SearchRecommendItemListModule places one SearchRecommendItem per model item in a
 * LazyRow that scrolls with the list state ArkLazyListModule supplies. Each card splits its item
 * model across the private ItemImage, BrandName, ProductName and PriceInfo composables. Null
 * image, brand, title and price strings become empty strings before they reach those composables,
 * and a tap opens the item's redirect link through the NavigationRouter read from NavigatorLocal.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.data.module.RecoPickItemModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import app.module.data.TitleModuleData
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SearchRecommendItemListModule(model: SRPRecommendItemListModel) {
    // The row's scroll state is not created here; it is the listState this wrapper passes in, so
    // scroll position is handled outside this composable.
    ArkLazyListModule(model) { listState ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleModule {
                // The title comes from the model, and the all button is turned off for this
                // module.
                TitleModuleData(
                    title = model.title,
                    isAllBtnExposed = false,
                    landingUrl = "",
                    background = "#FFFFFF"
                )
            }
            // Content is inset 16dp at both ends of the row, with 8dp between cards; the row's
            // modifier and fling behavior come from project helpers.
            LazyRow(
                modifier = Modifier
                    .disableInterceptScroll(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
                state = listState,
                flingBehavior = rememberSpeedLimitedFlingBehavior(),
            ) {
                // Cards are looked up by position in model.items and no key is supplied, so each
                // slot is identified only by its index.
                items(model.items.size) { index ->
                    SearchRecommendItem(model = model.items[index])
                }
            }
        }
    }
}

@Composable
private fun SearchRecommendItem(model: RecoPickItemModel) {
    // The router is nullable; when none is provided, taps still show the ripple but navigate
    // nowhere.
    val navigationRouter: NavigationRouter? = NavigatorLocal.current
    // Remembering the interaction source keeps one instance across recompositions, so the ripple's
    // press state is not reset while the card redraws.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .width(140.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    model.clicklog_redirect_link?.let {
                        // Navigation happens only when both the redirect link and the router are
                        // non-null.
                        navigationRouter?.goWeb(it)
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card is a vertical stack of image, brand, name and price, separated by 10dp, 2dp and
        // 4dp spacers.
        ItemImage(src = model.image?.src.orEmpty())
        Spacer(modifier = Modifier.size(10.dp))
        BrandName(model.brand.orEmpty())
        Spacer(modifier = Modifier.size(2.dp))
        ProductName(model.title.orEmpty())
        Spacer(modifier = Modifier.size(4.dp))
        PriceInfo(
            shouldShowDiscountRate = model.shouldShowDiscountRate,
            price = model.price.orEmpty(),
            discountRate = model.discountRate
        )
    }
}

@Composable
private fun ItemImage(src: String) {
    // The image fills the 140dp card width and aspectRatio(1f) makes it square, so it is 140 by
    // 140dp, with the background color showing behind it.
    ArkImage(
        data = src,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        backgroundColor = AppColors.instance.imageBackground
    )
}

@Composable
private fun BrandName(brand: String) {
    // The brand sits in a fixed 16dp slot. wrapContentHeight lets the text measure at its own
    // height and centres it in that slot. Turning off includeFontPadding removes the extra
    // platform padding so the glyphs sit as the slot expects.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .wrapContentHeight(),
        text = brand,
        fontSize = getTextDp(12),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        color = AppColors.instance.brandNameColor,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

@Composable
private fun ProductName(title: String) {
    // Same 16dp slot as the brand, but limited to one line, so a long title is cut off with an
    // ellipsis.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .wrapContentHeight(),
        text = title,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        color = AppColors.instance.productNameColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

@Composable
private fun PriceInfo(shouldShowDiscountRate: Boolean, price: String, discountRate: String?) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // The discount text is shown only when the flag is true and is built by appending a
        // percent sign; for example, a discountRate of "15" shows "15%", followed by a 4dp gap
        // before the price.
        if (shouldShowDiscountRate) {
            Text(
                modifier = Modifier
                    .height(16.dp)
                    .wrapContentHeight(),
                text = discountRate + "%",
                fontSize = getTextDp(13),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                color = AppColors.instance.discountColor,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Spacer(modifier = Modifier.size(4.dp))
        }
        // The price is always shown, formatted by formatNumberString, and uses the brand name
        // color rather than the discount color.
        Text(
            modifier = Modifier
                .height(16.dp)
                .wrapContentHeight(),
            text = price.formatNumberString(),
            fontSize = getTextDp(13),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            color = AppColors.instance.brandNameColor,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

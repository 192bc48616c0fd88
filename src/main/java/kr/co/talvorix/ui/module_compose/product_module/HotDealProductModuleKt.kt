/*
 * Draws a hot-deal product card in Compose: a square image with a remaining-date badge over its
 * top-left corner, then brand, name, a large discount rate beside the struck-through normal price
 * and the sell price, and an optional wrapping row of colored tags. The public composable turns
 * each nullable text field of the module data into an empty string and hands it to a small private
 * composable that fixes that piece's height, font and color. A tap anywhere on the card first
 * sends tracking through TrackingManager and then opens the landing URL through the navigator from
 * the composition local. A private preview lays out two copies of sample data in a two-column
 * grid.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.ItemTag
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.NavigatorLocal

import app.module.data.HotDealProductModuleData

import theme2.AppColors
import theme2.AppFonts

@Composable
fun HotDealProductModule(
    moduleData: HotDealProductModuleData
) {
    // The navigator comes from a composition local and may be null, so goWeb below uses a safe
    // call and the tap only tracks when no navigator is provided.
    val navigator = NavigatorLocal.navigator.current
    Column(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple()
        ) {
            // Tracking runs on every tap, before navigation and even when landingUrl is null;
            // Firebase and Amplitude each get a lambda that returns their part of the module data.
            TrackingManager.instance.trackEvent {
                it.configureFirebaseLazy { moduleData.trackingInfo }
                it.configureAmplitude { moduleData.amplitudeInfo }
            }
            // Only a null URL skips navigation; an empty string is not null, so goWeb would still
            // be called with it.
            moduleData.landingUrl?.let { url ->
                navigator?.goWeb(url)
            }
        }
    ) {
        // Children of a Box are drawn in order, so the badge declared after the image is painted
        // on top of it at the top-left corner.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            HotDealProductImage(imageUrl = moduleData.imageUrl.orEmpty())
            HotDealProductRemainDate(date = moduleData.displayRemainDate.orEmpty())
        }
        Spacer(modifier = Modifier.height(10.dp))
        HotDealProductBrand(brand = moduleData.brand.orEmpty())
        Spacer(modifier = Modifier.height(4.dp))
        HotDealProductName(name = moduleData.name.orEmpty())
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            HotDealProductDiscountRate(discountRate = moduleData.discountRate.orEmpty())
            // The 2dp top padding lowers the price column against the taller discount text beside
            // it in the Row.
            Column(
                modifier = Modifier.padding(top = 2.dp)
            ) {
                HotDealProductNormalPrice(normalPrice = moduleData.normalPrice.orEmpty())
                HotDealProductPrice(price = moduleData.sellPrice.orEmpty())
            }
        }
        // The spacer and tag row are added only when tags exist, so a null or empty list leaves no
        // 6dp gap; after this check the list is passed as non-null.
        if (!moduleData.tagList.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            HotDealProductTagList(tagList = moduleData.tagList)
        }
        // This trailing gap sits inside the clickable column, so it is part of the tap area.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun HotDealProductBrand(brand: String) {
    // A fixed 16dp height keeps the brand line the same height on every card, whatever its text.
    Text(
        text = brand,
        modifier = Modifier.height(16.dp),
        color = AppColors.instance.gray3,
        fontSize = getTextDp(12),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun HotDealProductDiscountRate(discountRate: String) {
    Row(verticalAlignment = Alignment.Top) {
        // With font padding turned off, the 28sp number fits its 34dp box with just a 1dp top
        // offset.
        Text(
            text = discountRate,
            modifier = Modifier
                .height(34.dp)
                .padding(top = 1.dp),
            color = AppColors.instance.warmWhiteAlt,
            fontSize = getTextDp(28),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
        // The smaller "%" gets 14dp of top padding and a 16dp height, so it ends 30dp down, next
        // to the lower part of the large number.
        Text(
            text = "%",
            modifier = Modifier
                .padding(top = 14.dp)
                .height(16.dp),
            color = AppColors.instance.warmWhiteAlt,
            fontSize = getTextDp(13),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily
        )
    }
}

@Composable
private fun HotDealProductImage(imageUrl: String) {
    // aspectRatio(1f) makes the height equal to the width the card is given; for example, a
    // 160dp-wide grid cell gives a 160dp-tall image.
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        backgroundColor = AppColors.instance.black03
    )
}

@Composable
private fun HotDealProductName(name: String) {
    // Ellipsis marks text that overflows the fixed 18dp line.
    Text(
        text = name,
        modifier = Modifier.height(18.dp),
        color = AppColors.instance.gray6,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun HotDealProductNormalPrice(normalPrice: String) {
    // The price arrives as a raw number string and is shown only after formatNumberString; the
    // line-through marks it as the price before the discount.
    Text(
        text = normalPrice.formatNumberString(),
        modifier = Modifier.height(12.dp),
        color = AppColors.instance.gray12,
        fontSize = getTextDp(10),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        textDecoration = TextDecoration.LineThrough
    )
}

@Composable
private fun HotDealProductPrice(price: String) {
    // The sell price is formatted the same way as the normal price but drawn bold and darker,
    // directly under it.
    Text(
        text = price.formatNumberString(),
        modifier = Modifier.height(16.dp),
        color = AppColors.instance.gray3,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun HotDealProductRemainDate(date: String) {
    // The badge has a fixed 52x22dp size with the date text centered, so longer text has no room
    // to grow.
    Box(
        modifier = Modifier
            .width(52.dp)
            .height(22.dp)
            .background(AppColors.instance.gray5),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date,
            color = Color.White,
            fontSize = getTextDp(11),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )
    }
}

@Composable
private fun HotDealProductTagItem(item: ItemTag) {
    // Each color string goes through ColorParser.parseColor into an int for Color; background and
    // border share the 2dp rounded shape so the outline follows the fill, and the horizontal
    // padding comes after both so the fill extends under it.
    Box(
        modifier = Modifier
            .height(18.dp)
            .background(
                color = Color(ColorParser.parseColor(item.bgColor)),
                shape = RoundedCornerShape(2.dp)
            )
            .border(
                width = 1.dp,
                color = Color(ColorParser.parseColor(item.borderColor)),
                shape = RoundedCornerShape(2.dp)
            )
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // The 1dp bottom padding moves the 9sp title slightly up inside the 18dp chip.
        Text(
            modifier = Modifier.padding(bottom = 1.dp),
            text = item.title,
            color = Color(ColorParser.parseColor(item.textColor)),
            fontSize = getTextDp(9),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HotDealProductTagList(tagList: List<ItemTag>) {
    // FlowRow is opted into as an experimental layout API; it wraps tags onto a new line when they
    // exceed the card width and keeps 3dp between chips.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalArrangement = Arrangement.Top
    ) {
        for (item in tagList) {
            HotDealProductTagItem(item)
        }
    }
}

/**
 * Builds one sample item with a single tag and shows it twice in a two-column grid with 16dp side
 * padding and 8dp between columns.
 */
@Composable
private fun HotDealProductModulePreview() {
    val moduleData = HotDealProductModuleData(
        brand = "CHANEL",
        imageUrl = "",
        landingUrl = "",
        name = "클래식 캐비어 WOC 블랙 금장",
        displayRemainDate = "3일 남음",
        normalPrice = "5800000",
        discountRate = "13",
        sellPrice = "5048000",
        categoryKey = "",
        isSoldOut = false,
        spacingInfo = null,
        tagList = listOf(
            ItemTag(
                title = "품절임박",
                bgColor = "#F52644",
                textColor = "#FFFFFF",
                borderColor = "#FCBDC7"
            )
        ),
        trackingInfo = null
    )
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(2) {
            // copy() gives each grid cell its own instance with the same values.
            HotDealProductModule(moduleData = moduleData.copy())
        }
    }
}

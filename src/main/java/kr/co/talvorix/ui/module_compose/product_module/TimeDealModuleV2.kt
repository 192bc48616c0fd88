/*
 * Renders a time-deal product module. Each deal card shows a square image, a live countdown next
 * to the discount rate, and the brand, name and price, and a tap records a tracking event before
 * opening the card's landing URL. TimeDealModuleV2 lays out a title and a LazyRow over
 * TimeDealV2Data.items. TimeDealPager shows the same card once per page of a HorizontalPager,
 * copying each older item into TimeDealItemV2Data so both paths share TimeDealItem. Each card
 * keeps its own countdown state, recomputed from the parsed end time every 200 ms while composed,
 * and formatRemainTime turns that value into text.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

import kotlinx.coroutines.delay

import kr.co.talvorix.R
import androidx.compose.foundation.pager.HorizontalPager
import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.parseEndTimeMillis
import kr.co.talvorix.etc.extension.twoDigits
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.view.compose.columnSpace
import kr.co.talvorix.view.compose.rowSpace

import theme2.AppColors
import theme2.AppFonts

import app.module.data.TimeDealData
import app.module.data.TimeDealItemV2Data
import app.module.data.TimeDealV2Data

@Composable
fun TimeDealModuleV2(
    data: TimeDealV2Data,
) {
    // The module is keyed on the whole data object and hands in the LazyListState that the row
    // below uses, so the row's scroll state comes from the module rather than being remembered
    // here.
    ArkLazyListModule(
        key = data
    ) { listState ->
        Column(
            modifier = Modifier
                .disableInterceptScroll()
                .fillMaxWidth()
                .background(color = Color(ColorParser.parseColor(data.backgroundColor)))
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title gets the same background string as this Column. As a ColumnScope
            // extension, its spacers and text stack vertically inside this Column.
            TimeDealTitle(data.backgroundColor, data.title)

            LazyRow(
                modifier = Modifier.disableInterceptScroll(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Items are addressed by index with no explicit key, so each slot is bound to a
                // position in data.items rather than to a particular item.
                items(data.items.size) { idx ->
                    TimeDealItem(item = data.items[idx])
                }
            }
        }
    }
}

@Composable
private fun TimeDealItem(item: TimeDealItemV2Data) {
    // The navigator is nullable. When none is provided, a tap still records tracking, but the safe
    // call on goWeb skips navigation.
    val navigator = NavigatorLocal.current
    // The interaction source is remembered so the same instance, and its ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Card width scales to 200/360 of the screen width: a 360 dp screen gives 200 dp and a 411 dp
    // screen gives about 228 dp.
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 200f / 360f).dp

    Column(
        modifier = Modifier
            .width(screenWidth)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    TrackingManager.instance.trackEvent {
                        // Tracking is configured inside trackEvent, which runs before goWeb, so
                        // the event is issued ahead of navigation.
                        configureFirebaseLazy { item.trackingInfo }
                        configureAmplitude { item.amplitudeInfo }
                    }

                    navigator?.goWeb(item.landingUrl)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimeDealItemImage(item.imageUrl)
        // Only endTime and discountRate feed the countdown strip; the rest of the item goes to the
        // description block.
        TimeDealItemRemainTimeAndDiscount(item.endTime, item.discountRate)
        TimeDealItemDescription(item)
    }
}

@Composable
private fun TimeDealItemImage(imageUrl: String) {
    // The image fills the card width and aspectRatio(1f) makes it square. The white background
    // shows wherever the image does not cover.
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(AppColors.instance.white),
    )
}

@Composable
private fun TimeDealItemRemainTimeAndDiscount(endTime: String, discountRate: String) {
    // Parsing is keyed on endTime, so the string is parsed again only when it changes, not on
    // every recomposition.
    val endTimeMillis = remember(endTime) { parseEndTimeMillis(endTime) }
    // The state is keyed on endTimeMillis, so a new end time resets it. Its initial value is
    // computed at once, so the first frame shows a real countdown before the effect starts
    // ticking.
    var remainMillis by remember(endTimeMillis) {
        mutableLongStateOf(endTimeMillis - Date().time)
    }

    // Refresh the remaining time every 200 ms
    LaunchedEffect(endTimeMillis) {
        // The loop ends only when the effect is cancelled: when this composable leaves
        // composition, or when endTimeMillis changes and the effect restarts with the new value.
        repeat(Int.MAX_VALUE) {
            // The value keeps ticking and goes negative after the deadline; formatRemainTime
            // treats anything at or below zero as closed.
            remainMillis = endTimeMillis - Date().time
            delay(200)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(AppColors.instance.gray2)
            .padding(start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so its null contentDescription keeps it out of accessibility
        // output.
        Image(
            painter = painterResource(R.drawable.icRemainTime),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))

        // weight(1f) gives the countdown all leftover width, which pushes the discount text to the
        // row's end.
        Text(
            text = formatRemainTime(remainMillis),
            modifier = Modifier.weight(1f),
            color = AppColors.instance.white,
            fontSize = getTextDp(14),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // The rate is shown as given with a percent sign appended, so "44" becomes "44%".
        Text(
            text = "$discountRate%",
            color = AppColors.instance.warmWhiteAlt,
            fontSize = getTextDp(16),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
private fun TimeDealItemDescription(item: TimeDealItemV2Data) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Brand Text
        TimeDealItemBrand(item.brand)

        // The spacers are 2 dp between brand and name and 4 dp before the price row.
        columnSpace(height = 2.dp)

        TimeDealItemName(item.name)

        columnSpace(height = 4.dp)

        TimeDealItemPrice(item.sellPrice, item.normalPrice)
    }
}

@Composable
private fun TimeDealItemBrand(brand: String) {
    // The font size argument uses integer division, and 26 / 2 passes exactly 13.
    Text(
        modifier = Modifier.height(18.dp),
        text = brand,
        color = AppColors.instance.gray3,
        fontSize = getTextDp(26 / 2),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

@Composable
private fun TimeDealItemName(name: String) {
    Text(
        modifier = Modifier.height(18.dp),
        text = name,
        color = AppColors.instance.gray6,
        fontSize = getTextDp(26 / 2),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

@Composable
private fun TimeDealItemPrice(sellPrice: String, normalPrice: String) {
    // Bottom alignment lines up the 18 dp sell price and the 16 dp normal price along their bottom
    // edges.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both prices arrive as strings and go through formatNumberString before display.
        Text(
            modifier = Modifier.height(18.dp),
            text = sellPrice.formatNumberString(),
            color = AppColors.instance.gray3,
            fontSize = getTextDp(30 / 2),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        rowSpace(width = 4.dp)
        // The normal price is drawn smaller, in a lighter grey and with a line-through, marking it
        // as the pre-discount figure.
        Text(
            modifier = Modifier.height(16.dp),
            text = normalPrice.formatNumberString(),
            color = AppColors.instance.gray8,
            fontSize = getTextDp(24 / 2),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(
                textDecoration = TextDecoration.LineThrough,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

@Composable
private fun ColumnScope.TimeDealTitle(
    backgroundColor: String,
    title: String
) {
    // The title block adds 32 dp above and 20 dp below the 30 dp title line.
    columnSpace(height = 32.dp)

    // height(30.dp) fixes the slot, and wrapContentHeight then lets the text take its own height,
    // centred vertically in that slot. maxLines = 1 with Ellipsis truncates long titles on a
    // single line.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .wrapContentHeight()
            .background(Color(ColorParser.parseColor(backgroundColor))),
        text = title,
        color = AppColors.instance.gray3,
        fontSize = getTextDp(48 / 2),
        fontFamily = FontFamily(Font(R.font.titleFont)),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )

    columnSpace(height = 20.dp)
}

/**
 * Returns a fixed closing label when no time remains. Otherwise it returns hours, minutes and
 * seconds as two-digit fields joined by " : ". For example, 3,725,000 ms gives 1 h, 2 min and 5 s,
 * shown as "01 : 02 : 05".
 */
private fun formatRemainTime(remainMillis: Long): String {
    return if (remainMillis <= 0L) {
        "마감"
    } else {
        // Hours are taken modulo 24, and minutes and seconds modulo 60, each from the total
        // milliseconds.
        val hours = (remainMillis / 3_600_000) % 24
        val mins = (remainMillis / 60_000) % 60
        val secs = (remainMillis / 1_000) % 60

        "${hours.twoDigits()} : ${mins.twoDigits()} : ${secs.twoDigits()}"
    }
}

@Composable
@Preview
private fun TimeDealModulePreview() {
    // The preview end time is 25 hours after the current UTC time, formatted with a literal Z
    // suffix.
    val endTime = LocalDateTime.now(ZoneId.of("Etc/UTC"))
        .plusHours(25)
        .formatDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'")

    // This one item is copied five times below so the preview row has enough cards to scroll.
    val itemData = TimeDealItemV2Data(
        imageUrl = "",
        brand = "A.P.C.",
        name = "사피아노 베티백 크로스백 블랙",
        sellPrice = "250000",
        normalPrice = "450000",
        discountRate = "44",
        endTime = endTime,
        count = 1,
        landingUrl = "",
        saleStatus = false,
        timeAttackImgUrl = ""
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The module is wrapped in a Column only for preview layout; the 16 dp content padding and
        // 12 dp spacing come from TimeDealModuleV2 itself.
        TimeDealModuleV2(
            data = TimeDealV2Data(
                backgroundColor = "#E9F1F2",
                title = "테스트",
                false,
                items = listOf(
                    itemData.copy(),
                    itemData.copy(),
                    itemData.copy(),
                    itemData.copy(),
                    itemData.copy()
                )
            )
        )
    }
}

/**
 * The time deal module of the first version ([TimeDealData]): the same deal cards as
 * [TimeDealModuleV2], one per page of a pager on the module's background colour.
 */
@Composable
fun TimeDealPager(data: TimeDealData) {
    // The page count comes from the item list, so an empty list yields a pager with no pages.
    ArkPagerModule(
        key = data,
        pageCount = data.items.size,
    ) { pagerState ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .disableInterceptScroll()
                .fillMaxWidth()
                .background(color = Color(ColorParser.parseColor(data.backgroundColor)))
                .padding(vertical = 24.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 12.dp,
        ) { page ->
            val item = data.items[page]
            // Fields are passed by position, so their order must match TimeDealItemV2Data's
            // constructor parameters exactly. A reordered parameter of the same type would be
            // filled silently with the wrong value.
            TimeDealItem(
                item = TimeDealItemV2Data(
                    item.imageUrl, item.brand, item.name, item.sellPrice, item.normalPrice,
                    item.discountRate, item.endTime, item.count, item.landingUrl, item.saleStatus,
                    item.timeAttackImgUrl, item.trackingInfo, item.amplitudeInfo,
                ),
            )
        }
    }
}

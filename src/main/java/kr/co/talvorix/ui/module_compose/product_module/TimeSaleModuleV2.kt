/*
 * Renders a time-sale carousel whose backdrop, title, description and countdown follow the item
 * under the pager's current page. TimeSaleModuleV2 drives an endlessly paging pager and maps each
 * virtual page to a real item by modulo. It keeps the selected item in state, refreshed whenever
 * the current page changes, and advances one page every three seconds unless the user is dragging.
 * Each card sends tracking data for its item, then opens the item's landing URL, and its discount
 * badge pulses in only on the current page. TimeSaleRemainTime polls the clock every 200 ms to
 * keep the countdown live.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.module.data.TimeSaleItemV2Data
import app.module.data.TimeSaleModuleV2Data
import kotlinx.coroutines.delay
import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Date
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.toDays
import kr.co.talvorix.etc.extension.toHours
import kr.co.talvorix.etc.extension.toMinutes
import kr.co.talvorix.etc.extension.toSeconds
import kr.co.talvorix.etc.extension.twoDigits
import kr.co.talvorix.etc.extension.toEndMillis
import kr.co.talvorix.etc.util.PagerUtils
import theme2.AppColors
import theme2.AppFonts
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import app.module.data.ContentKind

@Composable
fun TimeSaleModuleV2(data: TimeSaleModuleV2Data) {
    // The pager state comes from ArkPagerModule, with pages running to
    // PagerUtils.INFINITE_PAGE_COUNT. Every use below folds the virtual page back onto the item
    // list.
    ArkPagerModule(
        key = data,
        pageCount = PagerUtils.INFINITE_PAGE_COUNT,
        initialPage = PagerUtils.getCenteredStartIndex(data.items),
    ) { pagerState ->
        val itemCount = remember(data) { data.items.size }
        val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

        // Starts as the first item, or null for an empty list. The effect below overwrites it on
        // first composition with the item for the initial page, and again on every page change.
        // Each change recolours the backdrop and swaps the title, description and countdown.
        val selectedItem = remember { mutableStateOf<TimeSaleItemV2Data?>(data.items.firstOrNull()) }

        LaunchedEffect(pagerState.currentPage) {
            // The modulo turns the virtual page index into a real item index; for 6 items, page 14
            // maps to item 2. An empty list leaves no item selected.
            selectedItem.value = data.items.getOrNull(pagerState.currentPage % maxOf(1, itemCount))
        }

        // ---------------- 자동 스크롤 ----------------
        if (!isDragged) {
            // Keyed on Unit, this loop starts once each time it enters composition. Starting a
            // drag makes isDragged true and removes the effect, which cancels the loop. Releasing
            // the drag starts a fresh loop that waits a full three seconds before the next
            // advance.
            LaunchedEffect(Unit) {
                while (true) {
                    delay(3000L)
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }

        // The background colour and the whole header read selectedItem, so they change only after
        // the effect above reacts to a new current page.
        Column(
            modifier = Modifier
                .background(Color(ColorParser.parseColor(selectedItem.value?.backgroundColor)))
                .padding(vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TimeSaleTitle(
                kind = selectedItem.value?.titleType,
                text = selectedItem.value?.title,
                imageUrl = selectedItem.value?.titleImageUrl
            )
            Spacer(modifier = Modifier.height(4.dp))
            TimeSaleDescription(selectedItem.value?.description)
            Spacer(modifier = Modifier.height(8.dp))
            // With no selected item the deadline is null, which TimeSaleRemainTime turns into an
            // end time of zero and shows as ended.
            TimeSaleRemainTime(
                selectedItem.value?.endTime,
                Color(ColorParser.parseColor(selectedItem.value?.timeTextColor))
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each virtual page folds onto an item. With an empty list, maxOf keeps the divisor at
            // 1 and getOrNull returns null, so no card is drawn.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.disableInterceptScroll(),
                contentPadding = PaddingValues(horizontal = 24.dp),
                pageSpacing = 12.dp
            ) { page ->
                data.items.getOrNull(page % maxOf(1, itemCount))?.let {
                    // This compares raw virtual pages, not item indexes. So only the card on the
                    // current page counts as selected, even where the same item repeats on other
                    // pages.
                    TimeSaleItem(it, page == pagerState.currentPage)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Both values are passed as lambdas, so the indicator reads them when it draws. With 6
            // items and current page 14, the bar shows position 2 of 6.
            IndicatorBase.BarIndicator(
                modifier = Modifier.padding(horizontal = 40.dp),
                currentPage = { pagerState.currentPage % maxOf(1, itemCount) },
                pageCount = { itemCount },
                barColor = Color.White,
                trackColor = AppColors.indicatorActive
            )
        }
    }
}

@Preview
@Composable
private fun TimeSaleModuleV2Preview() {
    // Builds sample items from one base. item1 ends 25 hours ahead; items 2, 4 and 5 end in 4, 8
    // and 12 hours; items 3 and 6 keep the 25-hour deadline with a different background. Items 5
    // and 6 are sold out.
    val item1 = TimeSaleItemV2Data(
        backgroundColor = "#E1F0F2",
        titleType = ContentKind.TEXT,
        title = "TIME SALE",
        description = "단 3일만 진행하는 초특가 타임세일!",
        normalPrice = "1047000",
        discountRate = "35",
        imageUrl = "",
        titleImageUrl = "",
        landingUrl = "",
        sellPrice = "683000",
        name = "남성 사선완장 클래식 맨투맨 2종",
        brand = "THOM BROWNE",
        endTime = java.time.LocalDateTime.now(java.time.ZoneId.of("Etc/UTC")).plusHours(25).formatDateTime(
            pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        ),
        timeTextColor = "#222222",
        isSoldOut = false,
        trackingInfo = TrackingInfoItem(
            eventType = "",
            parameters = ""
        )
    )

    val item2 =
        item1.copy(
            endTime = java.time.LocalDateTime.now(java.time.ZoneId.of("Etc/UTC")).plusHours(4).formatDateTime(
                pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            isSoldOut = false,
        )

    val item3 =
        item1.copy(
            backgroundColor = "#FAF0E1",
            isSoldOut = false,
        )

    val item4 =
        item1.copy(
            endTime = java.time.LocalDateTime.now(java.time.ZoneId.of("Etc/UTC")).plusHours(8).formatDateTime(
                pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            isSoldOut = false,
        )

    val item5 =
        item1.copy(
            endTime = java.time.LocalDateTime.now(java.time.ZoneId.of("Etc/UTC")).plusHours(12).formatDateTime(
                pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            isSoldOut = true,
        )

    val item6 =
        item1.copy(
            backgroundColor = "#FAF0E1",
            isSoldOut = true,
        )

    // item1 itself is not listed and item3 appears twice, so one item fills two pages of each
    // cycle.
    TimeSaleModuleV2(
        TimeSaleModuleV2Data(
            items = listOf(
                item2,
                item3,
                item4,
                item3,
                item5,
                item6
            )
        )
    )
}

@Composable
private fun TimeSaleTitle(kind: ContentKind?, text: String?, imageUrl: String?) {
    // The box keeps a fixed 30 dp height even when nothing is drawn, so the description and
    // countdown below stay in place as the selected item changes.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(30.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null or any other kind leaves the box empty. A null text with the TEXT kind shows an
        // empty string.
        when (kind) {
            ContentKind.TEXT -> {
                Text(
                    text = text ?: "",
                    color = AppColors.textPrimary,
                    fontSize = 24.getTextDp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
            }

            ContentKind.IMAGE -> {
                ArkImage(
                    data = imageUrl,
                    modifier = Modifier.height(30.dp),
                )
            }

            else -> Unit
        }
    }
}

@Composable
private fun TimeSaleDescription(text: String?) {
    Text(
        text = text ?: "",
        modifier = Modifier.height(22.dp),
        color = AppColors.textPrimary,
        fontSize = 15.getTextDp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleRemainTime(saleDeadline: String?, color: Color) {

    // A null deadline becomes 0, so remainMillis turns negative and the sale-ended text shows.
    val endMillis = remember(key1 = saleDeadline) {
        saleDeadline?.toEndMillis() ?: 0L
    }

    // Keyed on endMillis, so a new deadline rebuilds this state, and the derived strings below,
    // from a fresh deadline-minus-now difference.
    var remainMillis by remember(key1 = endMillis) {
        mutableStateOf(endMillis - Date().time)
    }

    val dayDigit by remember(key1 = endMillis) {
        // Each derived string is recalculated only when remainMillis changes.
        derivedStateOf {
            "D-${remainMillis.toDays()}"
        }
    }

    val hourDigit by remember(key1 = endMillis) {
        derivedStateOf {
            remainMillis.toHours().twoDigits()
        }
    }

    val minuteDigit by remember(key1 = endMillis) {
        derivedStateOf {
            remainMillis.toMinutes().twoDigits()
        }
    }

    val secondDigit by remember(key1 = endMillis) {
        derivedStateOf {
            remainMillis.toSeconds().twoDigits()
        }
    }

    // A fixed width with centred text keeps each field the same size, so the row does not shift as
    // the digits change.
    val digitWidth = 44.dp

    // Refreshes the remaining time every 200 ms, so a passing second shows within 200 ms. The loop
    // is cancelled when this composable leaves or endMillis changes, and a new one starts for the
    // new deadline.
    LaunchedEffect(key1 = endMillis) {
        repeat(Int.MAX_VALUE) {
            remainMillis = endMillis - Date().time
            delay(200)
        }
    }

    Row(
        modifier = Modifier.height(36.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 판매 종료 텍스트 표시
        if (remainMillis < 0L) {
            Text(
                text = "판매 종료",
                modifier = Modifier.padding(top = 2.dp),
                color = color,
                fontSize = 32.getTextDp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        } else {
            // The day prefix and slash appear only when toDays is above zero; otherwise the row
            // starts at the hours field.
            if (remainMillis.toDays() > 0L) {
                Text(
                    text = dayDigit,
                    modifier = Modifier.padding(top = 2.dp),
                    color = color,
                    fontSize = 32.getTextDp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = "/",
                    modifier = Modifier.padding(top = 7.dp),
                    color = color,
                    fontSize = 20.getTextDp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily
                )

                Spacer(modifier = Modifier.width(4.dp))
            }
            // 시, 분, 초는 무조건 표시
            Text(
                text = hourDigit,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .width(digitWidth),
                color = color,
                fontSize = 32.getTextDp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = ":",
                color = color,
                fontSize = 32.getTextDp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = minuteDigit,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .width(digitWidth),
                color = color,
                fontSize = 32.getTextDp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = ":",
                color = color,
                fontSize = 32.getTextDp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = secondDigit,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .width(digitWidth),
                color = color,
                fontSize = 32.getTextDp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

@Composable
private fun TimeSaleItem(item: TimeSaleItemV2Data, selected: Boolean) {
    // The navigator may be null, in which case a click still tracks but does not navigate.
    val navigator = NavigatorLocal.navigator.current

    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before the background and click handler, so the ripple stays inside the
    // rounded corners. The click handler comes before the inner padding, so the padding is part of
    // the touch target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent { tracker -> TrackingBindingLambda(item).bindTracking(tracker) }
                    navigator?.goWeb(item.landingUrl)
                }
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image sits above a row in which the weighted text column takes the width the
        // discount badge leaves.
        TimeSaleItemImage(item.imageUrl, item.isSoldOut)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                TimeSaleItemBrand(item.brand)
                TimeSaleItemName(item.name)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    TimeSaleItemPrice(item.sellPrice)
                    TimeSaleItemNormalPrice(item.normalPrice)
                }
            }
            TimeSaleItemDiscountRate(item.discountRate, selected)
        }
    }
}

@Composable
private fun TimeSaleItemImage(imageUrl: String?, soldOut: Boolean) {
    // Square, and inset 36 dp on each side of the card's width.
    Box(
        modifier = Modifier
            .padding(horizontal = 36.dp)
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        ArkImage(
            modifier = Modifier.fillMaxSize(),
            data = imageUrl,
        )
        // The overlay is drawn after the product image, so the Box stacks it on top at the same
        // size.
        if (soldOut) {
            Image(
                painter = painterResource(id = R.drawable.soldOutOverlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
private fun TimeSaleItemBrand(brand: String) {
    Text(
        text = brand,
        modifier = Modifier.height(20.dp),
        color = AppColors.textPrimary,
        fontSize = 14.getTextDp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleItemName(name: String) {
    Text(
        text = name,
        modifier = Modifier.height(22.dp),
        color = AppColors.textSecondary,
        fontSize = 15.getTextDp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleItemPrice(price: String) {
    Text(
        text = price.formatNumberString(),
        modifier = Modifier.height(26.dp),
        color = AppColors.textPrimary,
        fontSize = 18.getTextDp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleItemNormalPrice(price: String) {
    Text(
        text = price.formatNumberString(),
        modifier = Modifier
            .padding(top = 6.dp)
            .height(18.dp),
        color = AppColors.textStrike,
        fontSize = 13.getTextDp,
        fontWeight = FontWeight.Normal,
        textDecoration = TextDecoration.LineThrough,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleItemDiscountRate(discountRate: String, selected: Boolean) {
    // Selecting runs the pulse keyframes toward 1; deselecting springs to 0, shrinking the badge
    // out of sight. For example, a badge at 0 reaches 1.2 at 166 ms, 0.9 at 332 ms and rests at
    // 1.0 at 498 ms.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = if (selected) keyframes<Float> { PulseKeyframesSpecV2(this) } else spring()
    )

    // scale comes before size and background, so the whole 64 dp circle, text included, grows and
    // shrinks around its centre.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .scale(scale)
            .size(64.dp)
            .background(AppColors.discountBadge, RoundedCornerShape(32.dp))
            .padding(start = 1.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The number and the percent sign use different top paddings and heights (15 + 29 and 24 +
        // 18 dp), so their bottoms land at 44 and 42 dp and the smaller sign sits low beside the
        // number.
        Text(
            text = discountRate,
            modifier = Modifier
                .padding(top = 15.dp)
                .height(29.dp),
            color = Color.White,
            fontSize = 24.getTextDp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
        Text(
            text = "%",
            modifier = Modifier
                .padding(top = 24.dp)
                .height(18.dp),
            color = Color.White,
            fontSize = 15.getTextDp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
    }
}

/**
 * The same three-step curve: 1.2 at 166 ms, 0.9 at 332 ms and 1.0 at 498 ms, each step 166 ms
 * apart.
 */
private object PulseKeyframesSpecV2 : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(config) {
            durationMillis = 498
            1.2f at 166
            0.9f at 332
            1.0f at 498
        }
    }
}

private suspend fun selectedItemUpdater(
    moduleData: TimeSaleModuleV2Data,
    pagerState: PagerState,
    itemCount: Int,
    state: MutableState<TimeSaleItemV2Data>,
) {
    // Indexes the list directly, so itemCount must be above zero and no larger than the list size,
    // or the modulo or the lookup throws.
    state.value = moduleData.items[pagerState.currentPage % itemCount]
}

// Advances the pager by one page every five seconds.
private suspend fun autoScrollCoroutineV2(pagerState: PagerState) {
    // Runs until the calling coroutine is cancelled; each round waits five seconds, then animates
    // to the next page.
    repeat(Int.MAX_VALUE) {
        delay(5000L)
        pagerState.animateScrollToPage((pagerState.currentPage + 1))
    }
}

@OptIn(ExperimentalFoundationApi::class)
private class PagerItemContentV2(
    private val pagerState: PagerState,
    private val moduleData: TimeSaleModuleV2Data,
    private val itemCount: Int,
) {
    // The pager pages endlessly, so the page index wraps around the item list.
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun renderItem(
        scope: PagerScope,
        page: Int,
    ) {
        // settledPage changes only once a scroll comes to rest, so selection moves when a swipe
        // ends rather than during it.
        val settledPage = pagerState.settledPage
        moduleData.items[page % itemCount].apply {
            // The comparison is done on item indexes. With 6 items settled on page 8, pages 2, 8
            // and 14 all show item 2 as selected. itemCount must be above zero, or the modulo
            // throws.
            TimeSaleItem(this, (page % itemCount == settledPage % itemCount))
        }
    }
}

private class ModuloPageProviderV2(
    private val pagerState: PagerState,
    private val itemCount: Int,
) : Function0<Int> {
    /**
     * itemCount must be above zero, or the modulo throws an ArithmeticException.
     */
    override fun invoke() = pagerState.currentPage % itemCount
}

private class ConstantIntProviderV2(
    val value: Int,
) : Function0<Int> {
    override fun invoke() = value
}

private class TrackingBindingLambda(private val item: TimeSaleItemV2Data) {
    /**
     * Passes providers rather than values, so the item's Firebase and Amplitude data are read when
     * the hub calls them, not here.
     */
    fun bindTracking(tracking: TrackingHub) {
        tracking.configureFirebaseLazy(TrackingInfoProvider(item))
        tracking.configureAmplitude(AmplitudeInfoProvider(item))
    }
}

private class TrackingInfoProvider(
    private val item: TimeSaleItemV2Data,
) : Function0<TrackingInfoItem?> {
    /**
     * May return null when the item has no tracking info.
     */
    override fun invoke() = item.trackingInfo
}

private class AmplitudeInfoProvider(
    private val item: TimeSaleItemV2Data,
) : Function0<AmplitudeInfoItem?> {
    override fun invoke() = item.amplitudeInfo
}

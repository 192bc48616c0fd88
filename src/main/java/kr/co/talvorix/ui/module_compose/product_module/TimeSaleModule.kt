/*
 * Renders a time-sale carousel: a title, a live countdown for the selected product, a description,
 * an endlessly paging product pager and a bar indicator, all over a horizontally scrolling
 * background view. TimeSaleModule hands ArkPagerModule the page count and start index from
 * PagerUtils, then maps each virtual page back to a real item by taking the page modulo the item
 * count. The current page drives three things: which item's endTime feeds TimeSaleRemainTime,
 * which card shows the animated discount badge, and how far the background scrolls. A coroutine
 * advances the pager every three seconds unless the user is dragging, and the countdown refreshes
 * its remaining milliseconds every 200 ms.
 */
package kr.co.talvorix.ui.module_compose.product_module

import android.animation.ValueAnimator
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.module.data.TimeSaleItemData
import app.module.data.TimeSaleModuleData
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.delay
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.remainMillisOf
import kr.co.talvorix.etc.extension.toDays
import kr.co.talvorix.etc.extension.toHours
import kr.co.talvorix.etc.extension.toMinutes
import kr.co.talvorix.etc.extension.toSeconds
import kr.co.talvorix.etc.extension.twoDigits
import kr.co.talvorix.etc.util.PagerUtils
import kr.co.talvorix.view.custom.InfiniteScrollingBackgroundView
import theme2.AppColors
import theme2.AppFonts

@Composable
internal fun TimeSaleModule(timeSaleData: TimeSaleModuleData) {
    ArkPagerModule(
        timeSaleData,
        PagerUtils.INFINITE_PAGE_COUNT,
        PagerUtils.getCenteredStartIndex(timeSaleData.items),
    ) { pagerState ->
        val density = LocalDensity.current
        // Null items give a count of 0, and every modulo below uses maxOf(1, count), so an empty
        // list never divides by zero; getOrNull then returns null and nothing is drawn.
        val count = remember(timeSaleData) { timeSaleData.items?.size ?: 0 }
        // This is the raw virtual page, not an item index, so each use reduces it modulo count;
        // with 5 items, page 12 selects item 2.
        val selectedIndex by remember { derivedStateOf { pagerState.currentPage } }

        // Starting a drag removes the LaunchedEffect from composition, which cancels its loop.
        // Ending the drag composes it again with a fresh 3-second delay, so auto-advance never
        // fires mid-gesture or right after one.
        val isDragging by pagerState.interactionSource.collectIsDraggedAsState()
        // Holds the column's measured pixel height so the background view can be sized to match
        // it. It starts at 0, so the background has zero height until the first measure.
        val headerHeight = remember { mutableIntStateOf(0) }
        if (!isDragging) {
            LaunchedEffect(Unit) {
                while (true) {
                    delay(3000L)
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }

        // The background is composed first, so it draws beneath the column of text and cards.
        Box(contentAlignment = Alignment.TopStart) {
            TimeSaleBackground(
                height = with(density) { headerHeight.intValue.toDp() },
                position = selectedIndex
            )

            // onSizeChanged sits before the padding modifiers, so the reported height includes the
            // 32 dp top and 24 dp bottom padding and the background covers it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { headerHeight.intValue = it.height }
                    .padding(top = 32.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimeSaleTitle(timeSaleData.title ?: "")
                Spacer(modifier = Modifier.height(4.dp))

                // The countdown follows the selected card: count 5 and page 7 read
                // items[2].endTime, and a missing item passes null.
                TimeSaleRemainTime(
                    timeSaleData.items?.getOrNull(selectedIndex % maxOf(1, count))?.endTime
                )
                Spacer(modifier = Modifier.height(8.dp))

                TimeSaleDescription(timeSaleData.description ?: "")
                Spacer(modifier = Modifier.height(20.dp))

                // The 60 dp horizontal content padding leaves room for neighbouring cards to show
                // at the edges, and the page spacing keeps them apart.
                HorizontalPager(
                    modifier = Modifier.disableInterceptScroll(),
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 60.dp),
                    pageSpacing = 60.dp,
                    pageContent = { pos ->
                        val timeSaleItem = timeSaleData.items?.getOrNull(
                            pos % maxOf(1, count)
                        )
                        if (timeSaleItem != null) {
                            // The comparison uses virtual page numbers, so only the single centred
                            // page is highlighted even when several pages show the same item.
                            TimeSaleItem(
                                item = timeSaleItem,
                                highlighted = pagerState.currentPage == pos
                            )
                        }
                    }
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The indicator receives lambdas, so it reads the page and count when it needs
                // them; an empty list gives it a page count of 0.
                IndicatorBase.BarIndicator(
                    modifier = Modifier.padding(horizontal = 40.dp),
                    currentPage = { pagerState.currentPage % maxOf(1, count) },
                    pageCount = { count },
                    trackColor = AppColors.whiteOverlay,
                    barColor = Color.White
                )
            }
        }
    }
}

@Composable
internal fun TimeSaleItem(item: TimeSaleItemData, highlighted: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.TopStart) {
            // A null image URL becomes an empty string, and a null sold-out flag counts as not
            // sold out.
            TimeSaleItemImage(item.imageUrl ?: "", item.isSoldOut ?: false)
            val rate = item.discountRate
            // The badge is left out for a null, empty or literal "0" rate.
            if (!rate.isNullOrEmpty() && rate != "0") {
                TimeSaleDiscountRate(rate, highlighted)
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        TimeSaleItemBrand(item.brand ?: "")
        TimeSaleItemName(item.name ?: "")

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            TimeSaleItemPrice(item.sellPrice ?: "")
            val normalPrice = item.normalPrice
            // The struck-through original price appears only when it is present; a null sell price
            // is still drawn as a formatted empty string.
            if (!normalPrice.isNullOrEmpty()) {
                TimeSaleItemNormalPrice(normalPrice)
            }
        }
    }
}

/**
 * Pixels the background scrolls per page step, since scrollTo works in pixels rather than dp.
 */
private const val DRAWABLE_BG_WIDTH_PER_ITEM = 120

@Composable
private fun TimeSaleBackground(height: Dp, position: Int) {
    // The factory builds the view once; update runs on each recomposition with the latest position
    // and height.
    AndroidView(
        factory = BackgroundViewFactory,
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        update = { view ->
            view.apply {
                // The tag holds the previously shown position; scroll the background by the page difference
                if ((tag as? Int ?: 0) != 0 && tag != position) {
                    // The scroll target is the current offset plus the page difference times the
                    // step: drawableX 240 with tag 3 and position 5 gives 480, and moving back to
                    // page 2 from 5 gives a negative delta. A tag that is null or 0 counts as no
                    // previous position, so that update only records the new one.
                    val startX = drawableX
                    val endX =
                        startX + ((position - (tag as Int)) * DRAWABLE_BG_WIDTH_PER_ITEM)

                    val anim = ValueAnimator.ofInt(startX, endX)
                    // The animation runs 200 ms, and each frame scrolls to the interpolated x
                    // while y stays 0.
                    anim.duration = 200
                    anim.addUpdateListener {
                        scrollTo((it.animatedValue as Int), 0)
                    }
                    anim.start()
                }
                // The tag is updated on every update, after any animation starts, so the next call
                // measures its difference from this position.
                tag = position
            }
        }
    )
}

@Composable
private fun TimeSaleTitle(title: String) {
    Text(
        modifier = Modifier.height(20.dp),
        text = title,
        color = Color.White,
        fontSize = getTextDp(14),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
    )
}

@Composable
private fun TimeSaleDiscountRate(rate: String, selected: Boolean) {
    // On selection the keyframes force the scale to 0 at the start and 1 at 100 ms, so the badge
    // pops in each time its card becomes current; on deselection a spring shrinks it to 0, which
    // hides it. The first composition takes the target value at once, so the initially current
    // card shows its badge at full scale without animating.
    val spec: AnimationSpec<Float> = if (selected) {
        keyframes {
            0f at 0
            1f at 100
        }
    } else {
        spring()
    }
    val anim = animateFloatAsState(targetValue = if (selected) 1f else 0f, animationSpec = spec)

    // scale comes before size and background, so the whole circle shrinks and grows about its
    // centre while the 8 dp outer padding stays fixed.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .scale(anim.value)
            .size(56.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(32.dp))
            .padding(start = 1.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .padding(top = 10.dp)
                .height(26.dp),
            text = rate,
            fontSize = getTextDp(22),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
        Text(
            modifier = Modifier
                .padding(top = 18.dp)
                .height(17.dp),
            text = "%",
            fontSize = getTextDp(14),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
    }
}

@Composable
private fun TimeSaleItemImage(url: String, isSoldOut: Boolean) {
    // A 50 percent corner radius on a square (aspectRatio 1) box turns the image into a circle.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(50)),
        contentAlignment = Alignment.TopStart
    ) {
        ArkImage(
            data = url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(Color.White)
        )

        // The overlay has the same square size and sits on top, so the same circular clip applies
        // to it.
        if (isSoldOut) {
            Image(
                painter = painterResource(R.drawable.sold_out_overlay),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
        }
    }
}

@Composable
private fun TimeSaleItemBrand(brand: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(22.dp),
        text = brand,
        color = Color.White,
        textAlign = TextAlign.Center,
        fontSize = getTextDp(15),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TimeSaleItemName(name: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        text = name,
        color = Color.White,
        textAlign = TextAlign.Center,
        fontSize = getTextDp(16),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TimeSaleItemPrice(price: String) {
    Text(
        modifier = Modifier.height(30.dp),
        text = price.formatNumberString(),
        color = AppColors.cardBackground,
        fontSize = getTextDp(22),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleItemNormalPrice(normalPrice: String) {
    Text(
        modifier = Modifier
            .padding(top = 3.dp)
            .height(26.dp)
            .alpha(0.7f),
        text = normalPrice.formatNumberString(),
        color = Color.White,
        fontSize = getTextDp(18),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        textDecoration = TextDecoration.LineThrough
    )
}

@Composable
private fun TimeSaleDescription(description: String) {
    Text(
        modifier = Modifier.height(26.dp),
        text = description,
        color = Color.White,
        fontSize = getTextDp(18),
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily
    )
}

@Composable
private fun TimeSaleRemainTime(endTime: String?) {
    // Keyed on endTime, so selecting another card converts its end time again; a null endTime
    // gives 0, which makes remain negative and shows the ended state.
    val endTimeStamp = remember(endTime) {
        endTime?.remainMillisOf() ?: 0L
    }
    // Keyed on the timestamp, so switching items resets remain at once instead of waiting for the
    // next tick.
    val remain = remember(endTimeStamp) {
        mutableLongStateOf(endTimeStamp - Date().time)
    }
    // Each string is derived from remain, so readers update only when the formatted value changes,
    // not on every 200 ms tick.
    val remainDayStr = remember(endTimeStamp) {
        derivedStateOf { remain.longValue.toDays().toString() }
    }
    val remainHoursStr = remember(endTimeStamp) {
        derivedStateOf { remain.longValue.toHours().twoDigits() }
    }
    val remainMinStr = remember(endTimeStamp) {
        derivedStateOf { remain.longValue.toMinutes().twoDigits() }
    }
    val remainSecondsStr = remember(endTimeStamp) {
        derivedStateOf { remain.longValue.toSeconds().twoDigits() }
    }

    // Restarted whenever the timestamp changes. The 200 ms period keeps the seconds display within
    // 200 ms of the real boundary, and the loop keeps running until the composable leaves
    // composition, even after time runs out.
    LaunchedEffect(endTimeStamp) {
        repeat(Int.MAX_VALUE) {
            remain.longValue = endTimeStamp - Date().time
            delay(200)
        }
    }
    Row(
        modifier = Modifier.height(34.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clock appears only while time remains, and the day count ("일") appears only when at
        // least one whole day is left. Hours, minutes and seconds get a fixed 40 dp width so
        // changing digits do not shift the row.
        if (remain.longValue > 0) {
            if (remain.longValue.toDays() > 0) { //  일 노출
                TimeSaleRemainTimeNumber(remainDayStr.value)
                TimeSaleRemainTimeText("일")
                Spacer(modifier = Modifier.width(4.dp))
            }

            TimeSaleRemainTimeNumber(remainHoursStr.value, width = 40.dp)
            TimeSaleRemainTimeColon()
            TimeSaleRemainTimeNumber(remainMinStr.value, width = 40.dp)
            TimeSaleRemainTimeColon()
            TimeSaleRemainTimeNumber(remainSecondsStr.value, width = 40.dp)

            Spacer(modifier = Modifier.width(4.dp))
        }
        // The suffix reads "남음" while time remains and "판매종료" once it has run out, when it stands
        // alone with no numbers.
        TimeSaleRemainTimeText(if (remain.longValue > 0) "남음" else "판매종료")
    }
}

@Composable
private fun TimeSaleRemainTimeColon() {
    // Together with disabled font padding, the -2 dp offset lifts the colon to line up with the 28
    // sp digits beside it.
    Text(
        modifier = Modifier.offset(y = (-2).dp),
        text = ":",
        color = Color.White,
        fontSize = getTextDp(28),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        style = TextStyle(
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        )
    )
}

@Composable
private fun TimeSaleRemainTimeText(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = getTextDp(24),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        style = TextStyle(
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        )
    )
}

@Composable
private fun TimeSaleRemainTimeNumber(numText: String, width: Dp? = null) {
    // Only callers that pass a width get a fixed slot; the day number has none, so it grows with
    // its digit count.
    val modifier = if (width != null) {
        Modifier.width(width)
    } else {
        Modifier
    }

    Text(
        modifier = modifier,
        text = numText,
        color = Color.White,
        fontSize = getTextDp(28),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        style = TextStyle(
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        )
    )
}

@Preview
@Composable
private fun TimeSaleModulePreview() {
    // The pattern ends in a literal Z, and every end time below is built from the current UTC
    // time, so the preview always shows live countdowns.
    val timeFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    val defItem = TimeSaleItemData(
        "",
        "THOM BROWNE",
        "남성 사선 완장 코튼 맨투맨 2종",
        "",
        1,
        "1200000",
        "625000",
        "48",
        LocalDateTime.now(ZoneId.of("Etc/UTC")).plusHours(25L).formatDateTime(timeFormat),
        false,
        null
    )
    // Ended an hour ago, so this card shows the sale-ended text.
    val item1 = defItem.copy(
        endTime = LocalDateTime.now(ZoneId.of("Etc/UTC")).minusHours(1L)
            .formatDateTime(timeFormat)
    )
    // The 4, 8 and 12 hour cards show the clock with no day part.
    val item2 = defItem.copy(
        endTime = LocalDateTime.now(ZoneId.of("Etc/UTC")).plusHours(4L)
            .formatDateTime(timeFormat)
    )
    val item3 = defItem.copy(
        endTime = LocalDateTime.now(ZoneId.of("Etc/UTC")).plusHours(8L)
            .formatDateTime(timeFormat)
    )
    val item4 = defItem.copy(
        endTime = LocalDateTime.now(ZoneId.of("Etc/UTC")).plusHours(12L)
            .formatDateTime(timeFormat)
    )
    // Keeps the default 25-hour end time, so it shows one day plus hours; with no rate and no
    // normal price it has no badge or struck price, and it gets the sold-out overlay.
    val item5 = defItem.copy(normalPrice = null, discountRate = null, isSoldOut = true)

    TimeSaleModule(
        TimeSaleModuleData(
            title = "T I M E   S A L E",
            description = "단, 3일간 진행!",
            items = listOf(item1, item2, item3, item4, item5)
        )
    )
}

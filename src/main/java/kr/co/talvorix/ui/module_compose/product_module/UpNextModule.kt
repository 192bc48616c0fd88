/*
 * Builds a paged "up next" product module in Jetpack Compose. upNextModule splits the item list
 * into pages of two and shows a heading and description, then a HorizontalPager driven by the
 * PagerState that ArkPagerModule hands in; the same state feeds a dot indicator. Each page stacks
 * item rows: an image with the start date and time drawn over it, brand, name, prices, an alarm
 * count and a pill button. Both click paths go to the listener from LocalHotDealListener. A tap on
 * the row sends the item's startTime, while the button first records tracking data and then sends
 * the hotdeal serial and item numbers.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime
import java.time.ZoneId

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.DateTimeUtils2
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.LocalHotDealListener
import theme2.AppColors
import theme2.AppFonts

import app.module.data.UpNextItemData
import app.module.data.UpNextModuleData

/**
 * A centered heading with a fixed 18dp height; like the other text helpers here, it uses fixed
 * heights, so each block's vertical size does not depend on the text it holds.
 */
@Composable
private fun upNextTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .height(18.dp),
        color = AppColors.warmWhiteAlt,
        fontSize = getTextDp(14),
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun upNextDescription(description: String) {
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .height(26.dp),
        color = AppColors.gray3,
        fontSize = getTextDp(20),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center,
    )
}

/**
 * Shows one product row. The button inside this row has its own clickable, and in Compose the
 * innermost clickable takes the tap, so pressing the button does not also fire the row's
 * onDateSelected.
 */
@Composable
private fun upNextItem(item: UpNextItemData) {
    val hotDealListener = LocalHotDealListener.current
    // Remembered so the ripple's press state stays on the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    hotDealListener.onDateSelected(item.startTime)
                },
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Box children are drawn in order, so the time overlay sits on top of the image; both are
        // 128x160dp, so the overlay's centering matches the picture.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            itemImage(item.imageUrl)
            startTimeText(item.startTime)
        }

        // The spacers in this column set the gaps between text blocks; removing one shifts
        // everything below it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            brandText(item.brand)

            Spacer(modifier = Modifier.height(4.dp))

            itemNameText(item.name)

            Spacer(modifier = Modifier.height(4.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                priceText(item.sellPrice)

                Spacer(modifier = Modifier.width(4.dp))

                discountRateText(item.discountRate)
            }

            normalPriceText(item.normalPrice)

            Spacer(modifier = Modifier.height(8.dp))

            // A 1dp-high spacer with a background color serves as a horizontal divider line.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.gray22),
            )

            Spacer(modifier = Modifier.height(8.dp))

            alarmCountText(item.alarmCount)

            Spacer(modifier = Modifier.height(8.dp))

            // Tracking is handed to TrackingManager before the listener is told of the click, so
            // the event is recorded even if the listener navigates away.
            receiveAlarmButton(
                onClick = {
                    TrackingManager.trackEvent {
                        configureFirebaseLazy {
                            item.trackingInfo
                        }

                        configureAmplitude {
                            item.amplitudeInfo
                        }
                    }

                    hotDealListener.onHotDealItemClick(
                        item.hotdealSerialNo,
                        item.itemNo,
                    )
                },
            )
        }
    }
}

@Composable
private fun itemImage(imageUrl: String) {
    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .width(128.dp)
            .height(160.dp),
        backgroundColor = AppColors.black20,
    )
}

/**
 * Turns the ISO-like start string into two overlay lines: the date as MM.dd followed by the Korean
 * day name in parentheses, and below it the time as HH:mm.
 */
@Composable
private fun startTimeText(startTime: String) {
    val converted = remember(startTime) {
        // The Z is quoted in the pattern, so it is matched as a literal character and not read as
        // an offset; the parsed value is then passed to DateTimeUtils2.convertFromUtc.
        val utcDateTime = startTime.parseDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'")
        DateTimeUtils2.convertFromUtc(utcDateTime)
    }

    // All three remember blocks use startTime as the key. Parsing and formatting rerun only when
    // the string changes, and the derived texts always come from the same converted value.
    val convertedDate = remember(startTime) {
        converted.formatDateTime("MM.dd") + "(${DateTimeUtils2.getKoreanDayName(converted.dayOfWeek)})"
    }

    val convertedTime = remember(startTime) {
        converted.formatDateTime("HH:mm")
    }

    Column(
        modifier = Modifier
            .width(128.dp)
            .height(160.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The dark shadow, offset one pixel downward, keeps the white text readable over light
        // parts of the image.
        Text(
            text = convertedDate,
            fontSize = getTextDp(14),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .height(18.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                shadow = Shadow(
                    color = AppColors.black30,
                    offset = Offset(0f, 1f),
                ),
            ),
        )

        Text(
            text = convertedTime,
            fontSize = getTextDp(24),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Bold,
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                shadow = Shadow(
                    color = AppColors.black30,
                    offset = Offset(0f, 1f),
                ),
            ),
        )
    }
}

@Composable
private fun brandText(brand: String) {
    Text(
        text = brand,
        fontSize = getTextDp(12),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        color = AppColors.gray3,
        modifier = Modifier
            .height(16.dp),
    )
}

@Composable
private fun itemNameText(itemName: String) {
    Text(
        text = itemName,
        fontSize = getTextDp(13),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
        color = AppColors.gray6,
        modifier = Modifier
            .height(18.dp),
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The raw price string goes through formatNumberString before display; the normal price below is
 * handled the same way.
 */
@Composable
private fun priceText(sellPrice: String) {
    Text(
        text = sellPrice.formatNumberString(),
        fontSize = getTextDp(13),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        color = AppColors.gray3,
        modifier = Modifier
            .height(18.dp),
    )
}

/**
 * The rate string gets a percent sign appended as is, so "32" shows as "32%".
 */
@Composable
private fun discountRateText(discountRate: String) {
    Text(
        text = "$discountRate%",
        fontSize = getTextDp(13),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        color = AppColors.warmWhiteAlt,
        modifier = Modifier
            .height(18.dp),
    )
}

/**
 * Shown smaller and struck through, so it reads as the original price next to the selling price.
 */
@Composable
private fun normalPriceText(normalPrice: String) {
    Text(
        text = normalPrice.formatNumberString(),
        fontSize = getTextDp(11),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
        color = AppColors.gray12,
        modifier = Modifier
            .height(14.dp),
        textDecoration = TextDecoration.LineThrough,
    )
}

/**
 * The fixed 328dp height means a last page with one item is as tall as a full page, so the pager
 * does not change height when swiped.
 */
@Composable
private fun upNextPage(items: List<UpNextItemData>) {
    Column(
        modifier = Modifier
            .height(328.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Items are laid out in list order with 8dp between rows; this is a plain Column, so
        // nothing is lazily recycled.
        items.forEach {
            upNextItem(it)
        }
    }
}

/**
 * RoundedCornerShape(50) is 50 percent of the height, which gives a pill shape. Clipping comes
 * before clickable, so the ripple stays inside the pill. Padding comes after clickable, so the
 * padded area also responds to taps.
 */
@Composable
private fun receiveAlarmButton(
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(Color.Transparent)
            .border(
                width = 1.dp,
                color = AppColors.warmWhiteAlt,
                shape = RoundedCornerShape(50),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onClick() },
            )
            .padding(
                horizontal = 13.dp,
                vertical = 6.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_receive_alarm),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = AppColors.warmWhiteAlt,
        )

        Text(
            text = stringResource(R.string.receive_alarm),
            modifier = Modifier
                .height(16.dp),
            color = AppColors.warmWhiteAlt,
            fontSize = getTextDp(12),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
        )
    }
}

/**
 * The formatted count is followed by a suffix from string resources, so the wording can be
 * localized without changing this code.
 */
@Composable
private fun alarmCountText(alarmCount: String) {
    Text(
        text = alarmCount.formatNumberString() + stringResource(R.string.alarm_count_suffix),
        modifier = Modifier
            .height(16.dp),
        color = AppColors.skyBlue,
        fontSize = getTextDp(11),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
    )
}

/**
 * chunked(2) groups items in order: five items become pages of 2, 2 and 1, giving a pageCount of
 * 3. An empty list gives zero pages.
 */
@Composable
fun upNextModule(data: UpNextModuleData) {
    val upNextPagedList = data.items.chunked(2)

    // The content lambda receives the PagerState that both the HorizontalPager and the dot
    // indicator below read.
    ArkPagerModule(
        key = data,
        pageCount = upNextPagedList.size,
    ) { pagerState ->
        Column(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 24.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            upNextTitle(data.title)
            upNextDescription(data.description)

            Spacer(modifier = Modifier.height(24.dp))

            // Each page index selects its chunk from upNextPagedList, so page n shows items 2n and
            // 2n+1.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .disableInterceptScroll(),
            ) { page ->
                upNextPage(upNextPagedList[page])
            }

            // The indicator and its spacer appear only when there are at least two pages. With a
            // single page, the module ends right after the pager.
            if (upNextPagedList.size > 1) {
                Spacer(modifier = Modifier.height(24.dp))

                // settledPage changes only after a swipe comes to rest, so the active dot does not
                // flicker during a drag. Passing lambdas lets the indicator read the values when
                // it needs them.
                IndicatorBase.DotIndicator(
                    currentPage = { pagerState.settledPage },
                    pageCount = { upNextPagedList.size },
                    activeColor = AppColors.gray5,
                    inactiveColor = AppColors.gray17,
                )
            }
        }
    }
}

/**
 * Builds sample data and renders the whole module with it.
 */
@Composable
private fun upNextModulePreview() {
    // The current UTC time is formatted with the same pattern that startTimeText parses, so the
    // overlay text can be produced from it.
    val dummyDate = LocalDateTime.now(ZoneId.of("Etc/UTC")).formatDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val dummyTrackingInfo = TrackingInfoItem("", "")

    val dummyItem = UpNextItemData(
        hotdealSerialNo = 1,
        itemNo = 1,
        alarmCount = "",
        brand = "CELINE",
        name = "트리오페 미니 베사체 캔버스 탄",
        normalPrice = "2300000",
        sellPrice = "1565000",
        discountRate = "32",
        startTime = dummyDate,
        imageUrl = "483",
        trackingInfo = dummyTrackingInfo,
    )

    // Four copies are split into two pages of two, so this sample also shows the dot indicator.
    val dummyItemsList = listOf(
        dummyItem.copy(),
        dummyItem.copy(),
        dummyItem.copy(),
        dummyItem.copy(),
    )

    upNextModule(
        data = UpNextModuleData(
            title = "COMING SOON",
            description = "두구두구~ 오픈런 준비!",
            items = dummyItemsList,
        ),
    )
}

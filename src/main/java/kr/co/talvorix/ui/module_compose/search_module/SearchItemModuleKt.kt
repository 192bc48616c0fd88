/*
 * Draws one search-result product card in Compose from a SearchItem: a square image with badges
 * and a zoom button laid over it, then brand, name, price lines, a wrapping tag row, and like and
 * review counters. SearchItemModule arranges the private composables below, each of which draws
 * one piece, and decides which optional pieces appear by checking for null, blank or "0" values.
 * Tapping the card sends tracking first and then asks the navigator from NavigatorLocal to open
 * the landing URL. Tapping the zoom icon instead opens the zoom URL through the handler from
 * UrlHandlerLocal.
 */
package kr.co.talvorix.ui.module_compose.search_module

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.toTextSize
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.data.module.BadgeItem
import kr.co.talvorix.data.module.ItemTag
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.composition_local.UrlHandlerLocal
import kr.co.talvorix.view.compose.columnSpace
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.AppFonts

@Composable
fun SearchItemModule(
    item: SearchItem
) {
    // The navigator is nullable and is called with ?., so if no navigator is provided a tap still
    // sends tracking but opens nothing. The URL handler is used directly.
    val navigator = NavigatorLocal.current
    val urlHandler = UrlHandlerLocal.current

    // The interaction source is remembered so the same instance, and with it the ripple state,
    // survives recomposition.
    val interactionSource  = remember { MutableInteractionSource() }

    val modifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onClick = {
                // 트래킹 보내기
                TrackingManager.trackEvent {
                    // Tracking data is passed as lambdas over the item rather than as values built
                    // up front.
                    configureFirebaseLazy { item.trackingInfo }
                    configureAmplitude { item.amplitudeInfo }
                }

                navigator?.goWeb(item.landingUrl)
            }
        )

    // The clickable modifier sits on the whole column, so a tap on the image, the texts or the
    // spacing below all count as a card tap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks its children, so the badge and zoom row, which is emitted after the image, is
        // drawn on top of it and anchored to its bottom edge.
        Box(contentAlignment = Alignment.BottomStart) {
            ProductImage(item.imageUrl)

            // fillMaxWidth is needed for SpaceBetween to push the zoom icon to the right edge
            // while the badges stay at the left.
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                BadgeList(item.badgeList)

                // The icon has its own clickable, which handles taps on it, so a zoom tap opens
                // zoomUrl rather than running the card's tracking and navigation.
                ZoomImage(item.zoomIconUrl) {
                    urlHandler.openUrl(item.zoomUrl)
                }
            }
        }
        columnSpace(10.dp)

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The brand text is fixed at 16dp high, which matches the 16dp tag image beside it.
            BrandName(item.brandName)
            rowSpace(4.dp)
            TagImage(item.tagImgUrl)
        }
        columnSpace(4.dp)
        ProductName(item.name)
        columnSpace(4.dp)
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 4dp spacer is emitted even when no discount follows. For example, discountRate
            // "14" passes the check and is shown as "14%", while null, blank or "0" shows nothing.
            ProductPrice(item.price.formatNumberString())
            rowSpace(4.dp)
            if (!item.discountRate.isNullOrBlank() && item.discountRate != "0") {
                DiscountRate("${item.discountRate}%")
            }
        }

        if (!item.originalPrice.isNullOrBlank() && item.originalPrice != "0") {
            // The original price is hidden when it is null, blank or exactly "0", so no empty
            // 14dp line is left behind.
            OriginalPrice(item.originalPrice?.formatNumberString())
        }

        columnSpace(10.dp)

        TagList(item.tagList)

        columnSpace(8.dp)

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Unlike the price checks, this test only rejects null and "0", so a blank like count
            // still draws an icon next to empty text.
            if (item.likeCount != null && item.likeCount != "0") {
                LikeCount(item.likeImageUrl, item.likeCount)
            }
            // The 8dp gap is inside the condition, so the review block keeps its leading gap even
            // when the like count is hidden.
            if (item.reviewScore != null && item.reviewScore != "0") {
                rowSpace(8.dp)
                ReviewScore(item.reviewScoreImageUrl, item.reviewScore)
            }
        }

        // The trailing 24dp is part of the card itself, so it is the spacing between stacked
        // cards.
        columnSpace(24.dp)
    }
}

/**
 * Emits two siblings, the image and then a full-size black03 Spacer. Inside the caller's Box they
 * overlap, so the spacer tints the image. In a Column they would stack vertically instead.
 */
@Composable
private fun ProductImage(imageUrl: String) {
    ArkImage(
        data = imageUrl,
        modifier = Modifier.fillMaxWidth().aspectRatio(1f)
    )

    Spacer(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(color = AppColors.instance.black03)
    )
}

@Composable
private fun TagImage(url: String?) {
    ArkImage(
        data = url,
        modifier = Modifier.size(16.dp)
    )
}

/**
 * Colors are parsed from the badge's color strings on each composition. Because the border comes
 * before the padding, it wraps the padded area, and the text is fixed at 16dp high.
 */
@Composable
private fun BadgeItem(badge: BadgeItem) {
    Box(
        modifier = Modifier
            .background(Color(ColorParser.parseColor(badge.bgColor)))
            .border(1.dp, Color(ColorParser.parseColor(badge.borderColor)))
            .padding(horizontal = 8.dp, vertical = 3.dp)
    ) {
        Text(
            text = badge.title,
            color = Color(ColorParser.parseColor(badge.textColor)),
            fontSize = 11.toTextSize(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            modifier = Modifier.wrapContentWidth().height(16.dp),
            maxLines = 1
        )
    }
}

/**
 * A null list still draws an empty Row, so the zoom icon keeps its place at the right.
 */
@Composable
private fun BadgeList(badges: List<BadgeItem>?) {

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        badges?.forEach { badge ->
            BadgeItem(badge)
        }
    }
}

/**
 * The padding comes before size and clickable, so the icon is 23dp inside a 10dp inset and only
 * the 23dp area takes taps. The ripple radius of 11.5dp is half of 23dp, so the ripple matches the
 * icon.
 */
@Composable
private fun ZoomImage(imageUrl: String?, onClick: () -> Unit) {

    ArkImage(
        data = imageUrl,
        modifier = Modifier
            .padding(10.dp)
            .size(23.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = 11.5.dp),
                onClick = onClick
            )
    )
}

/**
 * The clip comes first, so the 2dp rounded corners trim both the border, which has the default
 * rectangle shape, and the background.
 */
@Composable
private fun TagItem(tag: ItemTag) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .border(1.dp, Color(ColorParser.parseColor(tag.borderColor)))
            .background(Color(ColorParser.parseColor(tag.bgColor)))
            .padding(horizontal = 6.dp, vertical = 3.dp)
    ) {
        Text(
            text = tag.title,
            color = Color(ColorParser.parseColor(tag.textColor)),
            fontSize = 9.toTextSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            modifier = Modifier.height(12.dp),
            maxLines = 1
        )
    }
}

/**
 * FlowRow wraps tags onto new lines with 3dp gaps on both axes and needs the ExperimentalLayoutApi
 * opt-in. Unlike the badges, the tag list is not nullable.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagList(tags: List<ItemTag>) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        tags.forEach { tag ->
            TagItem(tag)
        }
    }
}

/**
 * Limited to two lines of 18sp and ellipsized, so a long name takes at most about 36sp of height.
 */
@Composable
private fun ProductName(name: String) {
    Text(
        text = name,
        color = AppColors.instance.gray6,
        fontSize = 13.toTextSize(),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.fillMaxWidth(),
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * The height is fixed at 18dp, the same as DiscountRate, so the two texts line up in their
 * top-aligned row.
 */
@Composable
private fun ProductPrice(price: String) {
    Text(
        text = price,
        color = AppColors.instance.gray3,
        fontSize = 13.toTextSize(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.height(18.dp),
        maxLines = 1
    )
}

@Composable
private fun DiscountRate(rate: String) {
    Text(
        text = rate,
        color = AppColors.instance.cardBackground,
        fontSize = 13.toTextSize(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.height(18.dp),
        maxLines = 1
    )
}

/**
 * A null price falls back to empty text, although the caller only reaches here after ruling out
 * null, blank and "0". The text is struck through.
 */
@Composable
private fun OriginalPrice(price: String?) {
    Text(
        text = price ?: "",
        color = AppColors.instance.gray12,
        fontSize = 11.toTextSize(),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.height(14.dp),
        textDecoration = TextDecoration.LineThrough,
        maxLines = 1
    )
}

@Composable
private fun BrandName(name: String) {
    Text(
        text = name,
        color = AppColors.instance.gray6,
        fontSize = 12.toTextSize(),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        modifier = Modifier.wrapContentWidth().height(16.dp),
        maxLines = 1
    )
}

/**
 * The 11dp icon sits bottom-aligned against the 12dp text with a 3dp gap. The count is shown
 * exactly as given, for example "1,007", with no formatting here.
 */
@Composable
private fun LikeCount(imageUrl: String?, count: String) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        ArkImage(
            data = imageUrl,
            modifier = Modifier.size(11.dp)
        )
        rowSpace(3.dp)
        Text(
            text = count,
            color = AppColors.instance.gray8,
            fontSize = 10.toTextSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            modifier = Modifier.height(12.dp),
            maxLines = 1
        )
    }
}

/**
 * Has the same layout as LikeCount, and the score string is shown verbatim, for example "4.8
 * (76)".
 */
@Composable
private fun ReviewScore(imageUrl: String?, score: String) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        ArkImage(
            data = imageUrl,
            modifier = Modifier.size(11.dp)
        )
        rowSpace(3.dp)
        Text(
            text = score,
            color = AppColors.instance.gray8,
            fontSize = 10.toTextSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            modifier = Modifier.height(12.dp),
            maxLines = 1
        )
    }
}

/**
 * Builds one sample item with three tags and one badge, then shows it twice side by side to check
 * the card at half width.
 */
@Preview (showBackground = true)
@Composable
private fun SearchItemModulePreview() {
    val tags = listOf(
        ItemTag(
            title = "무료교환반품",
            bgColor = "#235aeb",
            textColor = "#ffffff",
            borderColor = "#bed2fa"
        ),
        ItemTag(
            title = "쿠폰",
            bgColor = "#f52644",
            textColor = "#ffffff",
            borderColor = "#fcbdc7"
        ),
        ItemTag(
            title = "무료배송",
            bgColor = "#888888",
            textColor = "#ffffff",
            borderColor = "#dddddd"
        )
    )

    val badges = listOf(
        BadgeItem(
            title = "아울렛",
            bgColor = "#ffffff",
            textColor = "#8c1e46",
            borderColor = "#8c1e46"
        )
    )

    val trackingInfo = TrackingInfoItem("", "")

    val searchItem = SearchItem(
        imageUrl = "https://cdn.shop.example/lib/upload/product/seller01/2020/04/1586325727-42.JPG/_dims_/resize/280x280/extent/280x280",
        tagImgUrl = "https://static-ux.shop.example/img/m/m_badge/icon-quick.png",
        brandName = "PRADA",
        name = "23FW 프라다 여성 테수토백 블랙 1BH204 백화점 AS가능",
        price = "2298000",
        originalPrice = "2680000",
        discountRate = "14",
        tagList = tags,
        badgeList = badges,
        landingUrl = "",
        zoomUrl = "https://m.shop.example/m/layer/product_zoom_ignore?product_number=10827359",
        zoomIconUrl= "https://static-ux.shop.example/img/m/m_icon/icon-quick-view-23.png",
        likeCount = "1,007",
        likeImageUrl = "https://static-ux.shop.example/img/m/m_icon/icon_zzim_on.png",
        reviewScore = "4.8 (76)",
        reviewScoreImageUrl = "https://static-ux.shop.example/img/m/m_icon/icon-star-orange-11.png",
        trackingInfo = trackingInfo
    )

    // 예제: SearchItemModule을 두 번 나란히 표시
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // Each Box has weight 1f, so the two cards share the width equally. For example, on a
        // 360dp screen, 360 − 32 padding − 8 gap = 320, giving 160dp per card.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            SearchItemModule(searchItem)
        }

        Box(
            modifier = Modifier.weight(1f)
        ) {
            SearchItemModule(searchItem)
        }
    }
}

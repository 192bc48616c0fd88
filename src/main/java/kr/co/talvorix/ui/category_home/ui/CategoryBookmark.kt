/*
 * Renders a horizontally scrolling row of bookmark chips, each showing an image, a shortened name
 * and a trailing icon. CategoryBookmark lays out the list and hands each entry to
 * CategoryBookmarkItem, which draws the chip and handles its click. A click first records a
 * tracking event built from the item's trackingInfo, then passes the item's landingUrl to the
 * navigator taken from the composition local.
 */
package kr.co.talvorix.ui.category_home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.category_home.data.CategoryBookmarkItem
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors
import theme2.AppFonts

/**
 * 카테고리 북마크
 * @param bookmarks 북마크 아이템 리스트
 */
@Composable
fun CategoryBookmark(
    bookmarks: List<CategoryBookmarkItem>,
) {
    LazyRow(
        modifier = Modifier.padding(top = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are looked up by index, so an empty list shows no chips, and entries carry no
        // stable keys.
        items(bookmarks.size) {
            CategoryBookmarkItem(
                bookmarks[it]
            )
        }
    }
}

/**
 * 실 북마크 아이템
 * @param item 북마크 아이템
 */
@Composable
fun CategoryBookmarkItem(
    item: CategoryBookmarkItem,
) {
    // This may be null when no navigator is provided, and then a click only records the tracking
    // event.
    val navigator = NavigatorLocal.navigator.current

    // Clipping before clickable keeps the ripple inside the 18dp-radius pill, which is fully round
    // at the 36dp height. Padding after clickable leaves the padded area inside the touch target.
    Row(
        modifier = Modifier
            .height(36.dp)
            .background(Color.White)
            .border(
                1.dp,
                color = AppColors.instance.gray13,
                shape = RoundedCornerShape(18.dp)
            )
            .clip(RoundedCornerShape(18.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                TrackingManager.instance.trackEvent {
                    configureFirebaseLazy {
                        item.trackingInfo
                    }
                }
                navigator?.goWeb(item.landingUrl)
            }
            .padding(start = 4.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is recomputed only when bookmarkName changes. A name longer than MAX_CHAR_COUNT
        // keeps its first 15 characters plus an ellipsis, so a 20-character name shows 15
        // characters followed by "...", while a 15-character name stays unchanged.
        val name = remember(item.bookmarkName) {
            if (item.bookmarkName.length > MAX_CHAR_COUNT)
                item.bookmarkName.substring(IntRange(0, MAX_CHAR_COUNT - 1)) + "..."
            else
                item.bookmarkName
        }

        // The 28dp image clipped with a 14dp radius appears as a circle.
        ArkImage(
            data = item.imageUrl,
            modifier = Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(14.dp))
        )
        // With includeFontPadding set to false the extra font padding is dropped, so the 12-size
        // text sits inside its fixed 16dp height.
        Text(
            text = name,
            modifier = Modifier.height(16.dp),
            color = AppColors.instance.skyBlue,
            fontSize = getTextDp(12),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        Image(
            painter = painterResource(id = R.drawable.ic_bookmark_trailing),
            contentDescription = null,
            modifier = Modifier.size(10.dp)
        )
    }
}

/**
 * 최대 문자 수
 */
private const val MAX_CHAR_COUNT = 15

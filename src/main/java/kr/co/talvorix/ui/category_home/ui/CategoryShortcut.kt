/*
 * Renders a horizontally scrolling row of category shortcuts, each an image with a one-line label
 * and an optional small badge dot. CategoryShortcut hands every list entry to CategoryShortcutItem
 * by index. A tap on an entry first sends its tracking data through TrackingManager, then opens
 * its landing URL through the navigator taken from the composition.
 */
package kr.co.talvorix.ui.category_home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.category_home.data.CategoryShortcutItem
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors
import theme2.AppFonts

@Composable
fun CategoryShortcut(
    list: List<CategoryShortcutItem>
) {
    LazyRow(
        modifier = Modifier.padding(top = 16.dp),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // Entries are addressed by position with no keys, so an empty list renders an empty row.
        items(list.size) {
            CategoryShortcutItem(list[it])
        }
    }
}

@Composable
internal fun CategoryShortcutItem(
    shortcutItem: CategoryShortcutItem,
) {
    // The navigator may be null; a tap still records the tracking event but then opens nothing.
    val navigator = NavigatorLocal.navigator.current

    Box {
        // The dot sits at the top-left of the Box, offset 60dp. The label fixes the column width
        // at 68dp, so the centred 52dp image spans (68 - 52) / 2 = 8dp to 60dp, and the dot lands
        // just past the image's right edge.
        if (shortcutItem.isBadge) {
            Spacer(
                Modifier
                    .padding(start = 60.dp)
                    .size(4.dp)
                    .background(AppColors.cardBackground, RoundedCornerShape(2.dp))
            )
        }
        // Remembering the source keeps one interaction source across recompositions, so the ripple
        // state is not reset.
        val source = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = source,
                    indication = ripple(),
                    onClick = {
                        TrackingManager.trackEvent {
                            // Tracking is configured before navigating, so the event is sent from
                            // the screen where the tap happened.
                            configureFirebaseLazy { shortcutItem.trackingInfo }
                            configureAmplitude { shortcutItem.amplitudeInfo }
                        }
                        navigator?.apply {
                            // The landing URL is always opened through goWeb, whatever kind of
                            // shortcut it is.
                            goWeb(shortcutItem.landingUrl)
                        }
                    }
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ArkImage(
                data = shortcutItem.imageUrl,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(12.dp))
            )
            // The 16dp height, one line, ellipsis and removed font padding keep every label the
            // same size. Long names are cut off instead of making items different heights.
            Text(
                modifier = Modifier
                    .height(16.dp)
                    .width(68.dp),
                fontSize = 12.getTextDp(),
                text = shortcutItem.shortCutName,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                color = AppColors.gray3,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            )
        }
    }
}

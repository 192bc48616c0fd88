/*
 * Renders a horizontally scrolling row of category shortcuts, each a round image above a short
 * title. CategoryNavigatorModule wraps a LazyRow in ArkLazyListModule, sizing it from
 * navigatorData.categoryList and delegating each entry to CategoryNavigatorItem. Each item reads
 * the navigator from NavigatorLocal; a tap first sends the item's tracking data and then opens its
 * landing URL. The image and title composables only lay out the values they are given, and a
 * preview feeds the module nine sample entries.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.textDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import theme2.AppColors
import theme2.appFontFamily

import app.module.data.CategoryContentData
import app.module.data.CategoryNavigatorV2Data

@Composable
fun CategoryNavigatorModule(navigatorData: CategoryNavigatorV2Data) {
    // The lambda's parameter is passed as the row's state, so scrolling uses the list state that
    // ArkLazyListModule supplies rather than one created here.
    ArkLazyListModule(navigatorData) {

        val modifier = Modifier
            .fillMaxWidth()
            .disableInterceptScroll()

        LazyRow(
            modifier = modifier,
            state = it,
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 20.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            flingBehavior = rememberSpeedLimitedFlingBehavior(),
        ) {
            // A null category list counts as zero items and yields an empty row; a list of 9
            // entries yields indices 0 through 8.
            val itemCount = navigatorData.categoryList?.size ?: 0
            items(itemCount) { index ->
                val item = navigatorData.categoryList?.getOrNull(index) ?: return@items
                CategoryNavigatorItem(item)
            }
        }
    }
}

@Composable
private fun CategoryNavigatorItem(item: CategoryContentData) {

    // The navigator can be null, in which case a tap still records tracking but opens nothing.
    val navigator = NavigatorLocal.current

    val modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
        ) {
            // Tracks the click before navigating to the landing page
            TrackingManager.track {
                trackingInfo { item.trackingInfo }
                amplitudeInfo { item.amplitudeInfo }
            }
            // Navigation happens only when both landingUrl and navigator are non-null, and always
            // after the tracking call above.
            item.landingUrl?.let { navigator?.goWeb(it) }
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Missing image URLs and titles are replaced with empty strings, so the item keeps its
        // full layout even when the data is incomplete.
        CategoryNavigatorItemImage(imageUrl = item.imageUrl ?: "")
        CategoryNavigatorItemTitle(item.title ?: "")
    }
}

@Composable
private fun CategoryNavigatorItemImage(imageUrl: String) {

    val modifier = Modifier
        .clip(RoundedCornerShape(28.dp))

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ArkImage(
            data = imageUrl,
            modifier = Modifier.size(56.dp),
            backgroundColor = AppColors.black03,
        )
    }
}

@Composable
private fun CategoryNavigatorItemTitle(title: String) {

    // The title box has a fixed 72dp by 16dp size, so text that does not fit ends in an ellipsis
    // instead of widening or heightening the item.
    val modifier = Modifier
        .width(72.dp)
        .height(16.dp)

    Text(
        text = title,
        modifier = modifier,
        color = AppColors.gray3,
        fontSize = 13.textDp,
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
    )
}

@Preview
@Composable
private fun CategoryNavigatorModulePreview() {
    // Every sample entry is copied from this template and changes only its title, leaving the
    // image and landing URL blank.
    val template = CategoryContentData(
        imageUrl = "",
        title = "",
        landingUrl = ""
    )
    CategoryNavigatorModule(
        CategoryNavigatorV2Data(
            categoryList = listOf(
                template.copy(
                    title = "코트/자켓",
                ),
                template.copy(
                    title = "니트",
                ),
                template.copy(
                    title = "탑",
                ),
                template.copy(
                    title = "팬츠",
                ),
                template.copy(
                    title = "셔츠",
                ),
                template.copy(
                    title = "스포츠웨어/아웃도어",
                ),
                template.copy(
                    title = "수트",
                ),
                template.copy(
                    title = "언더웨어/라운지웨어",
                ),
                template.copy(
                    title = "블라우스/셔츠",
                ),
            )
        )
    )
}

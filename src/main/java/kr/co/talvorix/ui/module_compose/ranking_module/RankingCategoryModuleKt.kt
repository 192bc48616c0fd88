/*
 * Renders a horizontally scrolling row of ranking category chips inside ArkLazyListModule, which
 * supplies the list state the row scrolls with. The selected position starts as the first item
 * flagged isSelected and lives in state remembered per data object. A tap rewrites the isSelected
 * flags on the items, stores the tapped index and hands the chip's apiUrl to the handler taken
 * from the composition local. The index change then reruns the effect that calls
 * scrollToItemCentered, and RankingCategoryItem draws each chip purely from the isSelected
 * argument it receives.
 */
package kr.co.talvorix.ui.module_compose.ranking_module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getSp
import kr.co.talvorix.etc.extension.compose.scrollToItemCentered
import kr.co.talvorix.ui.composition_local.event_handler.getApiUrlHandlerLocal

import app.module.data.RankingCategoryTitleData
import app.module.data.RankingCategoryTitleListData
import theme2.AppColors
import theme2.fontFamily

@Composable
fun RankingCategoryModule(data: RankingCategoryTitleListData) {
    ArkLazyListModule(data) { listState ->
        val apiUrlHandler = getApiUrlHandlerLocal().current
        // -1 when no category is selected
        val selectIndex = remember(data) {
            // Keyed on data, so a new data instance recomputes the index from its flags, while the
            // same instance keeps the tapped index across recompositions; with the preview data
            // the first item is flagged, giving 0.
            mutableIntStateOf(data.items.indexOfFirst { it.isSelected })
        }
        
        // Keep the selected category in view
        LaunchedEffect(selectIndex.intValue) {
            // Runs on first composition and again each time the index changes; a -1 index is
            // passed to scrollToItemCentered as is.
            listState.scrollToItemCentered(selectIndex.intValue)
        }
        
        LazyRow(
            modifier = Modifier.disableInterceptScroll(),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp),
            flingBehavior = rememberSpeedLimitedFlingBehavior(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            items(count = data.items.size) { index ->
                val item = data.items[index]
                RankingCategoryItem(
                    item = item,
                    isSelected = index == selectIndex.intValue,
                ) {
                    // Selection is matched by apiUrl, not by position, so every item sharing the
                    // tapped item's apiUrl is marked selected; the row draws from selectIndex.
                    data.items.forEach {
                        it.isSelected = it.apiUrl == item.apiUrl
                    }
                    // Writing the state index is what redraws the chips; the flag rewrite above
                    // keeps the choice in the items themselves, so recomputing from the flags
                    // later uses indexOfFirst, which, if items 2 and 5 share an apiUrl and 5 was
                    // tapped, yields 2 rather than 5.
                    selectIndex.intValue = index
                    // The handler is called after the local index is updated, so the chip already
                    // shows as selected whatever the handler then does.
                    apiUrlHandler.onApiUrl(item.apiUrl)
                }
            }
        }
    }
}

@Composable
private fun RankingCategoryItem(item: RankingCategoryTitleData, isSelected: Boolean, onClick: () -> Unit) {
    // Background and border are drawn before clip, which then bounds the ripple from clickable;
    // padding comes last so it sits inside the tappable area. The 17dp radius is half the 34dp
    // height, giving fully rounded ends.
    Box(
        modifier = Modifier
            .height(34.dp)
            .background(
                color = if (isSelected) {
                    AppColors.gray5
                } else {
                    Color.White
                },
                shape = RoundedCornerShape(17.dp),
            )
            .let {
                // Only unselected chips get the 1dp gray17 outline; a selected chip is set apart
                // by its gray5 fill alone.
                if (isSelected.not()) {
                    it.border(
                        width = 1.dp,
                        color = AppColors.gray17,
                        shape = RoundedCornerShape(17.dp),
                    )
                } else {
                    it
                }
            }
            .clip(shape = RoundedCornerShape(17.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() },
            )
            .padding(start = 16.dp, top = 7.dp, end = 16.dp),
    ) {
        // A fixed 18dp height plus the 7dp top padding fills 25dp of the 34dp chip, with no bottom
        // padding applied; maxLines keeps long titles on one line.
        Text(
            text = item.title,
            modifier = Modifier.height(18.dp),
            color = if (isSelected) {
                Color.White
            } else {
                AppColors.gray8
            },
            fontSize = getSp(13),
            fontWeight = if (isSelected) {
                FontWeight.Bold
            } else {
                FontWeight.Medium
            },
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
@Preview
private fun RankingCategoryModulePreview() {
    // Eleven items with only the first flagged, so the row opens with index 0 selected; the empty
    // strings and nulls fill the remaining constructor arguments.
    RankingCategoryModule(
        data = RankingCategoryTitleListData(
            items = listOf(
                RankingCategoryTitleData(true, null, "전체", "", "", "", null),
                RankingCategoryTitleData(false, null, "여성의류", "", "", "", null),
                RankingCategoryTitleData(false, null, "여성가방", "", "", "", null),
                RankingCategoryTitleData(false, null, "여성ACC", "", "", "", null),
                RankingCategoryTitleData(false, null, "여성슈즈", "", "", "", null),
                RankingCategoryTitleData(false, null, "남성의류", "", "", "", null),
                RankingCategoryTitleData(false, null, "남성가방", "", "", "", null),
                RankingCategoryTitleData(false, null, "남성ACC", "", "", "", null),
                RankingCategoryTitleData(false, null, "남성슈즈", "", "", "", null),
                RankingCategoryTitleData(false, null, "키즈", "", "", "", null),
                RankingCategoryTitleData(false, null, "라이프", "", "", "", null),
            ),
        ),
    )
}

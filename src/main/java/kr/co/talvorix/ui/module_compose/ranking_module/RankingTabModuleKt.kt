/*
 * Draws a segmented tab bar for rankings: a rounded gray track spans the full width, and each tab
 * in the group takes an equal share of it. The tab's highlight comes only from each item's
 * isSelected flag. Tapping a tab sends its apiUrl to the handler taken from apiUrlHandlerLocal, so
 * the highlight moves only when the caller supplies new data.
 */
package kr.co.talvorix.ui.module_compose.ranking_module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.event_handler.apiUrlHandlerLocal
import theme2.AppColors
import theme2.AppFonts
import app.module.data.RankingTabTitleData
import app.module.data.RankingTabTitleListData

/**
 * Draws one tab. It must be called inside a Row because it uses weight(1f) to split the width
 * evenly with its siblings.
 */
@Composable
private fun RowScope.RankingTabItem(
    item: RankingTabTitleData,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // 첫 번째/마지막 탭의 바깥쪽 모서리만 둥글게
    val shape = remember(isFirst, isLast) {
        // With two tabs, the first rounds topStart and bottomStart and the second rounds topEnd
        // and bottomEnd. A single tab is both first and last, so all four corners are 4dp.
        RoundedCornerShape(
            topStart = if (isFirst) 4.dp else 0.dp,
            topEnd = if (isLast) 4.dp else 0.dp,
            bottomEnd = if (isLast) 4.dp else 0.dp,
            bottomStart = if (isFirst) 4.dp else 0.dp,
        )
    }
    // The local is read here in composable scope because the onClick lambda below is not
    // composable and cannot read it.
    val apiUrlHandler = apiUrlHandlerLocal.current

    // Clicks show no ripple because indication is null. Tapping only reports apiUrl and does not
    // flip isSelected here.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .then(
                if (item.isSelected) {
                    // The background is applied before the border so the outline is drawn over the
                    // white fill. Unselected tabs add nothing, so the gray track shows through
                    // them.
                    Modifier
                        .background(
                            color = Color.White,
                            shape = shape
                        )
                        .border(
                            width = 1.dp,
                            color = AppColors.gray5,
                            shape = shape
                        )
                } else Modifier
            )
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    apiUrlHandler.onApiUrl(item.apiUrl)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text box is a fixed 22dp high and limited to one line. A selected tab uses bold
        // gray3 text, and the others use medium gray12.
        Text(
            text = item.tabName,
            modifier = Modifier
                .height(22.dp),
            color = if (item.isSelected) {
                AppColors.gray3
            } else {
                AppColors.gray12
            },
            fontSize = getTextDp(15),
            fontWeight = if (item.isSelected) {
                FontWeight.Bold
            } else FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * The bar is 40dp high, with 16dp padding on the start, end and top only.
 */
@Composable
fun RankingTabModule(
    group: RankingTabTitleListData,
) {
    Box(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp
            )
            .height(40.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in order, so this track is drawn first and the tab Row sits on
        // top of it.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.gray23, RoundedCornerShape(4.dp))
                .border(
                    width = 1.dp,
                    color = AppColors.gray20,
                    shape = RoundedCornerShape(4.dp)
                )
        )
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // For three items, index 0 is first and index 2 is last. An empty list draws no tabs
            // and shows only the track.
            group.items.forEachIndexed { index, item ->
                RankingTabItem(
                    item = item,
                    isFirst = index == 0,
                    isLast = index == group.items.lastIndex
                )
            }
        }
    }
}

@Preview
@Composable
private fun RankingTabModulePreview() {
    val list = listOf(
        RankingTabTitleData(
            false,
            "상품",
            "",
            null
        ),
        RankingTabTitleData(
            true,
            "브랜드",
            "",
            null
        )
    )
    // The preview shows two tabs, with different values in the first constructor argument.
    RankingTabModule(RankingTabTitleListData(list))
}

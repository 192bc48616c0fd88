/*
 * Renders a tabbed ranking section: a horizontal row of tab titles above the content panel that
 * belongs to the selected tab. TabModule holds the selected TabTitleData in saveable state and
 * maps it, by its position in titleItems, to the entry at the same position in contentItems. Each
 * time the selection changes, it sends that tab's onSelectedAction through the channel given by
 * ActionModule. TabTitleList draws a divider under a LazyRow and marks one title as selected by
 * matching ids. TabTitleItem measures its own width to size an underline, and records tracking
 * before it reports a click upward.
 */
package kr.co.talvorix.ui.module_compose.ranking_module.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.v2.TabTitleData
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.rememberRootSaveable
import kr.co.talvorix.ui.module_compose.ActionModule
import kr.co.talvorix.ui.module_compose.title_module.TitleModule
import kr.co.talvorix.view.compose.columnSpace
import app.module.data.CategoryTitleData
import app.module.data.ConvertedTabModuleData
import app.module.data.RankingBrandData
import app.module.data.TabModuleRankingBrandData
import app.module.data.RankingItemData
import app.module.data.RankingItemPageData
import app.module.data.TabModuleCategoryRankingItemPageData
import app.module.data.TitleModuleData
import theme2.AppColors
import theme2.AppFonts

/**
 * Expects titleItems and contentItems to be parallel lists, so that the title at index i owns the
 * content at index i. The preview follows this: title id 0 goes with the category page, and id 1
 * goes with the brand page.
 */
@Composable
fun TabModule(
    data: ConvertedTabModuleData
) {
    ActionModule(
        moduleItem = data
    ) { actionChannel ->
        var selectedTab by rememberRootSaveable {
            // The first title starts out selected. When titleItems is empty the selection is null,
            // so no content is drawn and no action is sent.
            mutableStateOf(
                data.titleItems.firstOrNull()
            )
        }

        // The derived value reads selectedTab, so it is worked out again only when the selection
        // changes. It is not recomputed on every recomposition.
        val selectedItem by remember {
            derivedStateOf {
                if (selectedTab == null) {
                    null
                } else {
                    // Looks up the position by id, not by equality, because the stored tab may be
                    // a copy whose isSelected differs from the list entry. If two ids are the
                    // same, the first one wins. The selected id must be present in titleItems, and
                    // contentItems must have an entry at that position. Otherwise the index is out
                    // of range: indexOfFirst gives -1 when nothing matches.
                    val index = data.titleItems.indexOfFirst {
                        selectedTab?.id == it.id
                    }
                    data.contentItems[index]
                }
            }
        }

        // Keyed on selectedTab, so the effect runs once for the initial tab on first composition
        // and again on each change. Clicking a tab that is equal to the stored value does not
        // change the state, so the action is not sent again.
        LaunchedEffect(key1 = selectedTab) {
            selectedTab?.let {
                actionChannel.sendAction(it.onSelectedAction)
            }
        }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The click callback receives the copy made in TabTitleList with isSelected set to
            // true. For this reason the first click on the initially selected tab can still count
            // as a change, because the stored list entry may carry isSelected false.
            TabTitleList(
                list = data.titleItems,
                data = selectedTab,
                onClick = { selectedTab = it }
            )

            // Only the two known content types render a panel. Any other type, or a null
            // selection, shows nothing between the tab row and the bottom spacing.
            when (val item = selectedItem) {
                is TabModuleCategoryRankingItemPageData -> CategoryRankingContent(item)
                is TabModuleRankingBrandData -> BrandRankingContent(item)
                else -> {}
            }

            columnSpace(24.dp)
        }
    }
}

/**
 * Computes the selected flag for each title from the current selection and lays the titles out
 * over a full-width divider.
 */
@Composable
private fun TabTitleList(
    list: List<TabTitleData>,
    data: TabTitleData?,
    onClick: (TabTitleData) -> Unit
) {
    // BottomStart alignment pins the 1dp divider to the bottom edge of the row. Because the
    // divider is drawn first, the 2dp underline of the selected tab is painted over it.
    Box(
        contentAlignment = Alignment.BottomStart
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider)
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Any isSelected value already in the list is ignored. It is recomputed here by
            // comparing ids, and when the selection is null no tab is marked.
            items(list.size) { index ->
                val item = list[index]
                TabTitleItem(
                    data = item.copy(isSelected = data != null && item.id == data.id),
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Draws one tab title, with an underline whose width matches the measured width of the tab.
 */
@Composable
private fun TabTitleItem(
    data: TabTitleData,
    onClick: (TabTitleData) -> Unit
) {
    val density = LocalDensity.current
    // Measured width of the tab, used for the selection underline
    var width by remember(data.title) {
        // Keyed on the title, so a new title starts again from 0.dp until the next size pass
        // measures it.
        mutableStateOf(0.dp)
    }
    // Used together with indication = null so that a tap shows no ripple or press highlight.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Column(
        modifier = Modifier
            .height(33.dp)
            .onSizeChanged {
                // Converts the measured pixel width to dp for the underline. For example, 90 px at
                // density 3 gives 30.dp. The Column wraps its content, so this is the width of the
                // text.
                width = with(density) { it.width.toDp() }
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    TrackingManager.track {
                        // Tracking data is sent before onClick, so it is recorded before the
                        // selection changes.
                        trackingInfo { data.trackingInfo }
                        amplitudeInfo { data.amplitudeInfo }
                    }
                    onClick(data)
                }
            )
    ) {
        Text(
            text = data.title,
            modifier = Modifier.height(24.dp),
            color = if (data.isSelected) AppColors.selectedText else AppColors.unselectedText,
            fontSize = 16.getTextDp(),
            fontFamily = AppFonts.fontFamily,
            fontWeight = if (data.isSelected) FontWeight.Bold else FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // Text height 24, plus this gap of 7, plus the 2dp underline makes up the fixed height of
        // 33, so the underline sits on the bottom edge. Unselected tabs leave those last 2dp
        // empty.
        Spacer(modifier = Modifier.height(7.dp))
        if (data.isSelected) {
            // Only the selected tab draws the underline. Until the first size pass it is 0.dp
            // wide.
            Spacer(
                modifier = Modifier
                    .width(width)
                    .height(2.dp)
                    .background(AppColors.indicator)
            )
        }
    }
}

/**
 * Builds a two-tab sample: a product category ranking and a brand ranking.
 */
@Composable
@Preview
private fun TabModulePreview() {
    val testData = TabTitleData(false, 0, "", "")

    val testRankingItemData = RankingItemData(
        name = "name",
        imageUrl = "",
        brand = "brand",
        sellPrice = "",
        originalPrice = "123000",
        normalPrice = "",
        discountRate = "",
        rank = "10",
        landingUrl = ""
    )

    // A single page of five identical items, which the category sample copies for each pairing of
    // page index and parent id.
    val testRankingItemPageData = RankingItemPageData(
        pageIndex = 0,
        parentId = 0,
        totalCount = 5,
        items = listOf(
            testRankingItemData.copy(),
            testRankingItemData.copy(),
            testRankingItemData.copy(),
            testRankingItemData.copy(),
            testRankingItemData.copy()
        )
    )


    // Each CategoryTitleData is a category chip. The pages below pair a pageIndex with a parentId,
    // and some pairs share a pageIndex under different parents.
    val testCategoryPageData = TabModuleCategoryRankingItemPageData(
        false,
        0,
        "",
        "",
        listOf(
            CategoryTitleData(false, 0, "전체"),
            CategoryTitleData(false, 1, "여성의류"),
            CategoryTitleData(false, 2, "여성가방"),
            CategoryTitleData(false, 3, "여성ACC"),
            CategoryTitleData(false, 4, "여성슈즈"),
            CategoryTitleData(false, 5, "남성의류"),
            CategoryTitleData(false, 6, "남성가방"),
            CategoryTitleData(false, 7, "남성ACC"),
            CategoryTitleData(false, 8, "남성슈즈"),
            CategoryTitleData(false, 9, "키즈"),
            CategoryTitleData(false, 10, "라이프")
        ),
        listOf(
            testRankingItemPageData.copy(
                pageIndex = 0,
                parentId = 0
            ),
            testRankingItemPageData.copy(
                pageIndex = 0,
                parentId = 1
            ),
            testRankingItemPageData.copy(
                pageIndex = 1,
                parentId = 0
            ),
            testRankingItemPageData.copy(
                pageIndex = 1,
                parentId = 1
            ),
            testRankingItemPageData.copy(
                pageIndex = 2,
                parentId = 0
            ),
            testRankingItemPageData.copy(
                pageIndex = 2,
                parentId = 1
            ),
            testRankingItemPageData.copy(
                pageIndex = 3,
                parentId = 0
            ),
            testRankingItemPageData.copy(
                pageIndex = 3,
                parentId = 1
            ),
            testRankingItemPageData.copy(
                pageIndex = 4,
                parentId = 0
            ),
            testRankingItemPageData.copy(
                pageIndex = 4,
                parentId = 1
            ),
            testRankingItemPageData.copy(
                pageIndex = 5,
                parentId = 2
            ),
            testRankingItemPageData.copy(
                pageIndex = 5,
                parentId = 1
            ),
            testRankingItemPageData.copy(
                pageIndex = 6,
                parentId = 2
            ),
            testRankingItemPageData.copy(
                pageIndex = 6,
                parentId = 3
            ),
            testRankingItemPageData.copy(
                pageIndex = 7,
                parentId = 2
            ),
            testRankingItemPageData.copy(
                pageIndex = 7,
                parentId = 3
            ),
            testRankingItemPageData.copy(
                pageIndex = 8,
                parentId = 2
            ),
            testRankingItemPageData.copy(
                pageIndex = 8,
                parentId = 3
            ),
            testRankingItemPageData.copy(
                pageIndex = 9,
                parentId = 2
            ),
            testRankingItemPageData.copy(
                pageIndex = 9,
                parentId = 3
            ),
            testRankingItemPageData.copy(
                pageIndex = 10,
                parentId = 2
            ),
            testRankingItemPageData.copy(
                pageIndex = 10,
                parentId = 3
            )
        )
    )

    val testBrandData = RankingBrandData(
        "brand",
        "koreanBrand",
        "",
        "",
        "",
        "",
        "",
        listOf()
    )

    // Ten brand entries that vary only in rank. The first three show the UP, DOWN and NEW
    // rank-change types.
    val testBrandItemData = TabModuleRankingBrandData(
        false,
        1,
        "",
        "",
        listOf(
            testBrandData.copy(
                rank = "1",
                rankChange = "1",
                rankChangeType = "UP"
            ),
            testBrandData.copy(
                rank = "2",
                rankChange = "1",
                rankChangeType = "DOWN"
            ),
            testBrandData.copy(
                rank = "3",
                rankChangeType = "NEW"
            ),
            testBrandData.copy(
                rank = "4"
            ),
            testBrandData.copy(
                rank = "5"
            ),
            testBrandData.copy(
                rank = "6"
            ),
            testBrandData.copy(
                rank = "7"
            ),
            testBrandData.copy(
                rank = "8"
            ),
            testBrandData.copy(
                rank = "9"
            ),
            testBrandData.copy(
                rank = "10"
            )
        )
    )

    // The order of titleItems and contentItems is what links 상품 to the category page and 브랜드 to
    // the brand page.
    val data = ConvertedTabModuleData(
        titleItems = listOf(
            testData.copy(
                id = 0,
                title = "상품"
            ),
            testData.copy(
                id = 1,
                title = "브랜드"
            )
        ),
        contentItems = listOf(
            testCategoryPageData,
            testBrandItemData
        )
    )

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The title module gets its data from the lambda and is shown above the tabs, as it would
        // be in a full screen.
        TitleModule {
            TitleModuleData("인기 랭킹", false, "", "#FFFFFF")
        }
        TabModule(
            data = data
        )
    }
}

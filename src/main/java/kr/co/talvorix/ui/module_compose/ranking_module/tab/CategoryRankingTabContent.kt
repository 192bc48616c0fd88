/*
 * Keeps a row of category titles and a pager of ranking pages in step through the shared
 * selectedTab state. When the pager settles, the category whose id matches the page's parentId
 * becomes selected. Each change of selection sends that category's onSelectedAction. Tapping a
 * title sets the selection and animates the pager to that category's first page, which then
 * settles and selects the same category again.
 */
package kr.co.talvorix.ui.module_compose.ranking_module.tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.talvorix.ui.module_compose.ActionChannel
import app.module.data.CategoryTitleData
import app.module.data.TabModuleCategoryRankingItemPageData

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CategoryRankingTabContent(
    actionChannel: ActionChannel,
    pageData: TabModuleCategoryRankingItemPageData,
    pagerState: PagerState,
    selectedTab: MutableState<CategoryTitleData?>,
    scope: CoroutineScope,
) {
    val settledPage = pagerState.settledPage

    LaunchedEffect(settledPage) {
        // settledPage indexes pageItems directly, so pageItems must have an entry for every pager
        // page.
        val pageItem = pageData.pageItems[settledPage]

        // If no category matches the parentId, the selection becomes null and no action is sent.
        selectedTab.value = pageData.categories.firstOrNull {
            it.id == pageItem.parentId
        }
    }

    // Keyed on the selected value, so a swipe or a tap sends the action once for each new
    // selection, and an equal value does not restart the effect.
    LaunchedEffect(selectedTab.value) {
        selectedTab.value?.let { actionChannel.sendAction(it.onSelectedAction) }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CategoryTitleList(
            items = pageData.categories,
            selectedItem = selectedTab.value,
            onSelected = { tab ->
                selectedTab.value = tab
                scope.launch {
                    // Finds the first page of the tapped category: pages with parentIds [A, A, B]
                    // and tab B give index 2.
                    val index = pageData.pageItems.indexOfFirst { page ->
                        page.parentId == tab.id
                    }
                    // An index of -1 means the category has no pages, so the pager stays where it
                    // is while the title still shows as selected.
                    if (index != -1) pagerState.animateScrollToPage(index)
                }
            }
        )

        CategoryRankingItemPageModule(
            pagerState = pagerState,
            items = pageData.pageItems
        )
    }
}

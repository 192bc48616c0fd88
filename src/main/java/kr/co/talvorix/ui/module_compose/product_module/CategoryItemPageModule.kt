/*
 * Shows products in a horizontal pager whose pages belong to categories, with a row of category
 * chips above it and a dot indicator below. Pages of all categories sit in one flat list, and each
 * page's parentId ties it to a category id; grouping by that id gives each category's own page
 * list. The selected category is shared state. A settled swipe sets it from the page's parentId,
 * while tapping a chip sets it and animates the pager to that category's first page. The chip row
 * scrolls to the selected chip, and the dots cover only the selected category's pages.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.DensityExt
import kr.co.talvorix.etc.extension.compose.LazyListScrollHelper
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItem
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import theme2.AppFonts
import app.module.data.CategoryTitleData
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.SimpleItemData
import app.module.data.SimpleItemPageData

@Composable
fun CategoryItemPageModule(pageData: ConvertedCategoryItemPageData) {
    // pageData is the key, and the page count is the total number of pages across all categories;
    // the content lambda receives the pager state.
    ArkPagerModule(
        key = pageData,
        pageCount = pageData.items.size
    ) { pagerState ->
        val coroutineScope = rememberCoroutineScope()

        // Groups the flat page list by parentId, keeping list order within each group. It is
        // recomputed only when the items list changes.
        val pages = remember(pageData.items) { pageData.items.groupBy { it.parentId } }
        // The selected category starts as the first one, or null if there are none, and resets
        // when the categories list changes.
        var currentItem by remember(pageData.categories) {
            mutableStateOf(pageData.categories.firstOrNull())
        }

        // Number of pages in the selected category, used as the dot count. It is 0 when nothing is
        // selected or no page carries that id; in the preview every category owns two pages, so it
        // is 2.
        val count = currentItem?.id?.let { pages[it] }?.size ?: 0

        // Runs again only when a swipe or animated scroll settles, so the selected chip is not
        // switched on every intermediate page during a fling.
        LaunchedEffect(pagerState.settledPage) {
            val item = pageData.items[pagerState.settledPage]

            // find returns null when no category has this page's parentId, which clears the
            // selection, so no chip is highlighted and the count drops to 0.
            currentItem = pageData.categories.find { category ->
                category.id == item.parentId
            }
        }

        Column(
            modifier = Modifier
                .disableInterceptScroll()
                .background(Color.White)
                .padding(
                    bottom = 32.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CategoryTitleList(
                list = pageData.categories,
                selected = currentItem
            ) {
                // The selection changes at once, before the pager moves, so the chip highlights
                // immediately; once the scroll settles, the effect above sets the same category
                // again.
                currentItem = it

                coroutineScope.launch {
                    // First page of the tapped category in the flat list. In the preview, tapping
                    // Shoes (id 2) gives 4, because pages 0 to 3 belong to ids 0 and 1.
                    val index = pageData.items.indexOfFirst { item ->
                        item.parentId == it.id
                    }

                    // A category with no pages gives -1; then only the chip changes and the pager
                    // stays where it is.
                    if (index != -1) {
                        pagerState.animateScrollToPage(index)
                    }
                }
            }

            // Pager indices map straight into the flat items list, whatever the category.
            HorizontalPager(state = pagerState) { index ->
                CategoryItemPage(page = pageData.items[index])
            }

            // The dot position is the current page's place within its own category group, found by
            // equality. In the preview, page 5 has parentId 2 and is second in that group, giving
            // 1. currentPage follows the pager during a scroll, while the dot count follows the
            // selected category.
            IndicatorBase.DotIndicator(
                currentPage = {
                    val item = pageData.items[pagerState.currentPage]
                    pages[item.parentId]?.indexOf(item) ?: 0
                },
                pageCount = { count },
                activeColor = AppColors.gray5,
                inactiveColor = AppColors.gray17
            )
        }
    }
}

/**
 * Lays out one page's items two per row with 8dp between rows; equal weight makes both columns
 * share the width.
 */
@Composable
private fun CategoryItemPage(
    page: SimpleItemPageData
) {
    GridColumn(
        columns = 2,
        itemCount = page.items.size,
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(
            8.dp
        )
    ) { index ->
        SimpleItem(
            modifier = Modifier
                .weight(
                    1f
                )
        ) {
            // The cell's data reaches SimpleItem as a lambda that returns the item at this grid
            // index.
            page.items[index]
        }
    }
}

/**
 * Draws one category chip. The 17dp corner radius is half the 34dp height, so the ends are fully
 * round. A selected chip is filled gray5 with bold white text and no border; any other chip is
 * white with a 1dp gray17 outline and medium gray8 text.
 */
@Composable
private fun CategoryTitleItem(
    item: CategoryTitleData,
    onClick: (CategoryTitleData) -> Unit
) {
    Box(
        modifier = Modifier
            .height(
                34.dp
            )
            .background(
                color = if (item.isSelected) AppColors.gray5 else Color.White,
                shape = RoundedCornerShape(17.dp)
            )
            .let {
                if (item.isSelected) it else it.border(
                    width = 1.dp,
                    color = AppColors.gray17,
                    shape = RoundedCornerShape(17.dp)
                )
            }
            .clickable(
                MutableInteractionSource(),
                null
            ) {
                // A tap first reports the chip's Firebase and Amplitude tracking data through
                // TrackingManager and then calls onClick. The null indication means no ripple is
                // drawn on press.
                TrackingManager.trackEvent {
                    configureFirebaseLazy {
                        item.trackingInfo
                    }

                    configureAmplitude {
                        item.amplitudeInfo
                    }
                }

                onClick(item)
            }
            .padding(
                start = 16.dp,
                top = 7.dp,
                end = 16.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The text starts 7dp below the chip's top and is 18dp tall, leaving 9dp below it inside
        // the 34dp chip. A null title shows as empty text, limited to one line.
        Text(
            modifier = Modifier
                .height(
                    18.dp
                ),
            text = item.title ?: "",
            color = if (item.isSelected) Color.White else AppColors.gray8,
            fontSize = DensityExt.getTextDp(
                13
            ),
            fontWeight = if (item.isSelected) FontWeight.Bold else FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Shows the chips in a horizontally scrolling row with 6dp gaps, 16dp side insets and 20dp below.
 * A chip counts as selected when its id equals the selected category's id.
 */
@Composable
private fun CategoryTitleList(
    list: List<CategoryTitleData>,
    selected: CategoryTitleData?,
    onClick: (CategoryTitleData) -> Unit
) {
    val listState = rememberLazyListState()

    // 선택된 카테고리가 바뀌면 해당 아이템으로 스크롤한다.
    LaunchedEffect(selected) {
        // When no chip's id equals selected?.id, index is -1 and the row keeps its position.
        val index = list.indexOfFirst { item ->
            item.id == selected?.id
        }

        if (index != -1) {
            LazyListScrollHelper.scrollToItemCentered(
                state = listState,
                index = index
            )
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .disableInterceptScroll(),
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 20.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(
            6.dp
        )
    ) {
        items(
            count = list.size
        ) { index ->
            val item = list[index]
            // isSelected is recomputed here from the id, so any flag carried by the incoming data
            // is overridden; each chip receives a copy, not the list element.
            val copy = item.copy(
                isSelected = item.id == selected?.id
            )

            CategoryTitleItem(
                item = copy,
                onClick = onClick
            )
        }
    }
}

/**
 * Builds sample data: five categories with ids 0 to 4 and ten pages, two per category (pageIndex 0
 * and 1). Each page holds four copies of one item, renamed after its category.
 */
@Composable
private fun CategoryItemPageModulePreview() {
    val titleData = CategoryTitleData(
        isSelected = false,
        id = 0,
        title = ""
    )
    val itemData = SimpleItemData(
        "",
        "",
        "Acne Studios",
        "",
        "199,000",
        "35",
        "",
        0,
        "",
        true,
        false
    )
    // Template page with parentId 0 and four items; the copies below change only parentId,
    // pageIndex and the item names.
    val pageData = SimpleItemPageData(
        pageIndex = 0,
        parentId = 0,
        totalCount = 4,
        items = listOf(
            itemData.copy(),
            itemData.copy(),
            itemData.copy(),
            itemData.copy()
        )
    )

    // Pages are listed category by category, so a chip tap lands on the first of two pages, and
    // the indicator shows two dots for every category.
    CategoryItemPageModule(
        pageData = ConvertedCategoryItemPageData(
            categories = listOf(
                titleData.copy(title = "Hot"),
                titleData.copy(id = 1, title = "Clothing"),
                titleData.copy(id = 2, title = "Shoes"),
                titleData.copy(id = 3, title = "Bag"),
                titleData.copy(id = 4, title = "Acc")
            ),
            items = listOf(
                pageData.copy(
                    items = pageData.items.map { item ->
                        item.copy(name = "Hot item")
                    }
                ),
                pageData.copy(
                    pageIndex = 1,
                    items = pageData.items.map { item ->
                        item.copy(name = "Hot item")
                    }
                ),
                pageData.copy(
                    parentId = 1,
                    items = pageData.items.map { item ->
                        item.copy(name = "Clothing item")
                    }
                ),
                pageData.copy(
                    parentId = 1,
                    pageIndex = 1,
                    items = pageData.items.map { item ->
                        item.copy(name = "Clothing item")
                    }
                ),
                pageData.copy(
                    parentId = 2,
                    items = pageData.items.map { item ->
                        item.copy(name = "Shoes item")
                    }
                ),
                pageData.copy(
                    parentId = 2,
                    pageIndex = 1,
                    items = pageData.items.map { item ->
                        item.copy(name = "Shoes item")
                    }
                ),
                pageData.copy(
                    parentId = 3,
                    items = pageData.items.map { item ->
                        item.copy(name = "Bag item")
                    }
                ),
                pageData.copy(
                    parentId = 3,
                    pageIndex = 1,
                    items = pageData.items.map { item ->
                        item.copy(name = "Bag item")
                    }
                ),
                pageData.copy(
                    parentId = 4,
                    items = pageData.items.map { item ->
                        item.copy(name = "Acc item")
                    }
                ),
                pageData.copy(
                    parentId = 4,
                    pageIndex = 1,
                    items = pageData.items.map { item ->
                        item.copy(name = "Acc item")
                    }
                )
            )
        )
    )
}

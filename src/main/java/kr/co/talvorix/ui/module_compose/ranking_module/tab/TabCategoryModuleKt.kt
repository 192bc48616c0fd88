/*
 * Renders a category ranking module: a scrolling row of category chips above a horizontal pager
 * whose pages each list ranked products. CategoryRankingContent owns the selected category. A chip
 * tap stores that category, which re-highlights and re-centres the chip row, and animates the
 * pager to the category's first page. The pager math assumes pageItems is grouped by category in
 * the same order as categories, with an equal number of pages for each. Each ranking row shows
 * rank, image, brand, name and price, and on tap runs a tracking call before opening the item's
 * landing URL.
 */
package kr.co.talvorix.ui.module_compose.ranking_module.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.launch
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.LazyListScrollHelper
import kr.co.talvorix.etc.extension.compose.PagerPaddingUtil
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.ui.composition_local.DataModuleLocal
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.ActionModule
import kr.co.talvorix.view.compose.columnSpace
import kr.co.talvorix.view.compose.rowSpace
import app.module.data.CategoryTitleData
import app.module.data.RankingItemData
import app.module.data.RankingItemPageData
import app.module.data.TabModuleCategoryRankingItemPageData
import theme2.AppColors
import theme2.AppFonts

@Composable
fun CategoryRankingContent(
    categoryItem: TabModuleCategoryRankingItemPageData
) {
    val coroutineScope = rememberCoroutineScope()

    ArkPagerModule(
        categoryItem.pageItems,
        categoryItem.pageItems.size
    ) { pagerState ->

        val dataModule = DataModuleLocal.getDataModule().current
        // Starts as the first category flagged isSelected, or null when none is flagged, in which
        // case no chip is highlighted. Only the chip callback below writes it, so swiping the
        // pager does not change it.
        var selectedCategory by remember { mutableStateOf(categoryItem.categories.find { it.isSelected }) }

        ActionModule(dataModule) {
            Column(
                modifier = Modifier.fillMaxHeight(),
            ) {
                CategoryTitleList(categoryItem.categories, selectedCategory) { category ->
                    selectedCategory = category
                    // The scroll is launched in the scope remembered at the top of the function,
                    // because animateScrollToPage suspends and the click callback cannot.
                    coroutineScope.launch {
                        // 선택된 카테고리의 첫 페이지로 이동
                        val categories = categoryItem.categories
                        // This is integer division. With 22 pages and 11 categories, each category
                        // owns 2 pages, so picking the category at index 3 scrolls to page 3 * 2 =
                        // 6.
                        val pagesPerCategory = categoryItem.pageItems.size / categories.size
                        pagerState.animateScrollToPage(categories.indexOfFirst { it.id == category.id } * pagesPerCategory)
                    }
                }

                // This pager uses the same pagerState that the chip callback scrolls, which keeps
                // the two in step.
                CategoryRankingItemPageModule(
                    pagerState = pagerState,
                    items = categoryItem.pageItems,
                )
            }
        }
    }

}

@Preview
@Composable
private fun CategoryRankingContentPreview() {
    // The same item is copied five times so that each preview page holds five rows.
    val mockPageDataSize1Item = RankingItemData("name", "", "brand", "123000", "", "", "10", "1", "")
    val mockItems = listOf(
        mockPageDataSize1Item.copy(),
        mockPageDataSize1Item.copy(),
        mockPageDataSize1Item.copy(),
        mockPageDataSize1Item.copy(),
        mockPageDataSize1Item.copy()
    )

    val mockPageData = RankingItemPageData(0, 0, 5, mockItems)

    // Every preview category is unselected, so the preview opens with no chip highlighted.
    val mockCategories = listOf(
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
    )

    // These are 22 pages for 11 categories, two consecutive pages per category in category order,
    // which matches the pagesPerCategory division above.
    val mockCategoryPages = listOf(
        mockPageData.copy(0, 0),
        mockPageData.copy(0, 1),
        mockPageData.copy(1, 0),
        mockPageData.copy(1, 1),
        mockPageData.copy(2, 0),
        mockPageData.copy(2, 1),
        mockPageData.copy(3, 0),
        mockPageData.copy(3, 1),
        mockPageData.copy(4, 0),
        mockPageData.copy(4, 1),
        mockPageData.copy(5, 2),
        mockPageData.copy(5, 1),
        mockPageData.copy(6, 2),
        mockPageData.copy(6, 3),
        mockPageData.copy(7, 2),
        mockPageData.copy(7, 3),
        mockPageData.copy(8, 2),
        mockPageData.copy(8, 3),
        mockPageData.copy(9, 2),
        mockPageData.copy(9, 3),
        mockPageData.copy(10, 2),
        mockPageData.copy(10, 3)
    )
    val mockItemPageData = TabModuleCategoryRankingItemPageData(
        false,
        0,
        "",
        "",
        mockCategories,
        mockCategoryPages
    )

    CategoryRankingContent(
        categoryItem = mockItemPageData
    )
}

@Composable
fun CategoryRankingItemPageModule(
    pagerState: PagerState,
    items: List<RankingItemPageData>,
) {
    val configuration = LocalConfiguration.current
    // Uses the screen width in dp rather than the width of the parent layout.
    val screenWidth = configuration.screenWidthDp.dp
    // A page takes 296/360 of the screen width, so on a 360dp screen a page is 296dp wide and on a
    // 411dp screen it is about 338dp, leaving room for the next page to peek in.
    val itemWidth = 296f * screenWidth / 360f
    val itemRowSpace = 16.dp
    val halfRowSpace = itemRowSpace / 2

    // This is recomputed only when currentPage changes. The page counts as last when (currentPage
    // + 1) is a multiple of that page's totalCount. With totalCount 2, page 1 gives 2 % 2 == 0
    // (true) and page 2 gives 3 % 2 == 1 (false).
    val isLastPage by remember(pagerState) {
        derivedStateOf {
            items[pagerState.currentPage].totalCount.let { totalCount ->
                (pagerState.currentPage + 1) % totalCount == 0
            }
        }
    }

    // The 408dp height fits five 72dp rows with four 12dp gaps: 5 * 72 + 4 * 12 = 408. The padding
    // helper receives isLastPage as a lambda, so it reads the current value each time it asks.
    // Fixed-width pages make the pager snap page by page at itemWidth.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .disableInterceptScroll()
            .height(408.dp),
        contentPadding = PagerPaddingUtil.calculateSmartPadding(pagerState, screenWidth, itemWidth, halfRowSpace) { isLastPage },
        pageSize = PageSize.Fixed(itemWidth),
        flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
    ) { pageIndex ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each page stacks every item of its RankingItemPageData, with no scrolling inside the
            // page.
            items[pageIndex].items.forEach { item ->
                CategoryRankingItem(item, horizontalGap = itemRowSpace.value)
            }
        }
    }
}

@Composable
private fun CategoryRankingItem(
    item: RankingItemData,
    horizontalGap: Float,
) {
    val navCtrl = NavigatorLocal.getNavigator().current
    val interactionSource = remember { MutableInteractionSource() }

    // With the default gap of 16, each row gets 8dp of padding on either side. The tap area has no
    // ripple, and goWeb is skipped when no navigator is provided.
    Row(
        modifier = Modifier.fillMaxWidth().height(72.dp)
            .padding(horizontal = (horizontalGap / 2).dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    TrackingManager.trackEvent {

                    }
                    navCtrl?.goWeb(item.landingUrl)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        CategoryRankingNumber(item)

        // The row lays out a 24dp rank, a 4dp gap, a 72dp image, a 16dp gap, and then the text
        // column in whatever width is left.
        rowSpace(4.dp)

        CategoryRankingImage(item)

        rowSpace(16.dp)

        CategoryRankingDescription(item)
    }
}

@Composable
private fun CategoryRankingDescription(
    item: RankingItemData,
) {
    // Fills the 72dp row height so the three text lines are centred vertically beside the image.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        CategoryRankingBrand(item.brand)

        columnSpace(2.dp)

        // A null name is shown as an empty line, which keeps the spacing between brand and price.
        CategoryRankingName(item.name ?: "")

        columnSpace(4.dp)

        CategoryRankingPrice(item.discountRate, item.sellPrice)
    }
}

@Composable
private fun CategoryRankingName(
    name: String,
) {
    Text(
        text = name,
        color = AppColors.getGray7(),
        fontSize = getTextDp(12),
        fontFamily = FontFamily(Font(R.font.medium)),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun CategoryRankingNumber(
    item: RankingItemData
) {
    // The fixed 24dp width keeps the images aligned for ranks of different lengths, and the 4dp
    // top padding lowers the number next to the top-aligned image.
    Text(
        modifier = Modifier.width(24.dp).padding(top = 4.dp),
        text = item.rank,
        color = AppColors.getBlack(),
        fontSize = getTextDp(18),
        fontFamily = FontFamily(Font(R.font.bold)),
        fontStyle = FontStyle.Italic
    )
}

@Composable
private fun CategoryRankingImage(
    item: RankingItemData,
) {
    // 64dp + 8dp = 72dp, the same as the row height, so the image fills the row vertically.
    ArkImage(
        data = item.imageUrl,
        backgroundColor = AppColors.getImagePlaceholder(),
        modifier = Modifier.size(64.dp + 8.dp),
    )
}

@Composable
private fun CategoryRankingBrand(brand: String) {
    Text(
        text = brand,
        color = AppColors.getGray3(),
        fontSize = getTextDp(12),
        fontFamily = FontFamily(Font(R.font.regular)),
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun CategoryRankingPrice(
    discountRate: String,
    sellPrice: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The discount label and its 4dp gap are left out only when the rate is exactly the string
        // "0". Otherwise a rate of "10" is shown as "10%" before the price.
        if (discountRate != "0") {
            Text(
                text = "$discountRate%",
                color = AppColors.getWarmWhiteAlt(),
                fontSize = getTextDp(13),
                fontFamily = FontFamily(Font(R.font.regular)),
            )
            rowSpace(4.dp)
        }
        Text(
            text = sellPrice.formatNumberString(),
            color = AppColors.getGray3(),
            fontSize = getTextDp(13),
            fontFamily = FontFamily(Font(R.font.regular)),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
internal fun CategoryTitleList(
    items: List<CategoryTitleData>,
    selectedItem: CategoryTitleData?,
    onSelected: (CategoryTitleData) -> Unit
){
    val lazyListState = rememberLazyListState()

    // 선택항목 중앙 스크롤 반영
    LaunchedEffect(selectedItem) {
        // The match is by id, not by object, so a copied item with a different isSelected flag
        // still matches. When nothing matches, -1 is filtered out and the list does not scroll.
        // Because the effect is keyed on selectedItem, a new selection cancels a scroll still in
        // progress.
        items.indexOfFirst { it.id == selectedItem?.id }.takeIf { it != -1 }
            ?.let {
            LazyListScrollHelper.scrollToItemCentered(
                lazyListState,
                it
            )
        }
    }

    LazyRow (
        modifier = Modifier
            .disableInterceptScroll(),
        state = lazyListState,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Each chip's highlight comes from comparing its id with selectedItem, overriding the
        // incoming isSelected flag. This copy is also what onSelected receives.
        items(items.size){ index ->
            CategoryTitleItem(
                items[index].copy(items[index].id == selectedItem?.id),
                onSelected
            )
        }
    }

}
@Composable
internal fun CategoryTitleItem(
    item: CategoryTitleData,
    onClick: (CategoryTitleData) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The 17dp corner radius is half the 34dp height, which gives fully rounded ends. Unselected
    // chips get a white fill and a 1dp border; selected chips get a gray fill, no border and bold
    // white text. Background and border come before clickable and padding, so the whole pill is
    // tappable and the padding sits inside it.
    Box(
        modifier = Modifier
            .height(34.dp)
            .background(if(item.isSelected) AppColors.getGray5() else Color.White, shape = RoundedCornerShape(17.dp))
            .then(
                if(!item.isSelected)
                    Modifier.border(1.dp, AppColors.getGray17(), shape = RoundedCornerShape(17.dp))
                else Modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null
                , onClick = {
                    TrackingManager.trackEvent {

                    }
                    onClick(item)
                }
            )
            .padding(start = 16.dp, top = 7.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.height(18.dp),
            fontFamily = AppFonts.fontFamily,
            fontWeight = if(item.isSelected) FontWeight.Bold else FontWeight.Medium,
            fontSize = getTextDp(13),
            color = if(item.isSelected) Color.White else AppColors.getGray8(),
            text = item.title ?: "",
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

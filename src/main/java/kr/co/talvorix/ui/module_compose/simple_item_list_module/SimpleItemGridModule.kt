/*
 * Shows a pageable grid of items. ArkPagerModule is given the number of page entries in the data
 * and hands back a pager state. That state drives a HorizontalPager, where each page lays out its
 * own item list two columns wide through GridColumn. The same state also drives an optional dot
 * indicator, so the highlighted dot follows whichever page is showing. A preview function builds
 * three pages of four identical sample items so the layout can be checked with the indicator
 * visible.
 */
package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.module.data.SimpleItemData
import app.module.data.SimpleItemGridData
import app.module.data.SimpleItemPageData
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors

/**
 * Horizontal pager of two-column item grids, with a dot indicator when there is more than one page.
 */
@Composable
fun SimpleItemGridModule(
    data: SimpleItemGridData,
    modifier: Modifier = Modifier
) {
    // The page count is the size of data.items, and each entry in that list is one page, so an
    // empty list gives a pager with no pages and shows nothing. The data object is also passed as
    // the key. Inside the column, the optional 8 dp bottom padding is applied before the caller's
    // modifier is chained on. This means the 8 dp sits outside any padding, size or background the
    // caller adds. If the two were swapped, the caller's modifier would be drawn around the
    // padding instead.
    ArkPagerModule(
        key = data,
        pageCount = data.items.size
    ) { pagerState ->
        Column(
            modifier = Modifier
                .padding(bottom = if (data.useBottomPadding) 8.dp else 0.dp)
                .then(modifier)
        ) {
            // Each page reads data.items[page], and the page index stays within the pageCount
            // given above, so the lookup stays in range for the data this module was built from.
            // itemCount comes from that page's own list, so different pages may hold different
            // numbers of items. Every cell gets the same weight of 1f, so the cells in one line
            // share the space equally, inside the 16 dp side padding. The item is passed as a
            // lambda rather than a value, so SimpleItem reads data.items[page].items[index] only
            // when it calls the provider.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.disableInterceptScroll()
            ) { page ->
                GridColumn(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    columns = 2,
                    itemCount = data.items[page].items.size,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    itemContent = { index ->
                        SimpleItem(
                            modifier = Modifier.weight(1f),
                            itemProvider = { data.items[page].items[index] }
                        )
                    }
                )
            }
            // The indicator is shown only for two or more pages. With one page, or with an empty
            // list, the pager shows alone and only the column's optional bottom padding follows
            // it. For example, the three-page preview below shows three dots, while the same data
            // trimmed to a single page shows none.
            if (data.items.size > 1) {
                // The current page and the page count are both passed as lambdas, not values, so
                // the indicator reads them from the shared pager state and the data when it needs
                // them. pageCount returns the same size used for the pager above, which keeps the
                // number of dots equal to the number of pages. The indicator is centred in the
                // column with 24 dp of space below it. The active and inactive dots use two
                // different gray shades from the app colour set.
                IndicatorBase.DotIndicator(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    currentPage = { pagerState.currentPage },
                    pageCount = { data.items.size },
                    activeColor = AppColors.gray5,
                    inactiveColor = AppColors.gray17,
                )
            }
        }
    }
}

/**
 * Builds sample data inline, so the grid and its indicator can be seen in the IDE preview without
 * any real data source.
 */
@Preview
@Composable
fun SimpleItemGridModulePreview() {
    // The sample has three pages, each a SimpleItemPageData whose first three positional arguments
    // are zero and whose last argument is a list of four identical SimpleItemData entries. Having
    // more than one page makes the dot indicator appear. Four items per page gives two full lines
    // at two columns. Each sample item has an empty tag image and landing URL, a null
    // discount-rate flag and isSoldOut set to false. useBottomPadding is not passed, so the data
    // class's own default decides the column's bottom padding.
    SimpleItemGridModule(
        SimpleItemGridData(
            items = listOf(
                // Page 1
                SimpleItemPageData(
                    0,
                    0,
                    0,
                    listOf(
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        )
                    )
                ),
                // Page 2
                SimpleItemPageData(
                    0,
                    0,
                    0,
                    listOf(
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        )
                    )
                ),
                // Page 3
                SimpleItemPageData(
                    0,
                    0,
                    0,
                    listOf(
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        ),
                        SimpleItemData(
                            imageUrl = "https://cdn.shop.example/lib/upload/product/sampleshop/2022/09/1664541953-85.jpeg/_dims_/resize/500x500/extent/500x500",
                            tagImgUrl = "",
                            brand = "브랜드",
                            name = "이름",
                            sellPrice = "100,000",
                            landingUrl = "",
                            isDisplayDiscountRate = null,
                            isSoldOut = false,
                        )
                    )
                )
            )
        )
    )
}

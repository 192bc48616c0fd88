/*
 * Shows a SimpleItemListData as a horizontally scrolling row of SimpleItem cells, built with the
 * ArkLazyListModule and arkLazyList builders. ArkLazyListModule hands a list state to its lambda,
 * and that state is passed to the lazy list. The list's items are supplied as the row's items, and
 * each SimpleItemData entry is mapped to a SimpleItem. A preview composable renders the row with
 * sample data.
 */
package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.arch.list.compose.ArkOrientation
import kr.co.talvorix.arklibrary.arch.list.compose.arkLazyList
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import app.module.data.SimpleItemData
import app.module.data.SimpleItemListData

@Composable
fun SimpleItemListModule(list: SimpleItemListData, modifier: Modifier = Modifier) {
    ArkLazyListModule(
        list
    ) { state ->
        arkLazyList {
            // The caller's modifier is chained last, so it is added after the scroll-intercept
            // setting and the 8dp bottom padding instead of replacing them; the default Modifier
            // leaves only these two.
            this.modifier = Modifier.disableInterceptScroll()
                .padding(bottom = 8.dp)
                .then(modifier)
            // Uses the state passed in by ArkLazyListModule instead of creating one here.
            this.lazyListState = state
            this.orientation = ArkOrientation.HORIZONTAL
            // Insets only the start and end by 16dp, so the first and last cells sit 16dp from the
            // edges, and cells are spaced 8dp apart.
            this.contentPadding = PaddingValues(start = 16.dp, end = 16.dp)
            this.horizontalArrangement = Arrangement.spacedBy(8.dp)
            this.flingBehavior = rememberSpeedLimitedFlingBehavior()
            this.items = list.items
            // Entries are matched to composables by their type.
            this.modules {
                // Render every SimpleItemData entry of the list
                map<SimpleItemData> { SimpleItem(itemProvider = { it }) }
            }
        }
    }
}

@Preview
@Composable
fun SimpleItemListModulePreview() {
    // Three identical entries are enough to show the 8dp spacing and the 16dp end insets between
    // cells.
    SimpleItemListModule(
        SimpleItemListData(
            listOf(
                SimpleItemData(
                    imageUrl = "",
                    tagImgUrl = null,
                    brand = "브랜드",
                    name = "상품 테스트",
                    sellPrice = "100,000",
                    discountRate = "0",
                    normalPrice = "100,000",
                    category = 0,
                    landingUrl = "",
                    isDisplayDiscountRate = true,
                    isSoldOut = false
                ),
                SimpleItemData(
                    imageUrl = "",
                    tagImgUrl = null,
                    brand = "브랜드",
                    name = "상품 테스트",
                    sellPrice = "100,000",
                    discountRate = "0",
                    normalPrice = "100,000",
                    category = 0,
                    landingUrl = "",
                    isDisplayDiscountRate = true,
                    isSoldOut = false
                ),
                SimpleItemData(
                    imageUrl = "",
                    tagImgUrl = null,
                    brand = "브랜드",
                    name = "상품 테스트",
                    sellPrice = "100,000",
                    discountRate = "0",
                    normalPrice = "100,000",
                    category = 0,
                    landingUrl = "",
                    isDisplayDiscountRate = true,
                    isSoldOut = false
                )
            )
        )
    )
}

/*
 * Shows a list module's items as a horizontally scrolling row on a gray background.
 * ArkLazyListModule is given the module data and hands a list state to the arkLazyList builder,
 * which sets layout, scrolling and items and maps each SimpleItemData to SimpleItemV2. A preview
 * feeds it sample items.
 */
package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.foundation.background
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
import app.module.data.SimpleItemListModuleV2Data
import theme2.AppColors

@Composable
fun SimpleItemListModuleV2(
    data: SimpleItemListModuleV2Data,
    modifier: Modifier = Modifier,
) {
    ArkLazyListModule(data) { listState ->
        arkLazyList {
            // The caller's modifier is appended last with then, so it wraps the area inside the
            // gray background and the 25dp bottom padding, not the whole module.
            this.modifier = Modifier.disableInterceptScroll()
                .background(AppColors.instance.gray23)
                .padding(bottom = 25.dp)
                .then(modifier)

            // The list state supplied by ArkLazyListModule is passed on unchanged rather than
            // created here.
            lazyListState = listState
            orientation = ArkOrientation.HORIZONTAL
            contentPadding = PaddingValues(start = 11.dp, end = 11.dp)
            // A null item list becomes an empty list, so the row renders with no entries.
            items = data.items ?: listOf()
            flingBehavior = rememberSpeedLimitedFlingBehavior()
            // Renders every SimpleItemData entry of the list with the V2 item composable
            modules {
                map<SimpleItemData> { item -> SimpleItemV2(dataProvider = { item }) }
            }
        }
    }
}

@Preview
@Composable
fun SimpleItemListModuleV2Preview() {
    // The three identical sample rows are enough to show horizontal scrolling and spacing in the
    // preview.
    SimpleItemListModuleV2(
        data = SimpleItemListModuleV2Data(
            items = listOf(
                SimpleItemData("", "", "브랜드", "상품 테스트", "100,000", "0", "100,000", 0, "", true, false),
                SimpleItemData("", "", "브랜드", "상품 테스트", "100,000", "0", "100,000", 0, "", true, false),
                SimpleItemData("", "", "브랜드", "상품 테스트", "100,000", "0", "100,000", 0, "", true, false),
            ),
        )
    )
}

/*
 * Builds a product section for a Compose screen: a title header stacked above a horizontally
 * scrolling row of simple item cards. ArkLazyListModule receives the module data as its key and
 * hands a LazyListState to its content block. The LazyRow uses that state, so the row's scroll
 * position is held outside this function. Each card's width scales with the screen width, so about
 * the same share of a card shows on any device.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListModule
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getToDpInt
import kr.co.talvorix.ui.module_compose.simple_item_list_module.SimpleItem
import kr.co.talvorix.ui.module_compose.title_module.TitleModule

import app.module.data.SimpleItemData
import app.module.data.TitleModuleData

@Composable
fun TitleAndSimpleItemListModule(
    module: TitleAndSimpleItemListModuleData
) {
    // The lambda's lazyListState is given to the LazyRow below, not created here.
    ArkLazyListModule(key = module) { lazyListState ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleModule {
                // A null background falls back to "#00000000", a fully transparent color, so the
                // header always gets a color string.
                TitleModuleData(
                    title = module.title,
                    isAllBtnExposed = module.isAllBtnExposed,
                    landingUrl = module.landingUrl,
                    background = module.background ?: "#00000000",
                    trackingInfo = module.trackingInfo
                )
            }

            // The row keeps 16dp of padding at both ends and an 8dp gap between cards; flinging
            // goes through the speed-limited fling behavior.
            LazyRow(
                modifier = Modifier.disableInterceptScroll(),
                state = lazyListState,
                flingBehavior = rememberSpeedLimitedFlingBehavior(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
            ) {
                // Each card is SIMPLE_ITEM_MODULE_ITEM_WIDTH / BASE_WIDTH of the screen width; for
                // example, 1080 * 140 / 360 = 420, which getToDpInt then converts. The provider
                // reads module.items[index] only when the card asks for it.
                items(count = module.items.size) { index ->
                    SimpleItem(
                        modifier = Modifier
                            .width(getToDpInt(getScreenWidth() * SIMPLE_ITEM_MODULE_ITEM_WIDTH / BASE_WIDTH)),
                        itemProvider = { module.items[index] }
                    )
                }
            }
        }
    }
}

/**
 * Reference width that the card width ratio is measured against.
 */
private const val BASE_WIDTH = 360
private const val SIMPLE_ITEM_MODULE_ITEM_WIDTH = 140

/**
 * UI 확인용
 * */
@Preview(showBackground = true)
@Composable
private fun TitleAndSimpleItemListModulePreview() {
    // Sample item for the preview only; its copies below give the row enough cards to scroll.
    val dummySimpleItem = SimpleItemData(
        "",
        "",
        brand = "WOOYOUNGMI",
        name = "우영미 블랙 자수 볼캡",
        sellPrice = "203800",
        discountRate = "12",
        normalPrice = "",
        category = 0,
        landingUrl = "",
        isDisplayDiscountRate = true,
        isSoldOut = false
    )

    TitleAndSimpleItemListModule(
        module = TitleAndSimpleItemListModuleData(
            title = "MUST BEST",
            isAllBtnExposed = true,
            landingUrl = "",
            background = "#FFFFFF",
            null,
            items = listOf(
                dummySimpleItem.copy(),
                dummySimpleItem.copy(),
                dummySimpleItem.copy(),
                dummySimpleItem.copy(),
                dummySimpleItem.copy(),
                dummySimpleItem.copy()
            )
        )
    )
}

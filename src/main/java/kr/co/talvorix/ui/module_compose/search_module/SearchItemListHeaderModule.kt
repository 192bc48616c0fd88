/*
 * Draws the header row above a search result list, with a product count on the left and, when sort
 * options exist, a sort button on the right. SearchItemListHeaderModule passes the model's title
 * to ProductCountTitle, and its sort list and tracking info to SortLayerButton. ProductCountTitle
 * splits the title into a bold leading number and a normal-weight remainder. A tap on the sort
 * button sends a tracking event first, then passes the sort list to the listener read from
 * CategoryLocal, so that local must be provided higher in the composition.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.CategoryLocal
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.AppFonts

@Composable
private fun SearchItemListHeaderModulePreview() {
    // The one sample option is selected, so the button shows its title, and the count text splits
    // into "23,563" and "개 상품".
    val mockDatas = listOf(
        SRPItemListHeaderSortModel(true, "예시몰 랭킹순", "", null)
    )
    SearchItemListHeaderModule(SRPItemListHeaderModel("23,563개 상품", null, mockDatas, null))
}

@Composable
fun SearchItemListHeaderModule(item: SRPItemListHeaderModel) {
    // The row is a fixed 48dp high; SpaceBetween pushes the count to the start edge and the sort
    // button to the end edge, inside the 16dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProductCountTitle(item.title)
        // A null sortList composes no button, leaving the title alone; an empty list still
        // composes the button, with an empty label beside the icon.
        item.sortList?.let { SortLayerButton(it, item.trackingInfo) }
    }
}

@Composable
private fun SortLayerButton(list: List<SRPItemListHeaderSortModel>, trackingInfo: TrackingInfoItem?) {
    // Title of the currently selected sort option, empty when none is selected
    val selectedTitle = remember(list) {
        list.find { it.isSelected }?.title ?: ""
    }

    // The listener is read here because a composition local can only be read during composition,
    // not inside the non-composable click lambda.
    val categoryListener = CategoryLocal.categoryListener.current

    Row(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(remember { MutableInteractionSource() }, ripple()) {
                // Tracking runs before the listener call, and the lambda hands over trackingInfo
                // as it is, which may be null.
                TrackingManager.instance.trackEvent { it.configureFirebaseLazy { trackingInfo } }
                // The whole list is passed, not just the selected entry, so the receiver gets
                // every option along with its isSelected flag.
                categoryListener.onItemsChanged(list)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sort),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp).size(16.dp)
        )
        rowSpace(2.dp)
        (selectedTitle).let {
            Text(
                text = it,
                color = AppColors.instance.gray3,
                modifier = Modifier.height(18.dp),
                fontSize = 13.getTextDp(),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun ProductCountTitle(text: String) {
    // Numeric part (digits and commas) is shown bold, the rest in normal weight
    val productCountText = remember(text) {
        // The leading run of digits and commas is taken here, e.g. "23,563개 상품" gives
        // "23,563".
        text.takeWhile { it.isDigit() || it == ',' }
    }

    val suffix = remember(text) {
        // Gets the rest after that leading run, e.g. "23,563개 상품" gives "개 상품". Both parts
        // are always drawn, bold first, then normal.
        text.dropWhile { it.isDigit() || it == ',' }
    }

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // If the title has no leading digits or commas, this bold part is empty and the whole
        // title shows in normal weight; for example, "상품" gives "" and "상품".
        Text(
            text = productCountText,
            color = AppColors.instance.gray3,
            modifier = Modifier.height(18.dp),
            fontSize = 13.getTextDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1
        )
        Text(
            text = suffix,
            color = AppColors.instance.gray3,
            modifier = Modifier.height(18.dp),
            fontSize = 13.getTextDp(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1
        )
    }
}

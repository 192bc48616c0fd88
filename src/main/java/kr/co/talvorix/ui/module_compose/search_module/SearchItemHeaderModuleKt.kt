/*
 * Renders a search-results section header: a single-line gray title and, when the model has a
 * description, a small tooltip button beside it that opens the description below the icon.
 * SearchItemHeaderModule lays out a 40dp full-width row and hands the title to HeaderTitle. No
 * state is kept, so the output depends only on the model passed in.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kr.co.talvorix.common.ui.tooltip.TooltipButton
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.view.compose.TooltipButton
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.AppFonts

@Composable
private fun HeaderTitle(title: String) {
    // A fixed 16dp height and maxLines of 1 keep a long title from growing the 40dp row; extra
    // text is cut off rather than wrapped.
    Text(
        text = title,
        modifier = Modifier
            .height(16.dp),
        color = AppColors.instance.gray3,
        fontSize = 11.getTextDp(),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1
    )
}

@Composable
fun SearchItemHeaderModule(data: SRPItemHeaderModel) {
    // Popup width of the tooltip; pivotOffset is passed as the spacing between the 16dp icon and
    // the popup.
    val width: Dp = 186.dp
    val pivotOffset: Dp = 2.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HeaderTitle(data.title)
        // A null description adds neither the spacer nor the button, so the row holds only the
        // title.
        if (data.description != null) {
            rowSpace(2.dp)
            TooltipButton(
                modifier = Modifier.size(16.dp),
                text = data.description,
                tooltipWidth = width,
                spacing = pivotOffset,
                placement = TooltipButton.Placement.BOTTOM
            )
        }
    }
}

@Preview
@Composable
private fun SearchItemHeaderModulePreview() {
    // The second argument fills description, so the preview draws the tooltip branch.
    SearchItemHeaderModule(SRPItemHeaderModel("프리미엄 상품 AD", "프리미엄 광고를 구매한 판매자의 상품으로 상품의 판매실적(판매량, 판매금액), 리뷰수, 판매가 비중을 점수화하여 전시됩니다."))
}

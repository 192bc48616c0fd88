/*
 * Draws the strip of recommended keywords on the search results page as a fixed 40dp row. The row
 * holds a title label followed by the keyword list from an SRPRecommendKeywordListModel.
 * RecommendKeywordItem renders one keyword as a clickable one-line label. It reports taps to the
 * search listener taken from the SearchLocal composition local, so an ancestor must provide that
 * listener. A tap on the selected keyword goes to onKeywordChange and a tap on any other keyword
 * goes to onKeywordSearch. Both calls pass recommendKeyword rather than the displayed title.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.data.module.SRPRecommendKeywordModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.SearchLocal
import kr.co.talvorix.ui.module_compose.search_module.internal.RelatedKeywordComponents
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.AppFonts

@Composable
internal fun RecommendKeywordItem(keyword: SRPRecommendKeywordModel) {
    // The listener is read through the composition local when the item is composed, so every click
    // goes to the listener in effect where this item is placed.
    val handler = SearchLocal.searchListener.current

    Text(
        text = keyword.title,
        modifier = Modifier
            .height(18.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    if (keyword.isSelected) {
                        handler.onKeywordChange(keyword.recommendKeyword)
                    } else {
                        handler.onKeywordSearch(keyword.recommendKeyword)
                    }
                }
            ),
        color = if (keyword.isSelected) AppColors.instance.cardBackground else AppColors.instance.gray8,
        fontSize = getTextDp(13),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Normal,
        maxLines = 1
    )
}

@Composable
fun SearchRecommendKeywordModule(data: SRPRecommendKeywordListModel) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .padding(top = 11.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        rowSpace(16.dp)
        RelatedKeywordComponents.KeywordTitle("추천")
        rowSpace(16.dp)
        // The list receives the whole model and its keywordList as separate arguments. The content
        // for each keyword comes from SearchRecommendKeywordLambdaHolder.lambda.
        RelatedKeywordComponents.KeywordList(
            item = data,
            keywords = data.keywordList,
            content = SearchRecommendKeywordLambdaHolder.lambda
        )
    }
}

@Preview(group = "110_Recommend", backgroundColor = 0xffffff, showBackground = true, widthDp = 375)
@Composable
private fun SearchRecommendKeywordModulePreview() {
    // The fourth entry is marked selected, so the preview shows both text colors side by side.
    SearchRecommendKeywordModule(
        data = SRPRecommendKeywordListModel(
            title = "",
            keywordList = listOf(
                SRPRecommendKeywordModel(
                    title = "싱글",
                    recommendKeyword = "싱글",
                    isSelected = false
                ),
                SRPRecommendKeywordModel(
                    title = "더블",
                    recommendKeyword = "더블",
                    isSelected = false
                ),
                SRPRecommendKeywordModel(
                    title = "밀리터리자켓",
                    recommendKeyword = "밀리터리자켓",
                    isSelected = false
                ),
                SRPRecommendKeywordModel(
                    title = "후드자켓",
                    recommendKeyword = "후드자켓",
                    isSelected = true
                ),
                SRPRecommendKeywordModel(
                    title = "후드집업",
                    recommendKeyword = "후드집업",
                    isSelected = false
                ),
                SRPRecommendKeywordModel(
                    title = "코치자켓",
                    recommendKeyword = "코치자켓",
                    isSelected = false
                )
            )
        )
    )
}

/*
 * Renders the search results' related-keyword strip: a row holding a title label followed by a
 * keyword list built from an SrpRelatedKeywordListModel. Each keyword item is single-line text
 * that, when tapped, records Firebase and Amplitude tracking from the item and then opens the
 * item's landingUrl through the navigator. The list itself is drawn by RelatedKeywordComponents,
 * which receives a shared lambda from SearchRelatedKeywordLambdaHolder.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.SrpRelatedKeywordModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.search_module.internal.RelatedKeywordComponents
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.AppFonts

@Composable
internal fun RelatedKeywordItem(
    item: SrpRelatedKeywordModel
) {
    // NavigatorLocal.current can be null; the click still sends tracking, but the safe call below
    // then skips navigation.
    val navigator = NavigatorLocal.current
    Text(
        modifier = Modifier
            .height(18.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    TrackingManager.trackEvent { trackingHub ->
                        trackingHub.configureFirebaseLazy { item.trackingInfo }
                        // Tracking is configured before goWeb is called, and both read from the
                        // same item: trackingInfo, amplitudeInfo and landingUrl.
                        trackingHub.configureAmplitude { item.amplitudeInfo }
                    }
                    navigator?.goWeb(item.landingUrl)
                }
            ),
        text = item.title,
        color = AppColors.g8,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1,
    )
}

@Composable
fun SearchRelatedKeywordModule(
    model: SrpRelatedKeywordListModel
) {
    // The 40dp height less 6dp top padding leaves 34dp, and top alignment places the 18dp-high
    // items at the top of that space.
    Row(
        modifier = Modifier
            .height(40.dp)
            .padding(top = 6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        rowSpace(16.dp)

        with(RelatedKeywordComponents) {
            KeywordTitle("연관")
        }

        rowSpace(16.dp)

        with(RelatedKeywordComponents) {
            // Both the whole model and its keywordList are passed on, together with the lambda
            // held by SearchRelatedKeywordLambdaHolder.
            KeywordList(model, model.keywordList, SearchRelatedKeywordLambdaHolder.lambda)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchRelatedKeywordModulePreview() {
    // The sample repeats one title and uses empty landing URLs, so duplicate entries appear in the
    // preview.
    SearchRelatedKeywordModule(
        model = SrpRelatedKeywordListModel(
            listOf(
                SrpRelatedKeywordModel("겐조 남자 타이거 맨투맨", ""),
                SrpRelatedKeywordModel("폴로랄프로렌남성", ""),
                SrpRelatedKeywordModel("톰브라운남성의류", ""),
                SrpRelatedKeywordModel("톰브라운남성의류", ""),
            ),
            null,
        )
    )
}

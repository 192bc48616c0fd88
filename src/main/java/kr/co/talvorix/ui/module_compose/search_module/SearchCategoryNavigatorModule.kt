/*
 * Draws a search-result category navigator as a three-column grid of white 40dp cells.
 * SearchCategoryNavigatorModule gives GridColumn the category count, builds each cell by index
 * with SearchCategoryNavigatorItem, and passes SearchCategoryNavigatorPlaceholder as the spacer
 * slot. Tapping a cell first sends its Firebase and Amplitude tracking info through
 * TrackingManager, then asks the LocalSearchListener to load that category's apiUrl. The
 * isSelected flag only changes the title color; the cell does not update it when tapped.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import kr.co.talvorix.R
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.etc.extension.compose.getTextDp
import theme2.AppColors
import theme.fontFamily
import kr.co.talvorix.ui.composition_local.LocalSearchListener
import kr.co.talvorix.view.compose.GridColumn

@Composable
@PreviewLightDark
private fun SearchCategoryNavigatorModulePreview() {
    // Five entries with only the third selected show one highlighted title and leave the second
    // row of three columns one cell short.
    SearchCategoryNavigatorModule(
        model = SRPCategoryNavigatorModel(
            categoryList = listOf(
                SRPCategoryNavigatorCategoryModel(
                    isSelected = false,
                    title = "전체",
                    apiUrl = "",
                    trackingInfo = null,
                ),
                SRPCategoryNavigatorCategoryModel(
                    isSelected = false,
                    title = "스웨트셔츠",
                    apiUrl = "",
                    trackingInfo = null,
                ),
                SRPCategoryNavigatorCategoryModel(
                    isSelected = true,
                    title = "후드",
                    apiUrl = "",
                    trackingInfo = null,
                ),
                SRPCategoryNavigatorCategoryModel(
                    isSelected = false,
                    title = "티셔츠",
                    apiUrl = "",
                    trackingInfo = null,
                ),
                SRPCategoryNavigatorCategoryModel(
                    isSelected = false,
                    title = "폴로",
                    apiUrl = "",
                    trackingInfo = null,
                ),
            ),
        ),
    )
}

@Composable
fun SearchCategoryNavigatorModule(
    model: SRPCategoryNavigatorModel,
) {
    // The gray20 background shows through the 1dp spacing and the 1dp vertical padding, so it
    // appears as thin lines between and around the white cells.
    GridColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.gray20)
            .padding(vertical = 1.dp),
        columns = 3,
        itemCount = model.categoryList.count(),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        spacer = {
            SearchCategoryNavigatorPlaceholder()
        },
    ) {
        // The index comes from GridColumn and is bounded by itemCount, which is taken from this
        // same list, so the lookup stays in range.
        SearchCategoryNavigatorItem(model.categoryList[it])
    }
}

/**
 * The RowScope receiver is what makes weight(1f) available, so every cell in a row takes an equal
 * share of the width.
 */
@Composable
private fun RowScope.SearchCategoryNavigatorItem(
    item: SRPCategoryNavigatorCategoryModel,
) {
    // This reads the listener from the composition, so an ancestor must provide
    // LocalSearchListener for clicks to reach a real handler.
    val searchListener = LocalSearchListener.current
    Row(
        modifier = Modifier
            .weight(1f)
            .height(40.dp)
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                // Tracking runs before the load call, so the event is sent for the category that
                // was tapped.
                TrackingManager.trackEvent { hub ->
                    hub.configureFirebaseLazy {
                        item.trackingInfo
                    }
                    hub.configureAmplitude {
                        item.amplitudeInfo
                    }
                }

                // The apiUrl is passed on unchanged, including an empty string like the ones in
                // the preview.
                searchListener.loadCategory(item.apiUrl)
            }
            .padding(
                start = 16.dp,
                end = 12.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CategoryTitle(
            title = item.title,
            selected = item.isSelected,
        )

        RightArrowIcon()
    }
}

/**
 * The placeholder uses the same weight, height and white background as a real cell, so an unused
 * slot looks like an empty cell rather than a gray gap.
 */
@Composable
internal fun RowScope.SearchCategoryNavigatorPlaceholder() {
    Spacer(
        modifier = Modifier
            .weight(1f)
            .height(40.dp)
            .background(Color.White),
    )
}

@Composable
private fun CategoryTitle(
    title: String,
    selected: Boolean,
) {
    // The 16dp height and a single line keep every cell the same height even when a title is long.
    Text(
        modifier = Modifier.height(16.dp),
        text = title,
        color = if (selected) AppColors.cardBackground else AppColors.gray3,
        fontSize = getTextDp(13),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        maxLines = 1,
    )
}

@Composable
private fun RightArrowIcon() {
    // This arrow is decorative, so its null contentDescription keeps accessibility services from
    // announcing it.
    Image(
        painter = painterResource(id = R.drawable.ic_right_arrow),
        modifier = Modifier.size(12.dp),
        contentDescription = null,
    )
}

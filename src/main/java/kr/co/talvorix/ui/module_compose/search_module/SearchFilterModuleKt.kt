/*
 * Draws the search-results filter bar: a horizontally scrolling strip of filter title chips with
 * an open-filter button beside it, and, only when filters are selected, a second strip of
 * selected-filter chips with a reset button. Every chip and button reads the same FilterListener
 * from FilterLocal.filterListener and reports clicks to it, so the bar keeps no selection state of
 * its own; whatever the caller passes in as SRPSelectedFilterListModel is what gets drawn. The two
 * strips wrap their scrolling Row in a lambda that ArkListModule invokes with a ScrollState, and
 * title clicks also send tracking events before notifying the listener.
 */
package kr.co.talvorix.ui.module_compose.search_module

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.ArkListModule
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.data.common.ColorModel
import kr.co.talvorix.data.module.FilterLabelModel
import kr.co.talvorix.data.module.FilterTitleModel
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.etc.extension.compose.getTextDp
import kr.co.talvorix.etc.extension.drawBlurShadow
import kr.co.talvorix.ui.composition_local.FilterListener
import kr.co.talvorix.ui.composition_local.FilterLocal
import kr.co.talvorix.ui.srp.data.SrpType
import kr.co.talvorix.view.compose.rowSpace
import theme2.AppColors
import theme2.AppFonts

/**
 * A 1dp full-width gray line drawn under the title row and, when shown, under the selected-filter
 * row.
 */
@Composable
private fun Divider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppColors.gray22)
    )
}

/**
 * The 12dp arrow shown after non-toggle titles; the tint comes from the title's current color
 * model, so the arrow matches the selected or deselected state.
 */
@Composable
private fun FilterExpandIcon(tint: Color) {
    Image(
        painter = painterResource(R.drawable.expandArrow),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        colorFilter = ColorFilter.tint(tint)
    )
}

/**
 * Drawn after the title strip inside a TopEnd-aligned Box, so this 12dp-wide strip sits over the
 * right edge of the 54dp row and fades scrolled chips from transparent into white next to the
 * open-filter button.
 */
@Composable
private fun FilterGradient() {
    val gradientBrush = Brush.horizontalGradient(
        listOf(
            Color.Transparent,
            Color.White
        )
    )
    Canvas(
        modifier = Modifier
            .height(54.dp)
            .width(12.dp)
    ) {
        drawRect(gradientBrush)
    }
}

/**
 * 필터 타이틀 아이템
 */
@Composable
private fun FilterTitleItem(
    title: FilterTitleModel
) {
    val listener: FilterListener = FilterLocal.filterListener.current
    // The selected flag picks which ColorModel supplies border, background and icon colors; a null
    // model passes null into ColorParser for all three.
    val isSelected = title.isSelected
    val model: ColorModel? = if (isSelected) title.selected else title.deselected
    // The three colors are remembered with isSelected as their only key, so they are parsed again
    // only when the selection flag flips, not on every recomposition.
    val borderColor = remember(isSelected) { Color(ColorParser.parseColor(model?.borderColor)) }
    val backgroundColor = remember(isSelected) { Color(ColorParser.parseColor(model?.bgColor)) }
    val iconColor = remember(isSelected) { Color(ColorParser.parseColor(model?.iconColor)) }
    // Height 34dp with a 17dp corner radius gives fully rounded pill ends; clip comes before
    // background and clickable so both the fill and the ripple stay inside the pill.
    Row(
        modifier = Modifier
            .height(34.dp)
            .clip(RoundedCornerShape(17.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(17.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                // Tracking is sent before the listener call, so every click is logged whichever
                // branch follows; the Firebase payload is passed as a lambda and only read when
                // the hub evaluates it.
                TrackingManager.trackEvent { hub ->
                    hub.configureFirebaseLazy { title.trackingInfo }
                    hub.configureAmplitude { title.amplitudeInfo }
                }
                // A TOGGLE title acts at once by handing the whole title to onFilterPreview; every
                // other type opens the filter layer for its filterType.
                if (title.filterType == FilterType.TOGGLE) {
                    listener.onFilterPreview(title)
                } else {
                    listener.openFilterLayer(title.filterType)
                }
            }
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A title without a label draws no text, leaving only the arrow for non-toggle types.
        title.label?.let {
            FilterTitleLabel(isSelected, it)
        }
        // The 4dp gap and arrow are only for non-toggle titles, matching the click branch above
        // where only those open a layer.
        if (title.filterType != FilterType.TOGGLE) {
            rowSpace(4.dp)
            FilterExpandIcon(iconColor)
        }
    }
}

@Composable
private fun FilterTitleLabel(
    isSelected: Boolean,
    label: FilterLabelModel
) {
    // Text color follows the same isSelected switch as the chip and is recomputed only when that
    // flag changes; the weight below also moves between SemiBold and Normal.
    val color = remember(isSelected) {
        val hex = if (isSelected) label.selected.textColor else label.deselected.textColor
        Color(ColorParser.parseColor(hex))
    }
    Text(
        text = label.text,
        modifier = Modifier.height(18.dp),
        color = color,
        fontSize = getTextDp(13),
        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1
    )
}

@Composable
private fun OpenFilterButton(
    selectedSize: Int
) {
    val listener: FilterListener = FilterLocal.filterListener.current
    // A count of zero shows the inactive icon and no badge; any positive count shows the active
    // icon, a darker border and the number.
    val isActive = selectedSize > 0
    val shadowColor: Color = AppColors.black05
    Box(
        modifier = Modifier.size(54.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 34dp image sits at start 4dp, top 10dp inside the 54dp Box, so it spans x 4 to 38dp
        // and is centered vertically (10 + 34 + 10 = 54).
        Image(
            painter = painterResource(
                if (isActive) R.drawable.filterActive else R.drawable.filterInactive
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp, top = 10.dp)
                .size(34.dp)
                .drawBlurShadow(
                    color = shadowColor,
                    blurRadius = 4.dp,
                    offsetX = 0.dp,
                    offsetY = 2.dp,
                    cornerRadius = 17.dp
                )
                .clip(RoundedCornerShape(17.dp))
                .background(Color.White)
                .border(
                    width = 1.dp,
                    color = if (isActive) AppColors.cardBackground else AppColors.gray13,
                    shape = RoundedCornerShape(17.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple()
                ) {
                    // Unlike the title chips, this button logs a fixed Firebase bundle, then calls
                    // openFilterLayer with no filter type.
                    TrackingManager.trackEvent { hub ->
                        hub.configureFirebase {
                            EventBundles.FilterEvents.FilterButtonEvents.baseBundle()
                        }
                    }
                    listener.openFilterLayer()
                }
                .padding(horizontal = 11.dp, vertical = 10.dp)
        )
        if (isActive) {
            // The 17dp badge at start 25dp, top 7dp spans x 25 to 42dp, overlapping the image's
            // top-right corner (which ends at 38dp); a radius of 8.5dp makes it a circle.
            Box(
                modifier = Modifier
                    .padding(start = 25.dp, top = 7.dp)
                    .size(17.dp)
                    .background(
                        color = AppColors.cardBackground,
                        shape = RoundedCornerShape(8.5.dp)
                    )
                    .padding(top = 0.5.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The count is printed as-is; larger numbers must fit the fixed 17dp circle.
                Text(
                    text = selectedSize.toString(),
                    modifier = Modifier.height(14.dp),
                    color = Color.White,
                    fontSize = getTextDp(11),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
private fun RemoveSelectedFilterIcon() {
    Image(
        painter = painterResource(R.drawable.removeFilter),
        contentDescription = null,
        modifier = Modifier.size(8.dp)
    )
}

@Composable
private fun ResetFilterButton() {
    val listener = FilterLocal.filterListener.current
    // A 48dp touch target with 12dp padding leaves a 24dp icon, and the ripple radius of 16dp
    // keeps the press feedback near the icon instead of filling the whole square.
    Image(
        painter = painterResource(R.drawable.resetFilter),
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = 16.dp)
            ) { listener.onFilterCleared() }
            .padding(12.dp)
    )
}

/**
 * 검색 필터 모듈
 *
 * @param filterData 필터 데이터
 */
@Composable
fun SearchFilterModule(
    filterData: SRPSelectedFilterListModel,
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) lets the title strip take all width the 54dp open-filter button leaves,
            // and TopEnd alignment places the gradient drawn after it on the strip's right edge.
            Box(
                modifier = Modifier
                    .height(54.dp)
                    .weight(1f),
                contentAlignment = Alignment.TopEnd
            ) {
                // The strip is a lambda, not a direct call, because ArkListModule supplies the
                // ScrollState; horizontalScroll comes before padding, so the 16dp side padding
                // scrolls with the content.
                val titleScrollView: @Composable (ScrollState) -> Unit = { scrollState ->
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .horizontalScroll(scrollState, flingBehavior = rememberSpeedLimitedFlingBehavior())
                            .padding(horizontal = 16.dp)
                            .disableInterceptScroll(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        // A null filterList draws an empty strip but still shows the open-filter
                        // button and divider.
                        filterData.filterList?.forEach {
                            FilterTitleItem(it)
                        }
                    }
                }
                // Both strips pass the same filterData as key and tell themselves apart only by
                // cacheKey 0 here and 1 for the selected strip.
                ArkListModule(
                    key = filterData,
                    cacheKey = 0,
                    content = titleScrollView
                )
                FilterGradient()
            }
            // The badge count is the size of selectedFilterList, not the number of titles marked
            // isSelected.
            OpenFilterButton(filterData.selectedFilterList.size)
        }
        Divider()

        // With no selected filters the whole second row, its reset button and its divider are
        // skipped, so the bar is one row plus one divider.
        if (filterData.selectedFilterList.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Same pattern as the title strip, but the weight is on the scrolling Row itself,
                // so the chips fill the width before the reset button at the end.
                val selectedScrollView: @Composable (ScrollState) -> Unit = { scrollState ->
                    Row(
                        modifier = Modifier
                            .height(48.dp)
                            .weight(1f)
                            .horizontalScroll(scrollState, flingBehavior = rememberSpeedLimitedFlingBehavior())
                            .padding(horizontal = 16.dp)
                            .disableInterceptScroll(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        filterData.selectedFilterList.forEach {
                            SelectedFilterItem(it)
                        }
                    }
                }
                // cacheKey 1 keeps this strip apart from the title strip, which uses 0 with the
                // same key.
                ArkListModule(
                    key = filterData,
                    cacheKey = 1,
                    content = selectedScrollView
                )
                ResetFilterButton()
            }
            Divider()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchFilterModulePreview() {
    // Builds one selected base title and derives seven chips from it by copy, changing only the
    // label text, selection flag and, for the first, the type.
    val filterTitleList = FilterTitleModel(
        FilterType.NONE,
        "",
        true,
        ColorModel(null, "#05f52644", "#33f52644", "#f52644"),
        ColorModel(null, "#ffffff", "#e6e6e6", "#cccccc"),
        FilterLabelModel(
            "",
            ColorModel("#f52644", null, null, null),
            ColorModel("#555555", null, null, null)
        ),
        TrackingInfoItem("", ""),
        null
    ).let {
        // The first copy is TOGGLE so the preview shows one chip without an arrow; the rest keep
        // the base type and show the arrow.
        listOf(
            it.copy(
                filterType = FilterType.TOGGLE,
                label = it.label?.copy("무료반품교환")
            ),
            it.copy(isSelected = false, label = it.label?.copy("카테고리")),
            it.copy(label = it.label?.copy("브랜드")),
            it.copy(isSelected = false, label = it.label?.copy("색상")),
            it.copy(isSelected = false, label = it.label?.copy("가격대")),
            it.copy(isSelected = false, label = it.label?.copy("상품유형")),
            it.copy(isSelected = false, label = it.label?.copy("배송"))
        )
    }

    // Seven selected entries, so the preview shows the second row and a badge reading 7.
    val selectedList = listOf(
        SelectedFilterModel(FilterType.TOGGLE, "무료교환반품", ""),
        SelectedFilterModel(FilterType.TOGGLE, "LOUIS VUITTON", ""),
        SelectedFilterModel(FilterType.TOGGLE, "CHANEL", ""),
        SelectedFilterModel(FilterType.TOGGLE, "HERMES", ""),
        SelectedFilterModel(FilterType.TOGGLE, "PRADA", ""),
        SelectedFilterModel(FilterType.TOGGLE, "GUCCI", ""),
        SelectedFilterModel(FilterType.TOGGLE, "SAINT LAURENT", "")
    )

    SearchFilterModule(
        SRPSelectedFilterListModel(
            filterList = filterTitleList,
            srpType = SrpType.KEYWORD,
            selectedFilterList = selectedList
        )
    )
}

/**
 * 선택된 필터 아이템
 */
@Composable
private fun SelectedFilterItem(
    item: FilterInfo,
) {
    // Each selected chip is one clickable surface; the remove icon has no handler of its own, so a
    // tap anywhere on the chip sends this item to onFilterApplied.
    val listener: FilterListener = FilterLocal.filterListener.current
    Row(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(AppColors.gray22)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) { listener.onFilterApplied(item) }
            .padding(start = 8.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title, a fixed 6dp gap and the 8dp remove icon sit in a 28dp-high row with padding of
        // 8dp at the start and 10dp at the end.
        SelectedFilterTitle(item.title)
        rowSpace(6.dp)
        RemoveSelectedFilterIcon()
    }
}

@Composable
private fun SelectedFilterTitle(
    title: String,
) {
    // maxLines is 1 with a fixed 16dp height, so long titles stay on one line inside the 28dp
    // chip.
    Text(
        text = title,
        modifier = Modifier.height(16.dp),
        color = AppColors.gray8,
        fontSize = getTextDp(12),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1
    )
}

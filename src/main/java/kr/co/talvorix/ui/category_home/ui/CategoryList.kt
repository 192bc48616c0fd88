/*
 * Builds a two-pane category screen: a 120dp column of category titles on the left and, on the
 * right, a lazy list of category sections with an optional banner grid above them. CategoryList
 * owns the shared state. Tapping a title scrolls the lazy list to the matching section, and
 * dragging the list recomputes which title is selected; a touched flag decides which of the two
 * drives the selection. The title column slides a highlight block behind the selected title,
 * scrolls it to the centre and vibrates on every change after the first. Taps on banners, section
 * headers and subcategories record the item with TrackingManager and then open its landingUrl
 * through the navigator.
 */
package kr.co.talvorix.ui.category_home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kr.co.talvorix.MainApplication
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.compose.ArkImage
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.etc.extension.compose.nonScaledSp
import kr.co.talvorix.etc.extension.vibrateOneShot
import kr.co.talvorix.etc.extension.vibrator
import kr.co.talvorix.ui.category_home.data.CategoryItem
import kr.co.talvorix.ui.category_home.data.CategoryKeyItem
import kr.co.talvorix.ui.category_home.data.CategoryOverviewItem
import kr.co.talvorix.ui.category_home.data.SpecialDisplayPlanItem
import kr.co.talvorix.ui.composition_local.LocalNavigator
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import theme2.AppFonts

/**
 * 카테고리 리스트
 */
@Composable
fun ColumnScope.CategoryList(
    list: List<CategoryKeyItem>,
    categories: List<CategoryOverviewItem>,
    items: List<SpecialDisplayPlanItem>
) {
    // Used by scrollToIndex, which is a plain callback and so must launch its own coroutine to run
    // the suspending animateScrollToItem.
    val coroutineScope = rememberCoroutineScope()
    // One nested-scroll interop connection is shared by both panes, so scroll deltas from either
    // pane are passed on to the hosting View hierarchy.
    val scroll = rememberNestedScrollInteropConnection()
    val categoryState = rememberScrollState()
    val listState = rememberLazyListState()

    // 메뉴 또는 콘텐츠가 위로 스크롤되었는지 여부
    val canScroll =
        remember { derivedStateOf { categoryState.canScrollBackward || listState.canScrollBackward } }

    // Index into list of the highlighted title. A title click sets it directly, and the
    // LaunchedEffect below sets it whenever the list position maps to a different title.
    val clickedIndex = remember { mutableStateOf(0) }
    // Set to true by a title click and back to false by the next drag on the content list. While
    // it is true, currentIndex returns clickedIndex, so the highlight stays on the clicked title
    // during the animated scroll instead of passing over each section in between.
    val isTouched = remember { mutableStateOf(false) }

    // The flags are set before the lookup, so a key with no matching section still moves the
    // highlight even though the list does not scroll.
    fun scrollToIndex(index: Int, item: CategoryKeyItem) {
        coroutineScope.launch {
            isTouched.value = true
            clickedIndex.value = index
            val position = categories.indexOfFirst { it.categoryKey == item.key }
            if (position != -1) {
                // 배너 아이템이 있으면 그만큼 뒤로 이동
                listState.animateScrollToItem(if (items.isNotEmpty()) position + 1 else position)
            }
        }
    }

    // 사용자가 직접 스크롤하면 클릭 선택 상태 해제
    LaunchedEffect(Unit) {
        // This collector runs for as long as CategoryList stays in composition. Only
        // DragInteraction.Start clears the flag, so programmatic scrolls leave a click selection
        // in place.
        listState.interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) {
                isTouched.value = false
            }
        }
    }

    // 카테고리 선택 인덱스 조정 (배너 아이템 보정)
    val currentIndex = remember(list, categories, items) {
        derivedStateOf {
            if (isTouched.value) {
                clickedIndex.value
            } else if (listState.canScrollForward) {
                val totalItemsCount = listState.layoutInfo.totalItemsCount
                val first = listState.layoutInfo.visibleItemsInfo.getOrNull(0)
                val second = listState.layoutInfo.visibleItemsInfo.getOrNull(1)
                val viewportHeight = listState.layoutInfo.viewportSize.height
                var firstVisibleItemIndex = listState.firstVisibleItemIndex
                // 다음 아이템이 화면 절반 위로 올라오면 다음 카테고리로 간주
                if ((first == null || first.offset != 0) && second != null &&
                    second.offset < viewportHeight / 2 && totalItemsCount > firstVisibleItemIndex
                ) {
                    firstVisibleItemIndex++
                }
                // When banners exist, lazy index 0 is the banner row, so the index is shifted back
                // by one to address categories. A banner row at the top therefore maps to the
                // first category.
                if (items.isNotEmpty() && firstVisibleItemIndex > 0) {
                    firstVisibleItemIndex--
                }
                // Gives -1 when no title shares the section's key; the LaunchedEffect below
                // ignores that value.
                list.indexOfFirst { it.key == categories[firstVisibleItemIndex].categoryKey }
            } else {
                // At the bottom of the list the last title is chosen. If the list cannot scroll at
                // all and is at the top, the current selection is kept.
                if (listState.firstVisibleItemIndex != 0) list.lastIndex else clickedIndex.value
            }
        }
    }

    // Copies each derived change into clickedIndex, which is the value the title column actually
    // renders. A -1 leaves the previous highlight in place.
    LaunchedEffect(currentIndex.value) {
        if (currentIndex.value != -1) {
            clickedIndex.value = currentIndex.value
        }
    }

    // 카테고리 리스트 & 콘텐츠 최상단에 그라데이션 적용
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
        Row {
            CategoryTitleList(
                list = list,
                index = clickedIndex.value,
                scrollState = categoryState,
                scroll = scroll,
                scrollToIndex = { index, item ->
                    scrollToIndex(index, item)
                },
            )

            // 카테고리 상세 리스트
            CategoryDetailList(
                items = categories,
                list = items,
                listState = listState,
                scroll = scroll
            )
        }

        // 스크롤 시 상단 그라데이션 표시
        this@CategoryList.AnimatedVisibility(visible = canScroll.value) {
            CategoryGradient()
        }
    }
}

/**
 * 카테고리 상세 리스트
 */
@Composable
fun RowScope.CategoryDetailList(
    items: List<CategoryOverviewItem>,
    list: List<SpecialDisplayPlanItem>,
    listState: LazyListState,
    scroll: NestedScrollConnection
) {
    // weight(1f) gives the list the width left in the Row after the 120dp title column.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .background(AppColors.gray22)
            .nestedScroll(scroll),
        state = listState
    ) {
        // Lazy item order is: optional banner row, one item per category, then the spacer. This is
        // the reason scrollToIndex adds one and currentIndex subtracts one when banners exist.
        if (list.isNotEmpty()) {
            item {
                BannerList(list)
            }
        }
        items(
            items.size,
        ) { index ->
            CategoryOverviewItem(item = items[index])
        }
        // Trailing 40dp spacer for bottom space. It is itself a lazy item and is included in
        // totalItemsCount.
        item {
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * 카테고리 메뉴 이름 리스트
 */
@Composable
fun CategoryTitleList(
    list: List<CategoryKeyItem>,
    index: Int,
    scrollState: ScrollState,
    scroll: NestedScrollConnection,
    scrollToIndex: (Int, CategoryKeyItem) -> Unit
) {
    val density = LocalDensity.current
    val vibrator = MainApplication.instance.vibrator()
    val headerHeight = 48.dp

    // Animates the highlight's top padding to index × 48dp so the block slides to the selected
    // title. This works only because every CategoryTitleItem is 48dp tall.
    val animation = animateDpAsState(
        targetValue = headerHeight.times(index)
    )

    // Pixel height of one title row, computed once. It must stay equal to headerHeight and to the
    // 48dp height of CategoryTitleItem, or the centring scroll will be misaligned.
    val itemHeightPx = remember { with(density) { 48.dp.roundToPx() } }
    // Stays 0 until the first measure, and the centring scroll is skipped until then.
    val viewportHeight = remember { mutableStateOf(0) }
    // Makes the effect skip vibration on its first run, which happens on first composition rather
    // than on a user change.
    val isFirstLaunch = remember { mutableStateOf(true) }

    // Restarts on every index change, cancelling an animateScrollBy that is still running from the
    // previous index.
    LaunchedEffect(index) {
        // 최초 진입 시에는 진동하지 않음
        if (isFirstLaunch.value) {
            isFirstLaunch.value = false
        } else {
            // A short one-shot vibration marks each selection change after the first.
            vibrator.vibrateOneShot(10L, 77)
        }
        // 선택된 메뉴가 화면 가운데에 오도록 스크롤
        if (viewportHeight.value != 0) {
            // Scroll target that centres the entry. For example, with itemHeightPx 96,
            // index 3 and viewport 800: 3*96 + 48 - 400 = -64. animateScrollBy takes a delta, so
            // the current value is subtracted, and ScrollState keeps the result within
            // 0..maxValue.
            val offset = index * itemHeightPx + itemHeightPx / 2 - viewportHeight.value / 2
            scrollState.animateScrollBy((offset - scrollState.value).toFloat())
        }
    }

    // onSizeChanged is placed before verticalScroll, so it reports the visible height of the
    // column rather than the full height of the content. The Spacer and the Column are both inside
    // the scroll, so the highlight scrolls together with the titles.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .onSizeChanged { viewportHeight.value = it.height }
            .nestedScroll(scroll)
            .verticalScroll(scrollState)
    ) {
        // Drawn before the Column, so the gray block sits behind the titles. Its size matches one
        // CategoryTitleItem.
        Spacer(
            modifier = Modifier
                .padding(
                    top = animation.value,
                )
                .width(120.dp)
                .height(headerHeight)
                .background(AppColors.gray22)
        )

        Column {
            list.forEachIndexed { i, item ->
                CategoryTitleItem(
                    selected = i == index,
                    item = item,
                    onClick = { scrollToIndex(i, item) }
                )
            }
        }
    }
}

/**
 * 상단에 그라데이션 배치(카테고리와 상품 구분)
 */
@Composable
private fun CategoryGradient() {
    // Shadow colour at the top fading to transparent, drawn in an 8dp strip.
    val brush = Brush.verticalGradient(listOf(AppColors.shadow, Color.Transparent))
    Canvas(
        modifier = Modifier
            .height(8.dp)
            .fillMaxWidth()
    ) {
        drawRect(brush)
    }
}

/**
 * 하위 카테고리 그리드
 */
@Composable
fun CategoryDetailList(list: List<CategoryItem>) {
    // Lays out subcategories with three passed as the column count. The content lambda must supply
    // a RowScope, because CategoryDetailItem is a RowScope extension.
    GridColumn(
        Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
        3,
        list.size,
        Arrangement.spacedBy(16.dp),
        Arrangement.spacedBy(6.dp)
    ) { index ->
        CategoryDetailItem(list[index])
    }
}

/**
 * 카테고리 박스
 */
@Composable
fun CategoryOverviewItem(item: CategoryOverviewItem) {
    val navigator = LocalNavigator.current
    Column(modifier = Modifier.padding(top = 4.dp)) {
        // The 50dp header is made clickable only when hasSeeAll is true, so other headers have no
        // ripple and no action.
        var modifier: Modifier = Modifier.height(50.dp)
        if (item.hasSeeAll) {
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                // Records the section, then opens its landingUrl. With no navigator in the
                // composition, the safe call does nothing.
                TrackingManager.track { item }
                navigator?.goWeb(item.landingUrl)
            }
        }
        Row(
            modifier = modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.title,
                color = AppColors.textPrimary,
                fontSize = 13.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The arrow icon appears only on headers that are clickable.
            if (item.hasSeeAll) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            }
        }
        // The subcategory grid is placed directly below the header.
        CategoryDetailList(item.items)
    }
}

/**
 * 카테고리 상세 아이템
 */
@Composable
fun RowScope.CategoryDetailItem(item: CategoryItem) {
    val navigator = LocalNavigator.current
    // weight(1f) gives each cell an equal share of its grid row. A tap records the item and opens
    // its landingUrl.
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                TrackingManager.track { item }
                navigator?.goWeb(item.landingUrl)
            },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Square image inset by 8dp on each side, with rounded corners.
        ArkImage(
            item.imageUrl,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
        )
        Text(
            text = item.displayCategoryName,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 16.dp),
            color = AppColors.textPrimary,
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 16.nonScaledSp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * 카테고리 메뉴 이름
 */
@Composable
fun CategoryTitleItem(
    selected: Boolean,
    item: CategoryKeyItem,
    onClick: () -> Unit
) {
    // The width and height must match the 120dp × 48dp highlight Spacer and itemHeightPx in
    // CategoryTitleList. No ripple is shown; selection is shown only by the sliding highlight and
    // the text style.
    Box(
        modifier = Modifier
            .width(120.dp)
            .height(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Records the title before calling onClick, which goes on to scrollToIndex.
                TrackingManager.track { item }
                onClick()
            }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            color = if (selected) AppColors.textPrimary else AppColors.textSecondary,
            fontSize = 14.nonScaledSp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * 배너 리스트
 */
@Composable
fun BannerList(list: List<SpecialDisplayPlanItem>) {
    // Lays out banners with two passed as the column count. It is used only as the first lazy item
    // of CategoryDetailList.
    GridColumn(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        2,
        list.size,
        Arrangement.spacedBy(16.dp),
        Arrangement.spacedBy(8.dp)
    ) { index ->
        BannerItem(list[index])
    }
}

/**
 * 배너
 */
@Composable
fun RowScope.BannerItem(item: SpecialDisplayPlanItem) {
    val navigator = LocalNavigator.current
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) {
                TrackingManager.track { item }
                navigator?.goWeb(item.landingUrl)
            },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Fixed 64dp height with ContentScale.Crop, so images of any aspect ratio fill the banner
        // width.
        ArkImage(
            item.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
        // Limited to one line with ellipsis inside a fixed 16dp height, so long names do not
        // change the height of the grid row.
        Text(
            text = item.specialDisplayPlanName,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(),
            color = AppColors.textPrimary,
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/*
 * Shows a horizontally paged two-column product grid in which every source page is split into
 * pager pages of four items, with a dot indicator that counts only the pager pages cut from the
 * same source page. The remembered page list maps each pager page back to its source through
 * originPageIndex, and a shared selection helper turns a pager index into the indicator's position
 * and dot count. The pager moves in three ways: a one-time jump to data.initialPage, SwipePage
 * actions received on the action channel, and user drags. The initial jump, and page changes that
 * follow a drag, send the page's onSelectedAction out; channel-driven swipes clear pageChanged so
 * they are not echoed back.
 */
package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.list.compose.ArkPagerModule
import kr.co.talvorix.common.ui.compose.indicator.IndicatorBase
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.UiAction
import kr.co.talvorix.etc.extension.compose.disableInterceptScroll
import kr.co.talvorix.ui.module_compose.ActionModule
import kr.co.talvorix.ui.module_compose.etc_module.CategoryKeyModule
import kr.co.talvorix.ui.module_compose.simple_item_list_module.simpleItem
import kr.co.talvorix.view.compose.GridColumn
import theme2.AppColors
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryKeyModuleItemData
import app.module.data.SimpleItemGridPageV2Data
import app.module.data.SimpleItemGridV2Data
import java.util.Collections

@Composable
fun SimpleItemGridModuleV2(
    data: SimpleItemGridV2Data
) {
    ActionModule(data) { actionChannel ->
        // 각 페이지의 아이템을 4개씩 나눠 페이저 페이지로 펼침
        val pageList = remember(data.pages) {
            mutableListOf<SimpleItemGridPageV2Data>().apply {
                data.pages.forEachIndexed { index, gridPageV2 ->
                    gridPageV2.items.chunked(4).forEach {
                        add(
                            gridPageV2.copy(items = it).apply {
                                // Set after copy, so it records the source page's position in
                                // data.pages rather than the chunk's own position.
                                this.originPageIndex = index
                            }
                        )
                    }
                }
            }
        }
        ArkPagerModule(
            key = data,
            pageCount = pageList.size
        ) { pagerState ->
            val scope = rememberCoroutineScope()
            val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
            // Becomes true once the user drags the pager and gates whether a page change is
            // reported through onSelectedAction; only a SwipePage action resets it.
            var pageChanged by remember {
                mutableStateOf(false)
            }

            //  최초 조건에 정해진 page 이동 1회 여부 플래그
            var autoScroll by remember {
                mutableStateOf(true)
            }

            //  대표 탭 갯수 제어를 위한 플래그
            var currentPage: Int by remember {
                mutableIntStateOf(0)
            }

            // Number of chunks cut from the shown source page, used as the indicator's dot count;
            // it stays 0 until the first selection.
            var selectedCount: Int by remember {
                mutableIntStateOf(0)
            }

            // Example with the split above: pager index 4 has origin 1, whose chunks are indices 2
            // to 4, so currentPage becomes 2 and selectedCount becomes 3.
            val pageSelectionListener : (pageIndex: Int) -> Unit = {pageIndex ->
                pageList.filter { pagesV2 ->
                    pagesV2.originPageIndex == pageList[pageIndex].originPageIndex
                }.let {
                    currentPage = it.indexOf(pageList[pageIndex])
                    selectedCount = it.size
                }
            }

            LaunchedEffect(Unit) {
                // Registered once for this composition; only SwipePage is handled, and every other
                // action is ignored.
                actionChannel.setOnReceiveAction {
                    when (it) {
                        is UiAction.SwipePage -> {
                            // Cleared before scrolling so the currentPage effect below does not
                            // send onSelectedAction for a move the channel itself requested.
                            pageChanged = false
                            scope.launch {
                                val index = pageList.indexOfFirst { pagesV2 ->
                                    pagesV2.originPageIndex == it.pageIndex
                                }
                                // A source index with no chunks, such as a page with no items or
                                // an index out of range, leaves the pager where it is.
                                if (index < 0) return@launch
                                // The indicator is updated before the animation starts, so it
                                // already shows the target group while the pager passes through
                                // other pages.
                                pageSelectionListener(index)
                                pagerState.animateScrollToPage(index)
                            }
                        }
                        else -> { }
                    }
                }
            }

            // The start of a drag marks later page changes as user-driven; the end of the drag
            // does not clear the flag.
            LaunchedEffect(isDragged) {
                if(isDragged) {
                    pageChanged = true
                }
            }

            // Runs on each change of pagerState.currentPage; when user-driven, it refreshes the
            // indicator and sends the new page's onSelectedAction, skipping an index outside the
            // list.
            LaunchedEffect(pagerState.currentPage) {
                if(pageChanged) {
                    pageSelectionListener(pagerState.currentPage)
                    pageList.getOrNull(pagerState.currentPage)?.let { page ->
                        actionChannel.sendAction(page.onSelectedAction)
                    }
                }
            }

            // The flag is cleared on entry, so this block is left out of later compositions and
            // the jump to data.initialPage is attempted once.
            if(autoScroll) {
                LaunchedEffect(Unit) {
                    autoScroll = false
                    val index = pageList.indexOfFirst { pagesV2 ->
                        pagesV2.originPageIndex == data.initialPage
                    }
                    // If no chunk has initialPage as its origin, the pager stays on page 0 and the
                    // indicator keeps 0 dots until a selection happens.
                    if (index >= 0) {
                        pageSelectionListener(index)
                        pagerState.scrollToPage(index)
                    }

                    // Sent whether or not the jump happened, so the first page shown reports its
                    // selection even without a jump.
                    pageList.getOrNull(pagerState.currentPage)?.let { page ->
                        actionChannel.sendAction(page.onSelectedAction)
                    }
                }
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.disableInterceptScroll()
                ) { pageIndex ->
                    SimpleItemGridPage(
                        pageData = pageList[pageIndex]
                    )
                }

                IndicatorBase.DotIndicator(
                    modifier = Modifier.padding(bottom = 24.dp), //	 indicator 하단 여백 설정
                    pageCount = { selectedCount }, //	page 개수 설정
                    currentPage = { currentPage }, //	현재 page index
                    activeColor = AppColors.gray5, 		// 선택된 indicator 컬러 설정
                    inactiveColor = AppColors.gray17 	//	선택 되지 않은 indicator 컬러 설정
                )

            }
        }
    }
}

/**
 * Lays out one chunk as a two-column grid and fixes the grid's height at twice the measured item
 * height, so a chunk with only one or two items still reserves room for two rows.
 */
@Composable
private fun SimpleItemGridPage(
    pageData: SimpleItemGridPageV2Data
) {
    val density = LocalDensity.current
    val height = remember {
        mutableFloatStateOf(0f)
    }

    GridColumn(
        modifier = if(height.floatValue != 0f) {
            Modifier.height(height.floatValue.dp)
        } else {
            Modifier
        }.padding(horizontal = 16.dp),
        columns = 2,
        itemCount = pageData.items.size,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) { i ->
        simpleItem(
            Modifier.weight(1f).onSizeChanged {
                // Example: an item 300 px tall at density 2.5 is 120 dp, so the grid gets 240 dp.
                // Every item writes the value, so the last item measured decides it.
                height.floatValue = with(density) { it.height.toDp().value } * 2
            },
            itemProvider = {
                pageData.items[i]
            }
        )
    }
}


@Composable
@Preview
private fun SimpleItemGridModuleV2Preview(){
    // Both preview modules receive the same actionFlow and uncollectedActions objects.
    val eventFlow = MutableSharedFlow<ModuleActionData>()
    val unCollectedData = Collections.synchronizedCollection(mutableListOf<ModuleActionData>())

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Tab c, at index 2, is marked selected, which matches initialPage 2 of the grid below.
        val listData : List<CategoryKeyModuleItemData> = listOf(
            SwipePageActionFactory.instance("a", 0, false),
            SwipePageActionFactory.instance("b", 1, false),
            SwipePageActionFactory.instance("c", 2, true),
            SwipePageActionFactory.instance("d", 3, false)
        )

        CategoryKeyModuleData(
            items = listData
        ).apply {
            innerIndex = 0
            actionFlow = eventFlow
            uncollectedActions = unCollectedData
        }.also {
            CategoryKeyModule(it)
        }

        // 8, 12, 16 and 20 items give 2, 3, 4 and 5 pager pages.
        val gridList = listOf<SimpleItemGridPageV2Data>(
            TabItemFactory.instance("a", 8),
            TabItemFactory.instance("b", 12),
            TabItemFactory.instance("c", 16),
            TabItemFactory.instance("d",  20)
        )


        SimpleItemGridV2Data(
            initialPage = 2,
            pages = gridList
        ).apply {
            innerIndex = 1
            actionFlow = eventFlow
            uncollectedActions = unCollectedData
        }.also {
            SimpleItemGridModuleV2(it)
        }
    }
}

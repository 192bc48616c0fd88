/*
 * Renders a lazy list or grid from settings that a caller assigns inside launch, picking
 * LazyColumn, LazyRow, LazyVerticalGrid or LazyHorizontalGrid from orientation and gridCells.
 * launch first fills defaults, then runs the caller's block, checks gridCells and then renders.
 * Each item is drawn through moduleFactory, padded by entries from itemPaddings keyed by item
 * class and starting column, and, in grids, sized by widths from itemSpans. Items whose class is
 * in stickyItemClasses are pinned and pushed back to the top edge when scrolled past it. With
 * paging set up, a trailing loading item is appended and next-page loading is driven from the last
 * visible index and the paging status; on dispose the scroll position is written to stateHolder.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.reflect.KClass
import kr.co.talvorix.arklibrary.arch.event.ListStatusEvent
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder
import kr.co.talvorix.arklibrary.util.compose.rememberSpeedLimitedFlingBehavior

/**
 * Configuration holder for one lazy layout. Its lateinit fields get defaults in
 * initializeVariables before the caller's block runs, so any assignment made in that block
 * replaces the default.
 */
@ArkListDsl
class ArkLazyListScope {
    lateinit var modifier: Modifier
    lateinit var lazyListState: LazyListState
    lateinit var lazyGridState: LazyGridState
    lateinit var contentPadding: PaddingValues
    lateinit var verticalArrangement: Arrangement.Vertical
    lateinit var horizontalArrangement: Arrangement.Horizontal
    lateinit var verticalAlignment: Alignment.Vertical
    lateinit var horizontalAlignment: Alignment.Horizontal
    lateinit var flingBehavior: FlingBehavior

    /**
     * Stays null unless paging is called; while null the trailing loading item composes nothing
     * and no page loading is requested.
     */
    var pagingUtil: PagingUtil? = null
        private set
    /**
     * Backed by Compose state, so assigning a new list recomposes the layout and recomputes the
     * values remembered on items.
     */
    var items: List<ArkItem<*>> by mutableStateOf(listOf())
    /**
     * Passed as the lazy key; when null the lazy layout keys items by position.
     */
    private var itemKey: ((index: Int) -> Any)? = null
    /**
     * The default returns null for every index, so all items share one content type for reuse.
     */
    var contentType: (index: Int) -> Any? = { null }
    var orientation = ArkOrientation.VERTICAL
    /**
     * A value of 1 selects LazyColumn or LazyRow with lazyListState; any larger value selects a
     * fixed-count grid with lazyGridState; values below 1 fail the check in launch.
     */
    var gridCells = 1
    private var reverseLayout = false
    /**
     * Feeds userScrollEnabled, so false blocks user scrolling but keeps the layout on screen.
     */
    var isVisible by mutableStateOf(true)

    /**
     * When set, it supplies the initial list and grid states and receives the first visible index
     * and offset when the layout is disposed.
     */
    var stateHolder: ArkStateHolder<*, *>? = null
    var moduleFactory = ComposeModuleFactory()

    /**
     * Span width per item class, filled by itemSpans; a class with no entry takes the full
     * gridCells width.
     */
    private val stickyHeadersMap = linkedMapOf<KClass<*>, Int>()
    /**
     * Padding per item class and starting column; an entry with column -1 applies to any column
     * that has no exact entry.
     */
    private val stickyOffsets = linkedMapOf<ItemOffsetKey, PaddingValues>()
    /**
     * Items whose class is listed here are drawn through stickyContent.
     */
    private val stickyItemClasses = arrayListOf<KClass<*>>()

    /**
     * Assigns only the fields still uninitialized, preferring states from stateHolder over
     * remembered ones. Reverse layout flips the default on the main axis only: vertical with
     * reverseLayout gives Arrangement.Bottom, horizontal with reverseLayout gives Arrangement.End.
     */
    @Composable
    private fun initializeVariables() {
        if (!this::modifier.isInitialized) {
            modifier = Modifier
        }
        if (!this::lazyListState.isInitialized) {
            lazyListState = stateHolder?.createLazyListState() ?: rememberLazyListState()
        }
        if (!this::lazyGridState.isInitialized) {
            lazyGridState = stateHolder?.createLazyGridState() ?: rememberLazyGridState()
        }
        if (!this::contentPadding.isInitialized) {
            contentPadding = PaddingValues(0.dp)
        }
        if (!this::verticalArrangement.isInitialized) {
            verticalArrangement =
                when (orientation) {
                    ArkOrientation.VERTICAL ->
                        when (reverseLayout) {
                            false -> Arrangement.Top
                            true -> Arrangement.Bottom
                        }
                    ArkOrientation.HORIZONTAL ->
                        Arrangement.Top
                }
        }
        if (!this::horizontalArrangement.isInitialized) {
            horizontalArrangement =
                when (orientation) {
                    ArkOrientation.VERTICAL ->
                        Arrangement.Start
                    ArkOrientation.HORIZONTAL ->
                        when (reverseLayout) {
                            false -> Arrangement.Start
                            true -> Arrangement.End
                        }
                }
        }
        if (!this::verticalAlignment.isInitialized) {
            verticalAlignment = Alignment.Top
        }
        if (!this::horizontalAlignment.isInitialized) {
            horizontalAlignment = Alignment.Start
        }
        if (!this::flingBehavior.isInitialized) {
            flingBehavior = rememberSpeedLimitedFlingBehavior()
        }
    }

    /**
     * Emits one cell per item, plus one full-width cell for the loading item. spanIndices must
     * match items index for index, because each cell reads its starting column from it.
     */
    private fun addGridItems(
        lazyGridScope: LazyGridScope,
        spanIndices: List<Int>,
        isLoadingNextPage: () -> Boolean,
    ) = with(lazyGridScope) {
        items(
            count = items.size,
            key = itemKey,
            span = { index ->
                val spanSize = stickyHeadersMap[items[index]::class] ?: gridCells
                GridItemSpan(spanSize)
            },
            contentType = contentType,
        ) { index ->
            lazyContentItem(
                index = index,
                spanIndex = spanIndices[index],
            )
        }

        // Added unconditionally; when pagingUtil is null the cell still exists but has no content.
        item(
            span = { GridItemSpan(gridCells) },
        ) {
            pagingUtil?.LoadingItem(isLoadingNextPage)
        }
    }

    /**
     * List form of addGridItems without spans; the trailing item holds the loading indicator in
     * the same way.
     */
    private fun addListItems(
        lazyListScope: LazyListScope,
        isLoadingNextPage: () -> Boolean,
    ) = with(lazyListScope) {
        items(
            count = items.size,
            key = itemKey,
            contentType = contentType,
        ) { index ->
            lazyContentItem(index = index)
        }

        item {
            pagingUtil?.LoadingItem(isLoadingNextPage)
        }
    }

    // Column index at which each item starts; wraps to 0 when the item no longer fits in the row.
    private fun computeSpans(
        items: List<ArkItem<*>>,
        spanCount: Int,
    ): List<Int> {
        val result = arrayListOf<Int>()
        var currentSpanIndex = 0

        // Example with spanCount 3 and spans 2, 2, 1, 3: starts are 0; then 0 again because 2+2
        // exceeds 3; then 2 because 2+1 fits; then 0, giving [0, 0, 2, 0].
        items.forEach { item ->
            val spanSize = stickyHeadersMap.getOrDefault(item::class, spanCount)
            // Throws IllegalArgumentException during composition when a class registered in
            // itemSpans is wider than the grid.
            require(spanSize <= spanCount) {
                "spanSize ($spanSize) cannot exceed spanCount ($spanCount)."
            }

            if (currentSpanIndex + spanSize > spanCount) {
                currentSpanIndex = 0
            }

            result.add(currentSpanIndex)
            currentSpanIndex += spanSize
        }
        return result
    }

    /**
     * Lists pass no spanIndex, so the padding lookup uses gridCells (1) as the column, e.g. key
     * (class, 1), before the -1 fallback.
     */
    @Composable
    private fun lazyContentItem(
        index: Int,
        spanIndex: Int = gridCells,
    ) {
        // Keyed on items and index, so a new list or position reads the item again instead of
        // keeping a stale one.
        val currentItem = remember(items, index) { mutableStateOf(items[index]) }
        val currentItemKClass = remember(currentItem.value) { mutableStateOf(currentItem.value::class) }
        // Lookup order is the exact column entry, then the column -1 entry, then zero padding.
        val padding =
            remember(spanIndex, currentItemKClass) {
                derivedStateOf {
                    stickyOffsets[ItemOffsetKey(currentItemKClass.value, spanIndex)]
                        ?: stickyOffsets[ItemOffsetKey(currentItemKClass.value, -1)]
                        ?: PaddingValues(0.dp)
                }
            }

        // Sticky and plain items differ only in the stickyContent wrapper; both get the same
        // padding and module.
        if (currentItemKClass.value in stickyItemClasses) {
            stickyContent {
                Box(
                    modifier = Modifier.padding(padding.value),
                ) {
                    moduleFactory.CreateComposeModule(item = currentItem.value)
                }
            }
        } else {
            Box(
                modifier = Modifier.padding(padding.value),
            ) {
                moduleFactory.CreateComposeModule(item = currentItem.value)
            }
        }
    }

    @Composable
    private fun lazyListComposable() {
        // Null when paging is not set up; the derived states below then see a null status.
        val currentState = pagingUtil?.pagingViewModel?.pagingState?.observeAsState()
        val isLoadingNextPage =
            remember {
                derivedStateOf {
                    // Statuses are compared by value against freshly created events. With a null
                    // status this is false.
                    currentState?.value?.getStatus() == ListStatusEvent.createLoading().getStatus()
                }
            }
        val canLoadNextPage =
            remember {
                derivedStateOf {
                    // With a null status this reduces to items.isNotEmpty(), so an empty list
                    // never asks for more.
                    val status = currentState?.value?.getStatus()
                    items.isNotEmpty() &&
                        status != ListStatusEvent.createLoading().getStatus() &&
                        status != ListStatusEvent.createAllLoaded().getStatus()
                }
            }
        // Index of the last visible entry in whichever state is active; the trailing loading item
        // counts, so it can equal items.size. Null when nothing is visible.
        val lastIndex =
            remember {
                derivedStateOf {
                    when (gridCells) {
                        1 -> {
                            lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                        }
                        else -> {
                            lazyGridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                        }
                    }
                }
            }
        // Recomputed when items or gridCells changes.
        val spanIndices = remember(items, gridCells) { derivedStateOf { computeSpans(items, gridCells) } }

        // Runs on each recomposition of this function; the lambdas let PagingUtil read the current
        // derived values when it calls them rather than values captured now.
        pagingUtil?.loadNextPage(items.size, { lastIndex.value }, { canLoadNextPage.value })
        // The constant null key means the effect starts once, and onDispose runs only when this
        // layout leaves composition, so the holder keeps the last scroll position after the list
        // is gone.
        DisposableEffect(null) {
            onDispose {
                stateHolder?.firstVisibleItemIndex = (
                    when (gridCells) {
                        1 -> {
                            lazyListState.firstVisibleItemIndex
                        }

                        else -> {
                            lazyGridState.firstVisibleItemIndex
                        }
                    }
                )
                stateHolder?.firstVisibleItemScrollOffset = (
                    when (gridCells) {
                        1 -> {
                            lazyListState.firstVisibleItemScrollOffset
                        }

                        else -> {
                            lazyGridState.firstVisibleItemScrollOffset
                        }
                    }
                )
            }
        }

        // Four layouts: orientation picks the axis, and gridCells 1 versus larger picks list
        // versus grid.
        when (orientation) {
            ArkOrientation.VERTICAL -> {
                when (gridCells) {
                    1 -> {
                        LazyColumn(
                            modifier = modifier,
                            state = lazyListState,
                            contentPadding = contentPadding,
                            reverseLayout = reverseLayout,
                            verticalArrangement = verticalArrangement,
                            horizontalAlignment = horizontalAlignment,
                            flingBehavior = flingBehavior,
                            userScrollEnabled = isVisible,
                        ) {
                            // LazyColumn takes horizontalAlignment, not horizontalArrangement, so
                            // only the alignment setting affects cross-axis placement here.
                            addListItems(this) { isLoadingNextPage.value }
                        }
                    }
                    else -> {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(gridCells),
                            modifier = modifier,
                            state = lazyGridState,
                            contentPadding = contentPadding,
                            reverseLayout = reverseLayout,
                            verticalArrangement = verticalArrangement,
                            horizontalArrangement = horizontalArrangement,
                            flingBehavior = flingBehavior,
                            userScrollEnabled = isVisible,
                        ) {
                            // spanIndices.value is read inside the grid content, so a change to
                            // items or gridCells re-emits cells with new starting columns.
                            addGridItems(
                                lazyGridScope = this,
                                spanIndices = spanIndices.value,
                                isLoadingNextPage = { isLoadingNextPage.value },
                            )
                        }
                    }
                }
            }
            ArkOrientation.HORIZONTAL -> {
                when (gridCells) {
                    1 -> {
                        LazyRow(
                            modifier = modifier,
                            state = lazyListState,
                            contentPadding = contentPadding,
                            reverseLayout = reverseLayout,
                            horizontalArrangement = horizontalArrangement,
                            verticalAlignment = verticalAlignment,
                            flingBehavior = flingBehavior,
                            userScrollEnabled = isVisible,
                        ) {
                            addListItems(this) { isLoadingNextPage.value }
                        }
                    }
                    else -> {
                        LazyHorizontalGrid(
                            rows = GridCells.Fixed(gridCells),
                            modifier = modifier,
                            state = lazyGridState,
                            contentPadding = contentPadding,
                            reverseLayout = reverseLayout,
                            horizontalArrangement = horizontalArrangement,
                            verticalArrangement = verticalArrangement,
                            flingBehavior = flingBehavior,
                            userScrollEnabled = isVisible,
                        ) {
                            addGridItems(
                                lazyGridScope = this,
                                spanIndices = spanIndices.value,
                                isLoadingNextPage = { isLoadingNextPage.value },
                            )
                        }
                    }
                }
            }
        }
    }

    // Pins the item and shifts it down while it is scrolled past the top, so it stays visible.
    @Composable
    private fun stickyContent(content: @Composable () -> Unit) {
        // Last measured y offset of this box within its parent, updated after each layout pass.
        val itemPosition = remember { mutableStateOf(0f) }
        val pinnableContainer = LocalPinnableContainer.current
        // Pinning keeps the item composed and laid out by the lazy layout after it scrolls out of
        // the visible range; the handle is released when the item leaves composition or the
        // container changes.
        DisposableEffect(pinnableContainer) {
            val pinnedHandle = pinnableContainer?.pin()
            onDispose { pinnedHandle?.release() }
        }
        Box(
            modifier =
                Modifier
                    .zIndex(Float.MAX_VALUE)
                    .onGloballyPositioned {
                        itemPosition.value = it.positionInParent().y
                    }.graphicsLayer {
                        clip = false
                        // Example: at y = -40 the box is shifted by +40 and drawn at the top edge;
                        // at y = 25 no shift is applied. Only the y axis is used.
                        translationY =
                            if (itemPosition.value > 0) 0f else -itemPosition.value
                    },
        ) {
            content()
        }
    }

    /**
     * Order matters: defaults first, then the caller's block, which may override them, then the
     * gridCells check, then rendering.
     */
    @Composable
    fun launch(content: @Composable ArkLazyListScope.() -> Unit) {
        initializeVariables()
        content()
        // gridCells of 0 or less throws IllegalArgumentException before anything is rendered.
        require(gridCells >= 1) { "gridCells must be more than 0." }

        lazyListComposable()
    }

    /**
     * Merges into stickyOffsets, so entries build up across calls and a repeated key replaces the
     * earlier padding.
     */
    fun itemPaddings(block: ItemPaddingMap.() -> Unit) {
        val map = ItemPaddingMap().apply(block)
        stickyOffsets.putAll(map.paddings)
    }

    /**
     * Merges into stickyHeadersMap in the same way; a repeated class replaces its earlier span.
     */
    fun itemSpans(block: ItemSpanRegistry.() -> Unit) {
        val map = ItemSpanRegistry().apply(block)
        stickyHeadersMap.putAll(map.spanSizes)
    }

    /**
     * Unlike itemPaddings and itemSpans, this replaces the whole factory, so only registrations
     * from the latest call remain.
     */
    fun modules(block: ComposeModuleFactory.() -> Unit) {
        moduleFactory = ComposeModuleFactory().apply(block)
    }

    /**
     * Loads the next page as the list nears its end and shows its loading item. The block sets
     * [PagingUtil.pagingViewModel] and how the next page is found.
     */
    fun paging(block: PagingUtil.() -> Unit) {
        // Each call replaces any earlier PagingUtil.
        pagingUtil = PagingUtil().apply(block)
    }
}

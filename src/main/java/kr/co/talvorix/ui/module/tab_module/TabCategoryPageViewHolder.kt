/*
 * Shows a tab module as three horizontal lists built from one
 * TabModuleCategoryRankingItemPageData: category chips in firstList, product pages in secondList
 * that snap one page at a time, and indicator dots in thirdList. Tapping a chip runs scrollToTab,
 * which selects the chip and smooth-scrolls the pages to the first page of that category. Snapping
 * to a page runs onPageSelected, which selects that page's category and redraws the dots. The
 * skipScroll and ignoreFirstSelection flags carry state between these two paths. attachScrollState
 * sets up layout managers, adapters and the snap helper, bindItem supplies the data, and the
 * scroll restorer finds both lists and the snap helper by slot-specific keys.
 */
package kr.co.talvorix.ui.module.tab_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import androidx.recyclerview.widget.SnapHelper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.HeaderBinding
import kr.co.talvorix.databinding.NestedListBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import app.module.data.CategoryTitleData
import app.module.data.RankingItemPageData
import app.module.data.TabModuleCategoryRankingItemPageData

class TabCategoryPageViewHolder(
    private val binding: NestedListBinding,
    private val listener: UiEventListener
) : ArkViewHolder<TabModuleCategoryRankingItemPageData>(binding.root), ScrollStateRestorer.SnapScrollTargetProvider {

    /**
     * One pool instance is handed to every TabProductsViewHolder the page adapter creates, so all
     * pages share it.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    private val categoryAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TabChipViewHolder::class,
                    { it is CategoryTitleData },
                    {
                        TabChipViewHolder(
                            HeaderBinding.inflate(LayoutInflater.from(it.context), it, false),
                            listener = listener,
                            onItemSelected = { headerItem, _ ->
                                scrollToTab(headerItem.id)
                            }
                        )
                    }
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        setUseDiffer(false)
    }

    private val itemAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TabProductsViewHolder::class,
                    { it is RankingItemPageData },
                    {
                        TabProductsViewHolder(
                            RecyclerPageBinding2.inflate(LayoutInflater.from(it.context), it, false),
                            recycledViewPool,
                            listener
                        )
                    }
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }
    
    private val indicatorAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    IndicatorHolder::class,
                    { it is IndicatorData },
                    {
                        IndicatorHolder(
                            SingleViewBinding.inflate(LayoutInflater.from(it.context), it, false)
                        )
                    }
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Starts empty, so no dots show until onPageSelected calls updateIndicators.
        submitList2(ArrayList())
    }

    private val snapHelper = PagerSnapHelper()
    private var snapPagerScrollListener: SnapScrollListener? = null

    private var initialPosition = 0 // 초기 선택 위치
    /**
     * Set by scrollToTab and consumed by the next onPageSelected, which then skips
     * updateSelection, so a chip-driven scroll never sends a tracking event from the page side.
     */
    private var skipScroll = false
    /**
     * Cleared by the first updateSelection call for this holder that matches a category; that one
     * match neither scrolls the chip list nor records nowItem.
     */
    private var ignoreFirstSelection = true

    private fun scrollToTab(id: Int?){
        if (id == null || id < 0) return
        // Selection is applied before the page lookup, so the chip is highlighted even when no
        // page has that parentId.
        updateSelection(id, false)

        val targetIndex = item.pageItems.indexOfFirst { it.parentId == id }
        if (targetIndex < 0) return

        // When the target page is not the one shown, only the next snap change is skipped. That
        // change comes from this smooth scroll, and selection was already set above without a
        // tracking event.
        val pageLayoutManager = binding.secondList.layoutManager
        // Adapter position of the page the snap helper currently finds; it is null when there is
        // no layout manager or no snap view, and skipScroll then becomes true.
        val currentIndex = pageLayoutManager?.let { snapHelper.findSnapView(it) }?.let { pageLayoutManager.getPosition(it) }
        skipScroll = targetIndex != currentIndex

        binding.secondList.smoothScrollToPosition(targetIndex)
    }

    /**
     * 현재 페이지 ID → 선택된 탭 업데이트
     */
    private fun updateSelection(id: Int, sendEvent: Boolean) {
        if (id < 0) return

        val updatedList = mutableListOf<CategoryTitleData>()
        var prevActiveId : Int? = null
        var nowItem : CategoryTitleData? = null

        binding.firstList.apply {
            // Walks every category once: the matching one may scroll the chip list, and each one
            // has its flag rewritten and a copy added to the new list.
            item.categories.forEachIndexed { index, category ->
                if (category.id == id) {
                    if(ignoreFirstSelection) {
                        ignoreFirstSelection = false
                    }
                    else {
                        nowItem = category
                        smoothScrollToPosition(index)
                    }
                }

                // Read before isSelected is overwritten below, so prevActiveId is the first
                // category that was selected before this call.
                if(prevActiveId == null && category.isSelected) {
                    prevActiveId = category.id
                }

                // Flags change on the bound item's own categories, and copies are submitted so the
                // adapter receives new objects.
                category.isSelected = category.id == id
                updatedList.add(category.copy())
            }
        }

        categoryAdapter.submitList2(updatedList)
        // Each chip position is notified after the submit so every chip rebinds with its new
        // selected state.
        categoryAdapter.notifyItemRangeChanged(0, updatedList.size)

        // With ids 10, 20, 30 and 10 selected, updateSelection(20, true) finds prevActiveId 10 and
        // sends the trackingInfo of 20; calling it again with 20 sends nothing. On the ignored
        // first match nowItem stays null.
        if(prevActiveId == null || prevActiveId != id) {
            if(sendEvent) {
                TrackingManager.instance.trackEvent {
                    configureFirebaseLazy { nowItem?.trackingInfo }
                }
            }
        }
    }

    private fun updateIndicators(currentPosition: Int, count: Int) {
        if (currentPosition < 0) return

        val updateList = mutableListOf<IndicatorData>()

        // One dot per page of the current category. For example, currentPosition 1 and count 3
        // gives inactive, active, inactive; a count of 0 submits an empty list.
        repeat(count) { index ->
            val item = IndicatorData(
                index == currentPosition,
                "#e6e6e6",
                "#333333"
            )

            updateList.add(item)
        }

        indicatorAdapter.submitList2(updateList)
    }


    override fun bindItem(item: TabModuleCategoryRankingItemPageData) {
        binding.apply {
            // An empty categories or pageItems list leaves that adapter's earlier contents in
            // place.
            if (item.categories.isNotEmpty()) {
                categoryAdapter.submitList2(item.categories)
                initialPosition = item.categories.indexOfFirst { it.isSelected }
            }

            if (item.pageItems.isNotEmpty()) {
                itemAdapter.submitList2(item.pageItems)

                // SnapScrollListener 재설정
                val currentListener = snapPagerScrollListener
                // The listener is built once per holder and reads the currently bound item on
                // each snap. Later binds only re-register it.
                if (currentListener == null) {
                    snapPagerScrollListener = SnapScrollListener(
                        snapHelper,
                        1,
                        true,
                        object : SnapScrollListener.SnapPositionListener {
                            override fun onSnapPositionChanged(position: Int) {
                                onPageSelected(position, this@TabCategoryPageViewHolder.item)
                            }
                        }
                    )
                } else {
                    // Removing before adding keeps the same listener from being registered twice
                    // on secondList across rebinds.
                    secondList.removeOnScrollListener(currentListener)
                }

                snapPagerScrollListener?.let { listener ->
                    secondList.addOnScrollListener(listener)
                }
            }
        }

        // Runs pending data-binding work now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    fun onPageSelected(selectedPosition: Int, item: TabModuleCategoryRankingItemPageData) {
        // A position past the end of pageItems does nothing.
        if(item.pageItems.size > selectedPosition) {
            val page = item.pageItems[selectedPosition]
            if (skipScroll) {
                skipScroll = false
            } else {
                updateSelection(page.parentId, true)
            }

            // Dots use the page's index and total within its category, not its position in
            // secondList: the second of three pages in a category gives pageIndex 1 and totalCount
            // 3.
            updateIndicators(page.pageIndex, page.totalCount)
        }
    }

    /**
     * The key includes slotIndex so holders in different slots stay apart, and it equals the key
     * of secondList in scrollTargets, which pairs this snap helper with that list.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() {
        return hashMapOf(
            "TabCategoryItemPageViewHolder_Item_${slotIndex}" to snapHelper
        )
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        // Each read builds a new registry holding the chip list and the page list under
        // slot-specific keys.
        val registry = ScrollRestoreRegistry()
        registry.register("TabCategoryItemPageViewHolder_Category_${slotIndex}", binding.firstList)
        registry.register("TabCategoryItemPageViewHolder_Item_${slotIndex}", binding.secondList)
        return registry.getTargets()
    }

    override fun attachScrollState(){
        // Runs the base setup first; the lists below then get new layout managers on every call.
        super.attachScrollState()
        binding.firstList.apply {
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            // The decoration count check keeps repeated calls from stacking spacing decorations.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(6.dpToPxInt(), 16.dpToPxInt(), 1))
            }
            this.adapter = categoryAdapter
            val saveParams = layoutParams
            setPadding(0, 16.dpToPxInt(), 0, 20.dpToPxInt())
            layoutParams = saveParams
            addScrollStateListener(this, listener, TabCategoryPageViewHolder::class)
        }

        binding.secondList.apply {
            val linearLayout = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            layoutManager = linearLayout
            itemAnimator = null
            this.adapter = itemAdapter

            // A PagerSnapHelper throws if the RecyclerView already has an OnFlingListener, so on
            // repeated calls it is attached only while no fling listener is set.
            if (onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }

            addScrollStateListener(this, listener, TabCategoryPageViewHolder::class)
        }

        binding.thirdList.apply {
            // The indicator list reports scroll state the same way as the other two lists; its
            // spacing decoration is added only once.
            addScrollStateListener(this, listener, TabCategoryPageViewHolder::class)
            val linearLayout = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            layoutManager = linearLayout
            itemAnimator = null
            this.adapter = indicatorAdapter

            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(9.dpToPxInt(),0, 1))
            }
        }
    }
}

/*
 * Shows a module of product grids as a horizontal pager with a row of indicator dots under it.
 * bindItem flattens the module's pages into pageItems, splitting any page with more than four
 * items, and hands that list to a pager whose pages are GridItemViewHolder grids. The page-change
 * callback, scrollToPage and updateIndicators all index into that same list. Page numbers coming
 * from initialPage or a SwipePage action refer to the original pages, while selectedPosition and
 * pager positions refer to the split list.
 */
package app.ui.itemlist

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.module.data.SimpleItemGridPageV2Data
import app.module.data.SimpleItemGridV2Data
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.UiAction
import kr.co.talvorix.databinding.PagerSectionBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.module.ModuleViewHolder

class PagedItemListViewHolder(
    private val binding: PagerSectionBinding,
    private val listener: UiEventListener
) : ModuleViewHolder<SimpleItemGridV2Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    private val pagerAdapter: PagingAdapter
    private val indicatorAdapter: PagingAdapter
    /**
     * This is the flattened page list, rebuilt on every bind; positions in both the pager and the
     * indicator row refer to it.
     */
    private val pageItems = ArrayList<SimpleItemGridPageV2Data>()

    init {
        val gridAdapterFactory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(GridItemViewHolder::class, {
                    it is SimpleItemGridPageV2Data
                }, {
                    GridItemViewHolder(
                        RecyclerPageBinding2.inflate(LayoutInflater.from(it.context), it, false),
                        listener
                    )
                })
            )
        }
        pagerAdapter = PagingAdapter(gridAdapterFactory)

        val indicatorAdapterFactory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(IndicatorHolder::class, {
                    it is IndicatorData
                }, {
                    IndicatorHolder(
                        SingleViewBinding.inflate(LayoutInflater.from(it.context), it, false)
                    )
                })
            )
        }
        indicatorAdapter = PagingAdapter(indicatorAdapterFactory)
    }

    override fun bindItem(item: SimpleItemGridV2Data) {
        pageItems.clear()
        // Pages with more than four items are split into pages of four, keeping their original page index
        item.pages.forEachIndexed { index, simpleItemGridPageV2Data ->
            if(simpleItemGridPageV2Data.items.size > 4) {
                // Example: original pages of 6 and 3 items become split pages of 4, 2 and 3 items,
                // with originPageIndex 0, 0 and 1.
                val sub = simpleItemGridPageV2Data.items.chunked(4).map {
                    simpleItemGridPageV2Data.copy(items = it).apply {
                        originPageIndex = index
                    }
                }
                pageItems.addAll(sub)
            } else {
                // Unsplit pages are tagged in place, so the bound module's own page object carries
                // the index.
                simpleItemGridPageV2Data.originPageIndex = index
                pageItems.add(simpleItemGridPageV2Data)
            }
        }
        pagerAdapter.submitList2(pageItems)
        // selectedPosition is an index into the split list, since onPageSelected stores it, so
        // pageItems is filled first. An index outside it shows no dots.
        updateIndicators(item.selectedPosition)
        binding.pager.scrollToPage(item.initialPage, false)
        // With a single split page there is nothing to switch between, so the dot row is hidden.
        if(pagerAdapter.itemCount == 1) {
            binding.listView.visibility = View.GONE
        } else {
            binding.listView.visibility = View.VISIBLE
        }
        binding.executePendingBindings()
    }

    override fun onActionInfo(actionInfo: UiAction) {
        super.onActionInfo(actionInfo)
        when(actionInfo) {
            is UiAction.SwipePage -> {
                // This move is animated, unlike the jump to initialPage during bind.
                binding.pager.scrollToPage(actionInfo.pageIndex, true)
            }

            else -> { /* do nothing */}
        }
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val scrollRestoreRegistry = ScrollRestoreRegistry()
        // The key includes absoluteAdapterPosition, so each module position keeps its own pager
        // offset.
        scrollRestoreRegistry.register("ThreeByTwoItemListModuleViewHolder_pager_${absoluteAdapterPosition}", binding.pager.getRecyclerView(), true)
        return scrollRestoreRegistry.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.root.setPadding(0, 0, 0, 0)
        // Page height is GridItemViewHolder's card width plus 94dp; at 1080px and density 3 that
        // is 480 + 282 = 762px. The pager is set to twice that, because a page of at most four
        // items in two columns fills two rows.
        val pagerHeight = ((getScreenWidth() - dpToPx(40)) / 2 + dpToPx(94))

        binding.pager.getRecyclerView().itemAnimator = null
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each selection posts the page's own onSelectedAction, redraws the dots, and
                // stores the split-list position on the bound item so that a later bind shows the
                // same dot.
                addAction(pageItems[position].onSelectedAction)
                updateIndicators(position)
                item.selectedPosition = position
            }
        })

        binding.pager.layoutParams = binding.pager.layoutParams.apply {
            height = pagerHeight * 2
        }
        with(binding.listView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = indicatorAdapter
            addItemDecoration(SpacingItemDecoration(dpToPx(9), 0, 1))
        }
    }

    // Moves to the first split page that came from the given original page
    private fun ViewPager2.scrollToPage(index: Int, isSmooth: Boolean) {
        // indexOfFirst yields -1 when no split page has that originPageIndex.
        val newIndex = pageItems.indexOfFirst { it.originPageIndex == index}
        setCurrentItem(newIndex, isSmooth)
    }

    private fun updateIndicators(position: Int) {
        // Dots cover only the split pages that share the selected page's indicatorGroupKey. With
        // keys A, A, B and position 1, the list has two dots and the second one is active.
        if(position !in pageItems.indices) {
            indicatorAdapter.submitList2(emptyList<IndicatorData>())
            return
        }
        val indicatorGroupKey = pageItems[position].indicatorGroupKey
        indicatorAdapter.submitList2(pageItems.mapIndexedNotNull { index, simpleItemGridPageV2Data ->
            if(simpleItemGridPageV2Data.indicatorGroupKey == indicatorGroupKey) {
                IndicatorData(
                    index == position,
                    "#e6e6e6",
                    "#333333"
                )
            } else null
        })
    }
}

/*
 * Shows a brand tab module: a horizontal row of category tabs (bottomList) above a content list
 * (topList) of category pages. Tapping a tab and snapping the content list both go through
 * scrollToCategory, which rewrites the selection of every tab and then moves the content. The
 * categoryScrolled flag picks the mode. When it is false, the content list is vertical and holds
 * only the selected page. When it is true, the content list is horizontal, holds all pages, snaps
 * one page at a time and reports each snap back as a tab selection.
 */
package kr.co.talvorix.ui.module.brand_tab_module

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.CardRowBinding
import kr.co.talvorix.databinding.DualListBinding
import kr.co.talvorix.databinding.ScrollableListBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.BrandTabModuleNameContentPageData
import app.module.data.ConvertedBrandTabModuleData

internal class BrandTabModule(
    private val binding: DualListBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ConvertedBrandTabModuleData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Picks single-page mode (false) or paged horizontal mode (true); bindItem, scrollToCategory
     * and attachScrollState each branch on it and must agree.
     */
    private var categoryScrolled = false
    /**
     * Adapter for the content list; it is built on first use, which is either bindItem or
     * attachScrollState.
     */
    private val nestedAdapter by lazy {
        PagingAdapter(ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    BrandTabContentViewHolder::class,
                    { it is BrandTabModuleNameContentPageData },
                    {
                        BrandTabContentViewHolder(
                            ScrollableListBinding.inflate(LayoutInflater.from(it.context), it, false),
                            listener,
                        )
                    },
                ),
            )
        }).also {
            // PREVENT_WHEN_EMPTY holds back restoring a saved scroll position until the adapter
            // has items, so the restore is not spent on an empty list.
            it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }
    /**
     * Shared by attachScrollState, which attaches it to the content list, and by the snap listener
     * made in bindItem, which reads its snapped position.
     */
    private val snapHelper = PagerSnapHelper()
    private var snapPagerScrollListener: SnapScrollListener? = null
    private val adapter: PagingAdapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                BrandTabViewHolder::class,
                { it is BrandTabModuleNameContentPageData },
                {
                    // A tab tap passes the tab's categoryKey with scrollContent = true so the
                    // content scrolls smoothly; a tab with a null key does nothing, and the
                    // position argument is ignored.
                    BrandTabViewHolder(
                        CardRowBinding.inflate(LayoutInflater.from(it.context), it, false),
                        listener,
                    ) { data, _ ->
                        data.categoryKey?.let { category -> scrollToCategory(category, scrollContent = true) }
                    }
                },
            ),
        )
    }).also {
        it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        it.setUseDiffer(false)
        it.submitList2(emptyList())
    }

    /**
     * Selects the tab whose categoryKey equals categoryKey and moves the content to its page;
     * item.categoryList is the bound module data, while the item inside the loops is each tab.
     */
    private fun scrollToCategory(categoryKey: String?, scrollContent: Boolean = false) {
        val currentList = item.categoryList
        // Returns early when the requested tab is already selected, so a snap onto the current
        // page neither resubmits nor rescrolls.
        for (i in currentList.indices) {
            val item = currentList[i] as BrandTabModuleNameContentPageData
            if (item.categoryKey == categoryKey && item.isSelected) {
                return
            }
        }

        var newIndex = -1
        val newList = mutableListOf<ArkItem<*>>()
        for (i in currentList.indices) {
            val item = currentList[i] as BrandTabModuleNameContentPageData
            // If several tabs share the key, each of them is marked selected, but newIndex keeps
            // the last match.
            if (item.categoryKey == categoryKey) {
                newIndex = i
            }
            // The source item is updated in place; the adapter receives a fresh copy of it.
            item.isSelected = item.categoryKey == categoryKey
            newList.add(item.copy())
        }
        adapter.submitList2(newList)
        // Rebinds every tab so each one redraws its selection style from the copies just
        // submitted.
        adapter.notifyItemRangeChanged(0, newList.size)
        // A key that matches no tab leaves newIndex at -1, so the content is left as it is; an
        // empty list also ends here.
        if (newIndex >= 0 && currentList.size > newIndex) {
            if (categoryScrolled) {
                // Taps animate the scroll, while snap callbacks pass false and jump, because the
                // list already rests on that page.
                if (scrollContent) {
                    binding.topList.smoothScrollToPosition(newIndex)
                } else {
                    binding.topList.scrollToPosition(newIndex)
                }
            } else {
                // In single-page mode the content list is replaced by the chosen page alone.
                nestedAdapter.submitList2(listOf(currentList[newIndex]))
            }
        }
    }

    override fun bindItem(item: ConvertedBrandTabModuleData) {
        binding.label.text = item.title
        // An empty categoryList leaves both adapters unchanged, so only the title is updated.
        if (item.categoryList.isNotEmpty()) {
            adapter.submitList2(item.categoryList)
            if (!categoryScrolled) {
                // When no tab is selected, indexOfFirst gives -1 and the content list keeps its
                // previous page.
                val selectedIndex = item.categoryList.indexOfFirst { data -> (data as BrandTabModuleNameContentPageData).isSelected }
                if (selectedIndex >= 0 && item.categoryList.size > selectedIndex) {
                    nestedAdapter.submitList2(listOf(item.categoryList[selectedIndex]))
                }
            } else {
                nestedAdapter.submitList2(item.categoryList)
                // The listener is created once per holder; later binds remove it before adding it
                // again, so it is never registered twice.
                if (snapPagerScrollListener == null) {
                    // Selects the tab matching the page the content list snapped to.
                    snapPagerScrollListener = SnapScrollListener(
                        snapHelper,
                        1,
                        true,
                        object : SnapScrollListener.SnapPositionListener {
                            override fun onSnapPositionChanged(position: Int) {
                                if (item.categoryList.size > position) {
                                    val data = item.categoryList[position] as BrandTabModuleNameContentPageData
                                    scrollToCategory(data.categoryKey)
                                }
                            }
                        },
                    )
                } else {
                    binding.topList.removeOnScrollListener(snapPagerScrollListener!!)
                }
                binding.topList.addOnScrollListener(snapPagerScrollListener!!)
            }
        }
        binding.executePendingBindings()
    }

    /**
     * The keys include absoluteAdapterPosition so each module position restores its own lists; the
     * Tab key maps to bottomList and the Content key to topList, and a new registry is built on
     * every read.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().apply {
        register("TabModuleViewHolder_Tab_${this@BrandTabModule.absoluteAdapterPosition}", binding.bottomList)
        register("TabModuleViewHolder_Content_${this@BrandTabModule.absoluteAdapterPosition}", binding.topList)
    }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()

        val bottomList = binding.bottomList
        bottomList.layoutManager = LinearLayoutManager(bottomList.context, RecyclerView.HORIZONTAL, false)
        // With no item animator, the full-range change from scrollToCategory redraws the tabs
        // without change animations.
        bottomList.itemAnimator = null
        bottomList.addItemDecoration(SpacingItemDecoration(dpToPx(24), 1))
        bottomList.adapter = adapter
        binding.bottomList.addScrollStateListener(listener, BrandTabModule::class)

        val topList = binding.topList
        if (categoryScrolled) {
            topList.layoutManager = LinearLayoutManager(topList.context, RecyclerView.HORIZONTAL, false)
            // attachToRecyclerView fails when another fling listener is already set, so snapping
            // is attached only when none is present.
            if (topList.onFlingListener == null) {
                snapHelper.attachToRecyclerView(topList)
            }
        } else {
            topList.layoutManager = LinearLayoutManager(topList.context, RecyclerView.VERTICAL, false)
        }
        topList.addScrollStateListener(listener, BrandTabModule::class)
        topList.itemAnimator = null
        topList.adapter = nestedAdapter
        nestedAdapter.setHolderConfig(scrollStates)
    }
}

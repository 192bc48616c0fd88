/*
 * Renders a tab module as a horizontal strip of tab titles over a content list, and keeps the
 * selected title and the shown content in step. Title taps, and in pager mode the snap changes of
 * the content list, both go through selectTab. selectTab rewrites every title's selection flag,
 * then either scrolls the pager to the matching page or replaces the content list with that single
 * page. attachScrollState installs the layout managers and adapters on both lists, while bindItem
 * only feeds data into the adapters.
 */
package kr.co.talvorix.ui.module.tab_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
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
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.v2.TabTitleData
import kr.co.talvorix.databinding.ConstraintTextBinding3
import kr.co.talvorix.databinding.ListContentBinding
import kr.co.talvorix.databinding.NestedListBinding
import kr.co.talvorix.databinding.NestedListBinding2
import kr.co.talvorix.databinding.RankingBrandT2VhBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.ConvertedTabModuleData
import app.module.data.TabModuleRankingBrandData
import app.module.data.TabModuleCategoryRankingItemPageData

class TabModuleViewHolder(
    private val binding: ListContentBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ConvertedTabModuleData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Chooses the content layout: when true the content list is a horizontal snapping pager
     * holding every page, otherwise a vertical list holding only the selected tab's page.
     */
    private var pagerEnabled = false

    /**
     * Kept so that a rebind removes and re-adds the same listener instead of stacking a new one on
     * the list each time.
     */
    private var snapPagerScrollListener: SnapScrollListener? = null

    /**
     * Adapter for the tab title strip; each title holder routes its tap to selectTab with scroll
     * enabled, so a pager animates to the page.
     */
    private val tabAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TabTitleViewHolder::class,
                    { it is TabTitleData },
                    {
                        TabTitleViewHolder(
                            binding = ConstraintTextBinding3.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            ),
                            listener = listener,
                            onItemSelected = { item, _ ->
                                selectTab(item.id, true)
                            }
                        )
                    }
                )
            )
        }
    ).apply {
        // Holds back restoring the strip's saved scroll state until the adapter has items, since
        // it starts with an empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        setUseDiffer(false)
        submitList2(listOf())
    }

    /**
     * Lazy, so the content adapter and its two holder types are built only when bindItem or
     * attachScrollState first touches it.
     */
    private val contentAdapter by lazy {
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        TabCategoryPageViewHolder::class,
                        { it is TabModuleCategoryRankingItemPageData },
                        {
                            TabCategoryPageViewHolder(
                                binding = NestedListBinding.inflate(
                                    LayoutInflater.from(it.context),
                                    it,
                                    false
                                ),
                                listener = listener,
                            )
                        }
                    )
                )
                registerMapper(
                    ViewHolderMapper(
                        TabBrandViewHolder::class,
                        { it is TabModuleRankingBrandData },
                        {
                            TabBrandViewHolder(
                                binding = RankingBrandT2VhBinding.inflate(
                                    LayoutInflater.from(it.context),
                                    it,
                                    false
                                ),
                                listener = listener,
                            )
                        }
                    )
                )
            },
        ).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    private val snapHelper = PagerSnapHelper()

    /**
     * Marks only the tab with effectId as selected and shows its content. For ids [5, 7, 9] and
     * effectId 7 the index becomes 1, titles 5 and 9 are cleared, and contentItems[1] is shown or
     * scrolled to. An id that matches no title clears every selection and leaves the content as it
     * was.
     */
    private fun selectTab(effectId: Int, scroll: Boolean = false) {
        // Returns early when that tab is already selected, so the snap callback that follows a
        // tab-driven pager scroll does not resubmit the strip.
        if (item.titleItems.find { it.id == effectId  && it.isSelected } != null) return

        var selectedTabIndex = -1
        val changedListForSelection = mutableListOf<TabTitleData>()
        item.titleItems.forEachIndexed { index, tabItem ->
            if (tabItem.id == effectId ) selectedTabIndex = index
            tabItem.isSelected = tabItem.id == effectId
            // The flags are changed on the bound item's own title objects, while the adapter gets
            // copies so its list holds new instances.
            changedListForSelection.add(tabItem.copy())
        }
        tabAdapter.submitList2(changedListForSelection)
        // The differ is turned off for this adapter, so every title is rebound explicitly to
        // redraw its colour, font and indicator.
        tabAdapter.notifyItemRangeChanged(0, changedListForSelection.size)

        // The range check skips content changes when the title list is longer than the content
        // list.
        if (selectedTabIndex >= 0 && item.contentItems.size > selectedTabIndex) {
            if (pagerEnabled) {
                if (scroll) {
                    binding.recyclerView.smoothScrollToPosition(selectedTabIndex)
                } else {
                    binding.recyclerView.scrollToPosition(selectedTabIndex)
                }
            } else {
                // Without the pager the content list holds one page, the selected one.
                contentAdapter.submitList2(listOf(item.contentItems[selectedTabIndex]))
            }
        }
    }

    /**
     * Nothing is submitted when the title list is null or empty, so a reused holder keeps its
     * previous tabs and content.
     */
    override fun bindItem(item: ConvertedTabModuleData) {
        if (!item.titleItems.isNullOrEmpty()) {
            tabAdapter.submitList2(item.titleItems)
            // pager 없는 경우
            if (!pagerEnabled) {
                // Uses the first title flagged as selected; if none is flagged, the content list
                // is left untouched.
                val currSelectedTabIndex = item.titleItems.indexOfFirst { it.isSelected }
                if (currSelectedTabIndex >= 0 && item.contentItems.size > currSelectedTabIndex) {
                    contentAdapter.submitList2(listOf(item.contentItems[currSelectedTabIndex]))
                }
            // pager 있는 경우
            } else {
                contentAdapter.submitList2(item.contentItems)
                val page = binding.recyclerView
                // The stored listener is detached first and re-added below, so one instance stays
                // on the list; the listener is created only when none is stored yet.
                val scrollListener = snapPagerScrollListener?.run {
                    page.removeOnScrollListener(this)
                    this
                } ?: run {
                    SnapScrollListener(
                        snapHelper,
                        1,
                        true,
                        object : SnapScrollListener.SnapPositionListener {
                            // Maps the snapped page position to the title at the same index,
                            // without smooth scrolling because the list is already at that page.
                            override fun onSnapPositionChanged(position: Int) {
                                if (item.titleItems.size > position) selectTab(
                                    item.titleItems[position].id
                                )
                            }
                        }
                    ).apply {
                        snapPagerScrollListener = this
                    }
                }
                page.addOnScrollListener(scrollListener)
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Rebuilt on each read. The keys carry the adapter position, so holders at different positions
     * save and restore their strip and content offsets separately; for position 3 the keys end in
     * _Tab_3 and _Content_3.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() =
        ScrollRestoreRegistry().apply {
            register(
                "TabModuleViewHolder_Tab_$absoluteAdapterPosition",
                binding.secondRecyclerView
            )
            register(
                "TabModuleViewHolder_Content_$absoluteAdapterPosition",
                binding.recyclerView
            )
        }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()

        binding.secondRecyclerView.also { secondRecyclerView ->
            secondRecyclerView.addScrollStateListener(
                listener,
                TabModuleViewHolder::class,
            )
            // Set on each attach, so the strip is a horizontal row even after the view is
            // recycled.
            secondRecyclerView.layoutManager =
                LinearLayoutManager(secondRecyclerView.context, RecyclerView.HORIZONTAL, false)
            secondRecyclerView.itemAnimator = null
            // The count check stops repeated attaches from stacking extra spacing decorations.
            if (secondRecyclerView.itemDecorationCount == 0) {
                secondRecyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        24.dpToPxInt(),
                        16.dpToPxInt(),
                        1,
                    )
                )
            }
            secondRecyclerView.adapter = tabAdapter
        }
        binding.recyclerView.also { recyclerView ->
            if (pagerEnabled) {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)

                // A set fling listener means a snap helper is already attached; attaching
                // PagerSnapHelper while another fling listener is set would throw.
                if (binding.recyclerView.onFlingListener == null) {
                    snapHelper.attachToRecyclerView(binding.recyclerView)
                }
            } else {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            }
            recyclerView.addScrollStateListener(
                listener,
                TabModuleViewHolder::class,
            )
            // No item animator, so swapping the single page or rebinding titles happens without
            // change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = contentAdapter
            contentAdapter.setHolderConfig(this.scrollStates)
        }
    }
}

/*
 * Shows a ranking screen with a horizontal tab strip above a two-column grid, both fed from the
 * same RankingViewModel. Each results update detaches the skeleton and pushes the first result, if
 * it is a RankingTabTitleListData, into the tab strip's own adapter. The grid uses the adapter
 * from buildListingAdapter, sized by spanSizeLookup and spaced by itemDecoration. Selecting a tab
 * or category with an http URL refetches data, landing events open a web page, and a logout event
 * or a successful login refreshes the list.
 */
package kr.co.talvorix.ui.ranking.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.holder.RankingBrandViewHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkListFragment
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listing.buildListingAdapter
import kr.co.talvorix.common.ui.skeleton.SkeletonAttacher
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.common.ui.skeleton.SkeletonViewAttacher
import kr.co.talvorix.databinding.MainScreenBindingBase
import kr.co.talvorix.databinding.TitledContainerBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.ExcludeLastDividerDecoration
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import ui.ranking.tab.RankingTabTitleListViewHolder
import login.LoginFlowType
import appevent.AppEvent
import appevent.EventBus
import app.module.data.CategoryTitleData
import app.module.data.RankingItemData
import app.module.data.RankingTabTitleData
import app.module.data.RankingTabTitleListData

/**
 * The delegates are kept as fields as well as used for interface delegation, so onDestroyView can
 * call their cleanup methods directly.
 */
@AndroidEntryPoint
class RankingFragment(
    private val badges: AppBadgeDataSourceDelegate = AppBadgeDataSourceDelegate(),
    private val floatingTop: FloatingTopAttachableDelegate = FloatingTopAttachableDelegate(),
    private val skeleton: SkeletonAttacher = SkeletonViewAttacher(),
) : BaseRankingFragment<RankingViewModel, MainScreenBindingBase>(),
    HeaderNavigationView by GnbHeaderView(),
    AppBadgeDataSource by badges,
    TopButtonController by floatingTop,
    SkeletonAttacher by skeleton {

    /**
     * Adapter for the tab strip only, not the main grid; it stays null until setupViews builds it,
     * and appendItem skips submission while it is null.
     */
    private var listAdapter: PagingAdapter? = null

    override val layoutId: Int = R.layout.fragment_ranking

    private val rankingViewModel: RankingViewModel by viewModels()

    // Ranking items share a row two by two; every other item spans the full width.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Looks up the current results on each call, so spans follow the latest data; for results
        // [tab list, item, item, category] the spans are 2, 1, 1, 2, and any position past the end
        // of results gets 2.
        override fun getSpanSize(position: Int): Int {
            val results = createViewModel().results.value
            val allItems = results ?: listOf()
            return if (allItems.size > position) {
                if (createViewModel().results.value?.get(position) is RankingItemData) 1 else 2
            } else {
                2
            }
        }
    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        // Converted to pixels once when the decoration is created.
        private val innerGap = dpToPx(4)
        private val outerGap = dpToPx(16)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // This cast requires a GridLayoutManager, which onRecyclerViewReady installs on the
            // grid.
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = params.spanIndex
            // If results is null or not a MutableList, the list is empty and the early return
            // below leaves every offset unset.
            val allItems = (createViewModel().results.value as? MutableList<ArkItem<*>>) ?: mutableListOf()
            val index = parent.getChildLayoutPosition(view)
            // Positions beyond results keep whatever offsets outRect already holds.
            if (index >= allItems.size) return

            // Half-width items get 16dp on their outer edge and 4dp on their inner edge, so two
            // neighbours are 8dp apart and each column sits 16dp from the screen edge.
            if (allItems[index] is RankingItemData) {
                if (spanIndex == 0) {
                    outRect.left = outerGap
                    outRect.right = innerGap
                } else {
                    outRect.left = innerGap
                    outRect.right = outerGap
                }
            } else {
                // Full-width rows keep the default offsets.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    // Reloads the list when a logout arrives while the screen is not in its first resume.
    private val eventObserver = Observer<Event2<AppEvent>> { event ->
        val state = event.getContentIfNotHandled(this)
        // Any other event type, a login, or an event during the first resume is ignored.
        if (!isFirstResume && state is AppEvent.LoginStateChanged && state.isLoggedIn.not()) {
            listViewModel?.refresh(true)
        }
    }

    /**
     * The same instance backs both adapters, the span lookup, the decoration and all observers.
     */
    override fun createViewModel(): RankingViewModel = rankingViewModel

    override fun createAdapter(): PagingAdapter = buildListingAdapter(createViewModel())

    private fun createListAdapter(): PagingAdapter {
        val holderFactory = ViewHolderFactory().apply {
            // Registers a single mapper, so only RankingTabTitleListData gets a view holder in the
            // tab strip; the holder receives the view model.
            registerMapper(
                ViewHolderMapper(
                    RankingTabTitleListViewHolder::class,
                    { item -> item is RankingTabTitleListData }
                ) { parent ->
                    RankingTabTitleListViewHolder(
                        TitledContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                        createViewModel()
                    )
                }
            )
        }
        return PagingAdapter(holderFactory)
    }

    private fun initRecyclerView(rv: RecyclerView) {
        rv.layoutManager = CenterLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        // Reads listAdapter, so createListAdapter must run before this, as setupViews does.
        rv.adapter = listAdapter
    }

    private fun applyItems(result: List<ArkItem<*>>) {
        // Only the first element is checked; if it is not a RankingTabTitleListData, the tab strip
        // is left as it was.
        val titleItem = result.firstOrNull() as? RankingTabTitleListData
        titleItem?.let { item -> addItems(item) }
    }

    private fun handleListEvent(event: ModuleItemData) {
        when(val item = event.item) {
            is RankingTabTitleData -> {
                // Tabs whose URL is not http are ignored and nothing is fetched.
                if (item.apiUrl.isHttpUrl()) {
                    binding?.recyclerView?.stopScroll()
                    // Scrolling is stopped first so an ongoing fling does not continue while new
                    // data replaces the list.
                    createViewModel().fetchData(item.apiUrl, true)
                }
            }
            is CategoryTitleData -> {
                // apiUrl can be null here; null compares unequal to true, so no fetch happens.
                if (item.apiUrl?.isHttpUrl() == true) {
                    binding?.recyclerView?.stopScroll()
                    // Unlike a tab selection, a category selection also returns the grid to the
                    // top.
                    binding?.recyclerView?.smoothScrollToPosition(0)
                    createViewModel().fetchData(item.apiUrl, true)
                }
            }
        }
    }

    private fun handleNavigationEvent(event: ModuleLandingData) {
        binding?.recyclerView?.stopScroll()
        val url = event.landingUrl
        // If no navigator is found, the tap does nothing beyond stopping the scroll.
        findTalvoRixNavigator()?.goWeb(url)
    }

    private fun appendItem(data: RankingTabTitleListData?) {
        // A null list or one with no items leaves the current tab strip untouched.
        if (data != null && data.items.isNotEmpty()) {
            val list = listOf(data)
            // Replaces the strip's contents with this single element instead of appending to them.
            listAdapter?.submitList2(list)
        }
    }
    private fun addItems(data: RankingTabTitleListData?) {
        appendItem(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so a recreated view reuses
        // the data already loaded.
        createViewModel().fetchData("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegates live as long as the fragment, so the views they hold are released here for
        // each one.
        clearViews()
        badges.clearViews()
        floatingTop.reset()
        (skeleton as? SkeletonViewAttacher)?.detach()
    }

    override fun setupViews(): ViewBuilder {
        trackPageView()
        return configureOptions {
            bindSwipeRefresh { swipeRefreshLayout }
            bindLoadingView { loadingView }
            bindRecyclerView { recyclerView }
            applyBinding {
                val binding = this
                // The skeleton is only attached on the first resume; later view recreations skip
                // it.
                if (isFirstResume) {
                    attachSkeletonView(
                        SkeletonType.B,
                        binding.skeletonRoot,
                        binding.header.root,
                        null
                    )
                }
                attachHeaderNavigationView(HeaderType.COMMON_HEADER, findTalvoRixNavigator()) {
                    val root = binding.header.root
                    root.setViewBackgroundColor(-1)
                    root
                }
                // Set after attachHeaderNavigationView, which supplies the title view; a null
                // title view is skipped.
                getTitleView()?.text = getString(R.string.RANKING_TITLE)
                attachBadgeViews(
                    lifecycleOwner = viewLifecycleOwner,
                    cartCountView = binding.header.cartCountView
                )
                // A fresh adapter is built for each new view, so a recreated view never keeps the
                // previous one.
                listAdapter = createListAdapter()
                initRecyclerView(binding.tabRecyclerView)
                // The top button follows the main grid, not the tab strip.
                attachTopButton(binding.recyclerView) { binding.floatingTopBinding.root }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again for the next view.
        EventBus.events().observe(viewLifecycleOwner, eventObserver)
        // Only LOGIN_SUCCESS refreshes; other flow types are ignored.
        LoginWebViewFragment.launch(this) { flowType: LoginFlowType, _: String? ->
            if (flowType == LoginFlowType.LOGIN_SUCCESS) {
                listViewModel?.refresh(true)
            }
        }
        createViewModel().results.observe(viewLifecycleOwner, { result ->
            (skeleton as? SkeletonViewAttacher)?.detach()
            applyItems(result)
        })
        createViewModel().selectionEvents.observe(
            viewLifecycleOwner,
            EventObserver(this) { event: ModuleItemData, _: String? -> handleListEvent(event) }
        )
        createViewModel().landingEvents.observe(
            viewLifecycleOwner,
            EventObserver(this) { event: ModuleLandingData, _: String? -> handleNavigationEvent(event) }
        )
        createViewModel().scrollEvents.observe(
            viewLifecycleOwner,
            EventObserver(this) { event: ModuleScrollData, _: String? ->
                if (event.state != 0) binding?.recyclerView?.stopScroll()
            }
        )
    }

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        super.onRecyclerViewReady(recyclerView)
        // Two spans match the lookup's values: 1 for half width and 2 for full width.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2).also { lm ->
            lm.spanSizeLookup = spanSizeLookup
        }
        // With no item animator, refetched content replaces the old rows without animation.
        recyclerView.itemAnimator = null
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.addItemDecoration(itemDecoration)
        // Added after itemDecoration, so dividers are applied on top of the column offsets.
        recyclerView.addItemDecoration(ExcludeLastDividerDecoration(
            dpHeight = dpToPx(1f),
            dpMargin = dpToPx(16f),
            dividerHex = "#f5f5f5",
            viewHolderClass = RankingBrandViewHolder::class
        ))
    }
}

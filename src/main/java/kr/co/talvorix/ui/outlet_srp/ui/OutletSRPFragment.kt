/*
 * Outlet search results for the URL in the "urlString" argument, which onCreate hands to the view
 * model so loading starts once per fragment instance rather than once per view. The base class
 * builds the view from setupViews, where BindingInitializer receives this fragment and calls its
 * public set-up methods: skeleton, header, dim, sticky list, grid and options panel. After that,
 * the view model's LiveData drives the screen. The first result removes the skeleton and sets the
 * title, the results feed a pinned copy of the filter bar, and three click streams route to sort,
 * filter, keyword, wish and option actions. The filter sheet is a child fragment: showFilterSheet
 * fills filterViewModel just before showing it, and the choice returns through onApply.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dockable.StickyHeaderOverlay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory as ArkViewHolderFactory
import kr.co.talvorix.common.tracking.trackGlobal
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.AppBarBinder
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listing.ListingAdapter
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.common.ui.skeleton.SkeletonViewAttacher
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterTitleModel
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.data.module.SRPRecommendKeywordModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.data.module.SrpRelatedKeywordModel
import kr.co.talvorix.databinding.ListRefreshBinding
import kr.co.talvorix.databinding.RecyclerPanelBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetFragment
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterViewModel
import kr.co.talvorix.ui.module.srp_module.TextItemHolder
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncher
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncherImpl
import kr.co.talvorix.ui.srp.data.SrpType

/**
 * The outlet's search results (argument "urlString"): the same jobs as the search results, on the outlet's items —
 * paging by the next URL, sort, filters, recommended-keyword chips, product wishes and the product-options panel.
 */
@AndroidEntryPoint
class OutletSRPFragment : OutletSRPHiltFragment<OutletSrpViewModel, ListRefreshBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    AppBadgeDataSource by AppBadgeDataSourceDelegate(),
    TopButtonController by FloatingTopAttachableDelegate(),
    SortListSheetLauncher by SortListSheetLauncherImpl(),
    FilterBottomSheetFragment.SelectionListener {

    @Inject
    lateinit var recycledViewPool: RecyclerView.RecycledViewPool

    /**
     * This single instance is returned by createViewModel and is given to both ListingAdapters.
     */
    private val viewModel: OutletSrpViewModel by viewModels()

    // What the filter sheet (a child of this fragment) opens with.
    private val filterViewModel: FilterViewModel by viewModels()

    /**
     * Read from the arguments on every access. A missing argument gives an empty string, so
     * handleDeepLink and trackPageView get "" rather than null.
     */
    private val urlString: String get() = arguments?.getString("urlString").orEmpty()

    /**
     * These helpers live as long as the fragment, not the view. onDestroyView detaches the
     * skeleton and resets the sticky header so that they let go of the old view.
     */
    private val skeleton = SkeletonViewAttacher()
    private val appBar = AppBarBinder()
    private val stickyHeader = StickyHeaderOverlay()

    // The pinned copy of the filter bar, shown once the bar scrolls out of the list.
    private val stickyAdapter by lazy { ListingAdapter(viewModel) }

    /**
     * The inflated outlet header, kept so that cartCountView can find the cart count inside it. It
     * is null before addHeader runs and after onDestroyView.
     */
    private var headerView: View? = null
    /**
     * Created by attachDimmableView and made visible or hidden by bindOptions and
     * resetHeaderState. The ?. calls make those methods do nothing to it before it exists.
     */
    private var dimView: View? = null

    override val layoutId: Int = R.layout.fragment_outlet_srp

    override fun createViewModel(): OutletSrpViewModel = viewModel

    /**
     * The main list's adapter. stickyAdapter is a second ListingAdapter over the same view model.
     */
    override fun createAdapter(): PagingAdapter = ListingAdapter(viewModel)

    /**
     * The swipe refresh and the list are bound through getter objects first, then
     * BindingInitializer runs the set-up steps below on this fragment.
     */
    override fun setupViews(): ViewBuilder = configureOptions {
        bindSwipeRefresh(SwipeRefreshLayoutGetter)
        bindRecyclerView(RecyclerViewGetter)
        applyBinding(BindingInitializer(this@OutletSRPFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so recreating the view after a back-stack return does not reload.
        // LiveData re-delivers the last value to the new view's observers instead.
        viewModel.handleDeepLink(urlString)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each new request value runs onResult, including the latest value re-delivered when a
        // view is recreated.
        viewModel.requestLiveData.observe(viewLifecycleOwner, FunctionObserver { onResult() })
        // Only the items that ItemTypeFilter keeps reach the pinned copy of the filter bar.
        viewModel.results.observe(viewLifecycleOwner) { list ->
            stickyAdapter.submitList2(list.filter(ItemTypeFilter()))
        }
        // Keeps the latest search filter in a plain property so that showFilterSheet can read it
        // synchronously.
        viewModel.searchFilterLiveData.observe(viewLifecycleOwner) { viewModel.searchFilter = it }
        viewModel.landingEvents.observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onLanding(data) })
        viewModel.itemEvents.observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onItemSelected(data) })
        viewModel.positionEvents.observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onPositionClick(data) })
        // Null tracking info is skipped. Any other value is sent through trackGlobal with
        // AmplitudeTrackingBlock.
        viewModel.amplitudeInfoLiveData.observe(viewLifecycleOwner) { info ->
            info?.let { trackGlobal(AmplitudeTrackingBlock(it)) }
        }
    }

    /**
     * The title takes the keyword and falls back to the category name. For example, keyword null
     * and categoryName "Outer" gives the title "Outer" and keyword text "". With no header at all,
     * the keyword text is "" and the title is null. A page view is logged on every result, with
     * the search type's screen name and the raw URL.
     */
    private fun onResult() {
        skeleton.detach()
        val header = viewModel.requestLiveData.value?.header
        setKeywordText { header?.keyword.orEmpty() }
        getTitleView()?.text = header?.keyword ?: header?.categoryName
        trackPageView(screenName = viewModel.searchType.screenType.screenName, fullUrl = urlString)
    }

    // region set-up steps, in the order BindingInitializer runs them
    val isLoadingState: Boolean get() = viewModel.requestLiveData.value == null

    // The header's cart count, which the badges keep up to date.
    val cartCountView: TextView? get() = headerView?.findViewById(R.id.cartCountView)

    /**
     * The skeleton stays until the first result (onResult) or onDestroyView detaches it.
     */
    fun showSkeleton(type: SkeletonType, rootViewGroup: ViewGroup, headerView: View?, bottomView: View?) {
        skeleton.attachSkeletonView(type, rootViewGroup, headerView, bottomView)
    }

    /**
     * Only SrpType.OUTLET_KEYWORD gets the keyword header; every other search type gets the common
     * outlet header.
     */
    fun addHeader(container: ViewGroup) {
        val (headerType, layout) = if (viewModel.searchType == SrpType.OUTLET_KEYWORD) HeaderType.OUTLET_SRP to R.layout.include_header_outlet_keyword
            else HeaderType.OUTLET_COMMON to R.layout.include_header_outlet_common
        // The header is inflated without attaching it and then added at index 0, so it sits above
        // the container's existing children instead of being appended.
        val header = LayoutInflater.from(container.context).inflate(layout, container, false)
        container.addView(header, 0)
        headerView = header
        attachHeaderNavigationView(headerType, findTalvoRixNavigator(), false) { header }
    }

    /**
     * Passes the header and the given view through to AppBarBinder. The meaning of the two views
     * is left to that class.
     */
    fun attachSlidableGnbView(headerView: View?, header: View?) {
        appBar.attachSlidableGnbView(headerView, header)
    }

    /**
     * The options panel (binding.loadingView) starts hidden; its title closes it with [onRetryClick].
     */
    fun showOptionMenu(context: Context, anchor: ViewGroup, onRetryClick: (View) -> Unit) {
        // If the binding is gone, nothing is hidden and no listener is set.
        binding?.loadingView?.let { panel ->
            panel.root.visibility = View.GONE
            panel.titleTextView.setOnClickListener { onRetryClick(it) }
        }
    }

    /**
     * A dim over [anchor] behind the options panel; a tap on it runs [onDimClick].
     */
    fun attachDimmableView(context: Context, anchor: ViewGroup, onDimClick: (View) -> Unit) {
        // #80000000 is black at about half alpha, so the list stays visible under the dim.
        dimView = View(context).apply {
            setBackgroundColor(Color.parseColor("#80000000"))
            visibility = View.GONE
            // Setting a click listener makes the dim clickable, so while it is visible it takes
            // the taps meant for the views beneath it.
            setOnClickListener { onDimClick(it) }
            // The dim fills the anchor and is added as its last child, so it draws over the
            // children added before it.
            anchor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * This is the sticky copy of the filter bar. With the item animator removed, new lists replace
     * the rows at once instead of animating.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = stickyAdapter
    }

    /**
     * Pins the view of the given holder type from recyclerView over targetRecyclerView, using
     * headerView as the pinned view.
     */
    fun attach(recyclerView: RecyclerView, type: KClass<*>, targetRecyclerView: RecyclerView, headerView: View) {
        stickyHeader.attachStickyHeader(recyclerView, type, targetRecyclerView, headerView)
    }

    fun showTooltipViews(context: Context, anchor: View) {
        // bringToFront moves the anchor to the end of its parent's children, so it draws above the
        // dim and the panels added earlier.
        anchor.bringToFront()
    }

    fun bindListing(targetRecyclerView: RecyclerView, optionsPanel: RecyclerPanelBinding, stickyHeaderView: View) {
        // Keeps the options panel drawn above its siblings.
        optionsPanel.root.bringToFront()
        // doOnLayout runs at once if the sticky header is already laid out, and otherwise after
        // its next layout. The list's top padding then equals the header's height, so the first
        // rows start below the header. For example, a 120 px header gives 120 px of top padding.
        stickyHeaderView.doOnLayout {
            binding?.recyclerView?.let { it.setPadding(it.paddingLeft, stickyHeaderView.height, it.paddingRight, it.paddingBottom) }
        }
    }

    fun setupOptionRecyclerView() {
        binding?.orientationRecyclerView?.let {
            // Products (half the screen wide) sit two to a row; every other module takes the whole row.
            it.layoutManager = GridLayoutManager(it.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if ((it.adapter as? PagingAdapter)?.getItem(position) is SearchItemV2) 1 else 2
                }
            }
            it.itemAnimator = null
            // Lets the grid reuse view holders from the injected pool.
            it.setRecycledViewPool(recycledViewPool)
        }
    }

    /**
     * Undoes what bindOptions showed: it hides the panel and the dim, then clears the selected
     * item in the view model.
     */
    fun resetHeaderState() {
        binding?.loadingView?.root?.visibility = View.GONE
        dimView?.visibility = View.GONE
        viewModel.clearItemSelection()
    }
    // endregion

    /**
     * Shows [options] (the product's options) in the options panel, over the dim.
     */
    fun bindOptions(binding: RecyclerPanelBinding, options: List<*>) {
        // The panel's adapter is created on the first call, with a TextItemHolder mapper, and is
        // reused after that. Later calls only submit a new list.
        val adapter = binding.recyclerView.adapter as? PagingAdapter ?: PagingAdapter(
            ArkViewHolderFactory().apply {
                registerMapper(ViewHolderMapper(TextItemHolder::class, BannerItemFilter(), ViewHolderFactory()))
            }
        ).also {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = it
        }
        // Entries that are not ArkItems are dropped before they are submitted.
        adapter.submitList2(options.filterIsInstance<ArkItem<*>>())
        // Visibility follows the unfiltered list. An empty options list hides both the dim and the
        // panel; any entries show both.
        val visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        dimView?.visibility = visibility
        binding.root.visibility = visibility
        // Raises the panel above its siblings, so it draws over the dim when they share a parent.
        binding.root.bringToFront()
    }

    // region list events
    private fun onLanding(data: ModuleLandingData) {
        // Landings with a blank URL are ignored.
        when (data.item) {
            // The filter bar's filter button opens the whole filter sheet.
            is SRPSelectedFilterListModel -> showFilterSheet(null)
            else -> if (data.landingUrl.isNotBlank()) findTalvoRixNavigator()?.goWeb(data.landingUrl)
        }
    }

    private fun onItemSelected(data: ModuleItemData) {
        // Routes by the clicked model's type. Types that are not listed do nothing, because this
        // when has no else branch. On the list header, only the selected-filter layout toggles the
        // header's filter, and only if it has one. Any other view on it opens the sort list.
        // TOGGLE and CHECKBOX titles flip in place, while the other filter types open the sheet on
        // their own tab.
        when (val item = data.item) {
            is SRPItemListHeaderSortModel -> viewModel.setSort(item.sort)
            is SRPItemListHeaderModel ->
                if (data.view.idName() == "selectedfilterlayout") item.filter?.let(::toggleFilter)
                else showSortList(this, item.sortList)
            is SRPSelectedFilterListModel -> viewModel.clearFilters()
            is SelectedFilterModel -> viewModel.removeFilter(item)
            is FilterTitleModel ->
                if (item.filterType == FilterType.TOGGLE || item.filterType == FilterType.CHECKBOX) toggleFilter(item)
                else showFilterSheet(item.filterType)
            is SRPRecommendKeywordModel ->
                if (item.isSelected) viewModel.removeKeyword(item.recommendKeyword)
                else viewModel.addKeyword(item.recommendKeyword)
            is SrpRelatedKeywordModel -> findTalvoRixNavigator()?.goWeb(item.landingUrl)
            // A category tile loads its URL's outlet results in place.
            is SRPCategoryNavigatorCategoryModel -> viewModel.handleDeepLink(item.apiUrl)
        }
    }

    // A wish tap reaches here twice: at once (the heart flips) and again after a pause (the server call).
    private fun onPositionClick(data: ModulePositionsData) {
        // Only product cells react. The view's id name picks the action: the heart flips locally;
        // the click area sends the wish when logged in and otherwise goes to login; any other view
        // loads the product's options into the panel.
        val item = data.item as? SearchItemV2 ?: return
        when (data.view.idName()) {
            "wishbutton" -> viewModel.flipProductWish(data.position)
            "wishclickarea" -> if (viewModel.isLoggedIn) viewModel.sendProductWish(data.position) else findTalvoRixNavigator()?.goLogin()
            else -> viewModel.loadProductOptions(item, data.position) { options ->
                binding?.loadingView?.let { ListBinder(this, options)(it) }
            }
        }
    }

    private fun toggleFilter(model: FilterTitleModel) {
        // Works on a copy, and then the whole list replaces the view model's toggles.
        val toggles = viewModel.toggleFilters.toMutableList()
        // FilterMatcher decides which filters match. A present filter is removed with all its
        // matches; an absent one is appended. For example, [A] with a tap on A gives [], and with
        // a tap on B gives [A, B].
        if (toggles.any(FilterMatcher(model))) toggles.removeAll(FilterMatcher(model)) else toggles.add(model)
        viewModel.setToggleFilters(toggles)
    }

    private fun showFilterSheet(filterType: FilterType?) {
        // The sheet's tabs are the filter types of the non-toggle filters, in their order.
        val tabs = viewModel.nonToggleFilters.map { it.filterType }
        filterViewModel.searchFilter = viewModel.searchFilter
        // With no type given, the sheet opens on the first tab, or on null when there are no tabs.
        filterViewModel.filterType = filterType ?: tabs.firstOrNull()
        filterViewModel.filterItems = tabs
        filterViewModel.selectedItems = viewModel.selectedFilters
        // The sheet's state is rewritten on every call, but a new sheet is shown only when no
        // FilterBottomSheetFragment is among the child fragments already.
        if (childFragmentManager.fragments.none { it is FilterBottomSheetFragment }) {
            FilterBottomSheetFragment().show(childFragmentManager, FilterBottomSheetFragment::class.simpleName)
        }
    }

    override fun onApply(list: List<Any>) {
        // Keeps only the FilterInfo entries of the sheet's result and replaces the selected
        // filters with them.
        viewModel.setSelectedFilters(list.filterIsInstance<FilterInfo>())
    }

    /**
     * Closing the sheet without applying leaves the filters as they are.
     */
    override fun onDismiss() = Unit
    // endregion

    // The clicked view's id name without underscores, e.g. "wishbutton" for R.id.wish_button or R.id.wishButton.
    private fun View?.idName(): String =
        this?.takeIf { it.id != View.NO_ID }
            ?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() }
            ?.replace("_", "")?.lowercase().orEmpty()

    override fun onDestroyView() {
        // The view references are released before super.onDestroyView.
        skeleton.detach()
        headerView = null
        dimView = null
        // Clearing the adapter makes the old RecyclerView unregister from it.
        binding?.recyclerView?.adapter = null
        stickyHeader.reset()
        super.onDestroyView()
    }
}

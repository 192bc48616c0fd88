/*
 * Search results for the URL in the Safe Args "urlString" argument. onCreate starts the search
 * once per fragment instance, and the view model's LiveData then fills the list, the header texts
 * and a pinned copy of the filter bar. The base class builds the view from setupViews, where
 * ContentBindingAction receives this fragment and calls its public set-up methods. Landing, item
 * and position click streams lead to sort, filters, keyword chips, product and brand wishes, the
 * options panel or the header's category list. All of these re-query or update through
 * SrpViewModel. The filter sheet is a child fragment: showFilterSheet fills filterViewModel just
 * before showing it, and the choice returns through onApply.
 */
package kr.co.talvorix.ui.srp.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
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
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.tracking.trackGlobal
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.tracking.trackViewClick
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
import kr.co.talvorix.data.module.SRPHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.data.module.SRPRecommendKeywordModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.data.module.SrpRelatedKeywordModel
import kr.co.talvorix.databinding.RecyclerPanelBinding
import kr.co.talvorix.databinding.SwipeListBinding
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetFragment
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterViewModel
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder
import kr.co.talvorix.ui.module.srp_module.TextItemHolder
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncher
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncherImpl
import kr.co.talvorix.ui.srp.data.SrpType

/**
 * Search results for a keyword, brand, category or boutique URL (argument "urlString"). The list pages by the
 * response's next URL; sort, the filter sheet, recommended-keyword chips, product and brand wishes and the
 * product-options panel all re-query or update it through [SrpViewModel].
 */
@AndroidEntryPoint
class SRPFragment : SrpFragmentBase<SrpViewModel, SwipeListBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    TopButtonController by FloatingTopAttachableDelegate(),
    SortListSheetLauncher by SortListSheetLauncherImpl(),
    FilterBottomSheetFragment.SelectionListener {

    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    /**
     * Safe Args reads the fragment's arguments lazily. The first read is in onCreate, and
     * trackPageView reads it again.
     */
    private val args by navArgs<SRPFragmentArgs>()

    /**
     * This single instance backs createViewModel and both ListingAdapters.
     */
    private val viewModel: SrpViewModel by viewModels()

    // What the filter sheet (a child of this fragment) opens with.
    private val filterViewModel: FilterViewModel by viewModels()

    /**
     * These helpers outlive each view. onDestroyView detaches the skeleton and resets the sticky
     * header.
     */
    private val skeleton = SkeletonViewAttacher()
    private val appBar = AppBarBinder()
    private val stickyHeader = StickyHeaderOverlay()
    /**
     * Kept as a field so that showNavigationBadge can attach it to the header's cart count.
     */
    private val badges = AppBadgeDataSourceDelegate()

    // The pinned copy of the filter bar, shown once the bar scrolls out of the list.
    private val stickyAdapter by lazy { ListingAdapter(viewModel) }

    /**
     * Set by onInflateSearchHeader. showNavigationBadge reads it, so the header must be inflated
     * first or the badge gets a null view.
     */
    private var headerView: View? = null
    /**
     * Created by showSnackbar, shown by onSortOptionsChanged and hidden by onDismissAllOverlays.
     */
    private var dimView: View? = null

    override val layoutId: Int = R.layout.fragment_srp

    override fun createViewModel(): SrpViewModel = viewModel

    /**
     * The main list's adapter. stickyAdapter is a second ListingAdapter over the same view model.
     */
    override fun createAdapter(): PagingAdapter = ListingAdapter(viewModel)

    /**
     * The swipe refresh and the list are bound through selector objects first, then
     * ContentBindingAction runs the set-up steps below.
     */
    override fun setupViews(): ViewBuilder = configureOptions {
        bindSwipeRefresh(SwipeRefreshSelector())
        bindRecyclerView(RecyclerViewSelector())
        applyBinding(ContentBindingAction(this@SRPFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance. When a view is recreated, LiveData re-delivers the last
        // result instead of searching again.
        viewModel.searchByUrl(args.urlString)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every result, including one re-delivered to a new view, runs onSrpModel.
        viewModel.requestLiveData.observe(viewLifecycleOwner, ObserverFunctionAdapter(::onSrpModel))
        // Only the items that SpecialItemPredicate keeps go to the pinned filter bar.
        viewModel.results.observe(viewLifecycleOwner) { list ->
            stickyAdapter.submitList2(list.filter(SpecialItemPredicate()))
        }
        // Header values arrive separately from results and may be null; bindHeader handles null.
        viewModel.getHeaderLiveData().observe(viewLifecycleOwner, ::bindHeader)
        // Copies the latest filter into the view model, where showFilterSheet reads it with
        // getSearchFilter.
        viewModel.getFilterLiveData().observe(viewLifecycleOwner) { viewModel.setSearchFilter(it) }
        viewModel.getLandingEvents().observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onLanding(data) })
        viewModel.getItemEvents().observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onItemSelected(data) })
        viewModel.getPositionEvents().observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onPositionClick(data) })
        // Null tracking info is skipped. Any other value goes through trackGlobal with
        // AmplitudeTrackingConfigurer.
        viewModel.getAmplitudeInfoLiveData().observe(viewLifecycleOwner) { info ->
            info?.let { trackGlobal(AmplitudeTrackingConfigurer(it)) }
        }
    }

    private fun onSrpModel(model: SRPModel) {
        // Every result removes the skeleton and logs a page view, with the search type's screen
        // name and the URL argument as it came in.
        skeleton.detach()
        trackPageView(screenName = viewModel.getSearchType().screenType.screenName, fullUrl = args.urlString)
    }

    private fun bindHeader(header: SRPHeaderModel?) {
        // Each text takes the value its provider gives for the header, or "" when that value is
        // null.
        setKeywordText { TitleProvider(header)().orEmpty() }
        setSubtitleText { SubtitleProvider(header)().orEmpty() }
        setBrandText { LabelProvider(header)().orEmpty() }
        // Click tracking is attached to the title again on every header update.
        getTitleView()?.trackViewClick(TrackingSectionConfigurer(this))
        // The header's fields are empty, not null, when not searched by: the first one given is the title.
        getTitleView()?.text = listOf(TitleProvider(header)(), LabelProvider(header)(), SubtitleProvider(header)()).firstOrNull { !it.isNullOrEmpty() }
    }

    // region set-up steps, in the order ContentBindingAction runs them
    fun shouldShowSkeleton(): Boolean = viewModel.requestLiveData.value == null

    /**
     * The skeleton is removed by the first result or by onDestroyView.
     */
    fun showSkeletonView(type: SkeletonType, rootViewGroup: ViewGroup, headerView: View?, bottomView: View?) {
        skeleton.attachSkeletonView(type, rootViewGroup, headerView, bottomView)
    }

    fun onInflateSearchHeader(container: ViewGroup) {
        // Each type's own results header; include_header_search is the search screen's input.
        val (headerType, layout) = when (viewModel.getSearchType()) {
            // Only KEYWORD and BRAND get their own header layout; every other search type uses the
            // common one.
            SrpType.KEYWORD -> HeaderType.SEARCH_RESULT_SRP to R.layout.include_header_keyword
            SrpType.BRAND -> HeaderType.SEARCH_RESULT_BRAND to R.layout.include_header_brand
            else -> HeaderType.COMMON_HEADER to R.layout.include_header_common
        }
        // The header is inflated unattached and then inserted at index 0, above the container's
        // other children.
        val header = LayoutInflater.from(container.context).inflate(layout, container, false)
        container.addView(header, 0)
        headerView = header
        attachHeaderNavigationView(headerType, findTalvoRixNavigator(), false) { header }
    }

    /**
     * Passes both views through to AppBarBinder, which decides what they do.
     */
    fun attachSlidableGnbView(headerView: View?, bottomView: View?) {
        appBar.attachSlidableGnbView(headerView, bottomView)
    }

    /**
     * The options panel (binding.toolbarLayout) starts hidden; its title closes it with [listener].
     */
    fun showFloatingButton(context: Context, anchor: ViewGroup, listener: (View?) -> Unit) {
        // Without a binding, the panel is neither hidden nor wired.
        binding?.toolbarLayout?.let { panel ->
            panel.root.visibility = View.GONE
            panel.titleTextView.setOnClickListener { listener(it) }
        }
    }

    /**
     * A dim over [fallbackAnchor] behind the options panel; a tap on it runs [fallbackAction].
     */
    fun showSnackbar(context: Context, fallbackAnchor: ViewGroup, fallbackAction: (View?) -> Unit) {
        // #80000000 is black at about half alpha.
        dimView = View(context).apply {
            setBackgroundColor(Color.parseColor("#80000000"))
            visibility = View.GONE
            // Setting a click listener makes the dim clickable, so while it is visible taps do not
            // reach the views below it.
            setOnClickListener { fallbackAction(it) }
            // Added last and matching the anchor's size, the dim covers the children added before
            // it.
            fallbackAnchor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * This is the pinned copy of the filter bar. With no item animator, list changes replace the
     * rows without animation.
     */
    fun onSetupHorizontalList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = stickyAdapter
    }

    /**
     * Pins views of viewHolderType from recyclerView over targetRecyclerView, using stickyView.
     */
    fun attachStickyHeader(recyclerView: RecyclerView, viewHolderType: KClass<*>, targetRecyclerView: RecyclerView, stickyView: View) {
        stickyHeader.attachStickyHeader(recyclerView, viewHolderType, targetRecyclerView, stickyView)
    }

    // The header's cart count follows the badges; the top button stays above the panels.
    fun showNavigationBadge(context: Context, anchor: View) {
        // The badge updates are bound to the view's lifecycle owner. The cart count view is looked
        // up in headerView, so a missing header gives null.
        badges.attachBadgeViews(viewLifecycleOwner, headerView?.findViewById(R.id.cartCountView))
        // bringToFront moves the anchor to the end of its parent's children, so it draws over the
        // panels and the dim.
        anchor.bringToFront()
    }

    fun attachListingHeader(targetRecyclerView: RecyclerView, anchor: RecyclerPanelBinding, stickyHeaderView: View) {
        // Keeps the options panel above its siblings.
        anchor.root.bringToFront()
        // Runs at once if the sticky header is already laid out, otherwise after its next layout,
        // so that TopPaddingUpdater sees a measured height.
        stickyHeaderView.doOnLayout { TopPaddingUpdater(this)() }
    }

    fun onSetupVerticalList() {
        binding?.gridRecyclerView?.let {
            // Products (half the screen wide) sit two to a row; every other module takes the whole row.
            it.layoutManager = GridLayoutManager(it.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if ((it.adapter as? PagingAdapter)?.getItem(position).let { item -> item is SearchItemV2 || item is SearchItem }) 1 else 2
                }
            }
            it.itemAnimator = null
            // Grid view holders come from the injected pool.
            it.setRecycledViewPool(moduleRecyclerViewPool)
        }
    }

    /**
     * Hides every overlay this screen opens (options panel, category list, dim) and clears the
     * selected item. A category tap also calls it before navigating.
     */
    fun onDismissAllOverlays() {
        binding?.toolbarLayout?.root?.visibility = View.GONE
        binding?.scrollContainer?.visibility = View.GONE
        dimView?.visibility = View.GONE
        viewModel.clearItemSelection()
    }
    // endregion

    /**
     * Shows [items] (the product's options) in the options panel, over the dim.
     */
    fun onSortOptionsChanged(binding: RecyclerPanelBinding, items: List<*>?) {
        // The panel's adapter is built on the first call, with a TextItemHolder mapper, and is
        // reused afterwards.
        val adapter = binding.recyclerView.adapter as? PagingAdapter ?: PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(ViewHolderMapper(TextItemHolder::class, FooterItemPredicate(), ListViewHolderFactory()))
            }
        ).also {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = it
        }
        // Entries that are not ArkItems are dropped. A null items list submits null.
        adapter.submitList2(items?.filterIsInstance<ArkItem<*>>())
        // Null or empty items hide both the panel and the dim. Any entries show both, judged
        // before filtering.
        val visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        dimView?.visibility = visibility
        binding.root.visibility = visibility
        // Raises the panel above its siblings, so it draws over the dim when they share a parent.
        binding.root.bringToFront()
    }

    /**
     * Opens or closes the header's category list (under the title); a category opens its page.
     */
    fun onToggleHeaderPanel() {
        // With no binding, nothing happens. A visible list is hidden, so each call alternates
        // between opening and closing it.
        val container = binding?.scrollContainer ?: return
        if (container.visibility == View.VISIBLE) {
            container.visibility = View.GONE
            return
        }
        // The list is rebuilt on every open from the current result's header. With no header or no
        // categories, an empty container is shown.
        val categories = viewModel.requestLiveData.value?.header?.categoryList.orEmpty()
        container.removeAllViews()
        container.addView(LinearLayout(container.context).apply {
            orientation = LinearLayout.VERTICAL
            categories.forEach { category ->
                addView(TextView(context).apply {
                    text = category.categoryName
                    // setPadding takes pixels, so these values do not scale with screen density.
                    setPadding(48, 32, 48, 32)
                    setOnClickListener {
                        // Closes the overlays before navigating, so none stays open when the user
                        // comes back.
                        onDismissAllOverlays()
                        findTalvoRixNavigator()?.goWeb(category.landingUrl)
                    }
                })
            }
        })
        container.visibility = View.VISIBLE
    }

    /**
     * Hands the alpha supplier to setHeaderAlpha, which decides when to call it.
     */
    fun addGnbAction(alpha: () -> Float) {
        setHeaderAlpha(alpha)
    }

    // region list events
    private fun onLanding(data: ModuleLandingData) {
        // Blank landing URLs are ignored.
        when (data.item) {
            // The filter bar's filter button opens the whole filter sheet.
            is SRPSelectedFilterListModel -> showFilterSheet(null)
            else -> if (data.landingUrl.isNotBlank()) findTalvoRixNavigator()?.goWeb(data.landingUrl)
        }
    }

    private fun onItemSelected(data: ModuleItemData) {
        // Routes by model type. Types that are not listed do nothing, because there is no else
        // branch. On the list header, the selected-filter layout toggles the header's filter when
        // it has one, and any other view opens the sort list. TOGGLE and CHECKBOX titles flip in
        // place, while the other filter types open the sheet on their tab.
        when (val item = data.item) {
            is SRPItemListHeaderSortModel -> viewModel.setSort(item.sort)
            is SRPItemListHeaderModel ->
                if (data.view.idName() == "selectedfilterlayout") item.filter?.let(::toggleFilter)
                else showSortList(this, item.sortList)
            // The filter bar's reset icon: every filter off but the checkbox toggles.
            is SRPSelectedFilterListModel -> viewModel.removeCheckedFilters()
            is SelectedFilterModel -> viewModel.removeFilterItem(item)
            is FilterTitleModel ->
                if (item.filterType == FilterType.TOGGLE || item.filterType == FilterType.CHECKBOX) toggleFilter(item)
                else showFilterSheet(item.filterType)
            is SRPRecommendKeywordModel ->
                if (item.isSelected) viewModel.removeKeyword(item.recommendKeyword)
                else viewModel.addKeyword(item.recommendKeyword)
            is SrpRelatedKeywordModel -> findTalvoRixNavigator()?.goWeb(item.landingUrl)
            // A category tile loads its URL's results in place.
            is SRPCategoryNavigatorCategoryModel -> viewModel.searchByUrl(item.apiUrl)
        }
    }

    // A wish tap reaches here twice: at once (the heart flips) and again after a pause (the server call).
    private fun onPositionClick(data: ModulePositionsData) {
        // For products, the heart flips locally, the click area sends the wish when logged in and
        // otherwise goes to login, and any other view loads the options into the panel. For brand
        // banners, "badgeicon" flips locally and any other view sends the brand wish, also only
        // when logged in. Other item types are ignored.
        when (val item = data.item) {
            is SearchItemV2 -> when (data.view.idName()) {
                "wishbutton" -> viewModel.flipProductWish(data.position)
                "wishclickarea" -> if (viewModel.isLoggedIn()) viewModel.sendProductWish(data.position) else goLogin()
                else -> viewModel.loadProductOptions(item, data.position) { options ->
                    binding?.toolbarLayout?.let { ItemBindingConsumer(this, options)(it) }
                }
            }
            is SrpBrandBannerModel ->
                if (data.view.idName() == "badgeicon") viewModel.flipBrandWish(data.position)
                else if (viewModel.isLoggedIn()) viewModel.sendBrandWish(data.position) else goLogin()
        }
    }

    /**
     * Does nothing when no navigator is found.
     */
    private fun goLogin() {
        findTalvoRixNavigator()?.goLogin()
    }

    private fun toggleFilter(model: FilterTitleModel) {
        // A copy is edited and then set back whole.
        val toggles = viewModel.getToggleFilters().toMutableList()
        // SearchFilterMatcher decides what matches. A present filter is removed with all its
        // matches, and an absent one is appended. For example, [A] with a tap on A gives [], and
        // with a tap on B gives [A, B].
        if (toggles.any(SearchFilterMatcher(model))) toggles.removeAll(SearchFilterMatcher(model)) else toggles.add(model)
        viewModel.setToggleFilters(toggles)
    }

    private fun showFilterSheet(filterType: FilterType?) {
        // The tabs are the non-toggle filters' types, in order.
        val tabs = viewModel.getNonToggleFilters().map { it.filterType }
        filterViewModel.searchFilter = viewModel.getSearchFilter()
        // With no requested type, the sheet opens on the first tab, or on null when there are no
        // tabs.
        filterViewModel.filterType = filterType ?: tabs.firstOrNull()
        filterViewModel.filterItems = tabs
        filterViewModel.selectedItems = viewModel.getSelectedFilters()
        // The state is rewritten on every call, but a second sheet is not shown while one is among
        // the child fragments.
        if (childFragmentManager.fragments.none { it is FilterBottomSheetFragment }) {
            FilterBottomSheetFragment().show(childFragmentManager, FilterBottomSheetFragment::class.simpleName)
        }
    }

    override fun onApply(list: List<Any>) {
        // Only FilterInfo entries from the sheet's result are kept, and they replace the filter
        // list.
        viewModel.setFilterList(list.filterIsInstance<FilterInfo>())
    }

    /**
     * Dismissing the sheet without applying changes nothing.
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

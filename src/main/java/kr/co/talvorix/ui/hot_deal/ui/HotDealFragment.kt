/*
 * Shows the hot-deal screen: a two-column grid of modules driven by HotDealViewModel, with a
 * horizontal category row pinned above it as a sticky header. Header, cart badge, top button,
 * sticky header and sort sheet are separate helper objects that the fragment delegates to, and
 * onDestroyView clears each one. Data flows from fetchData or loadItems into viewModel.results.
 * That list feeds the horizontal adapter and the grid's span and spacing rules. User actions
 * arrive as one-shot events and lead to filter reloads, dialogs, navigation or alarm registration.
 * An alarm request made while logged out waits in pendingAction until the login flow reports
 * success.
 */
package kr.co.talvorix.ui.hot_deal.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.Config
import login.LoginFlowType
import appevent.AppEvent
import appevent.EventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listing.createListingAdapter
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.databinding.MainContentBinding
import kr.co.talvorix.databinding.TextRowBinding
import kr.co.talvorix.etc.extension.convertFromUtc
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.getKoreanDayName
import kr.co.talvorix.etc.extension.isFragmentAttached
import kr.co.talvorix.etc.extension.showConfirmDialog
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.home.data.HotDealReqData
import kr.co.talvorix.ui.home.data.RegisterAlarmFailureType
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import kr.co.talvorix.ui.module.category_key_module.CategoryKeyItemViewHolder
import kr.co.talvorix.ui.module.category_key_module.CategoryKeyModuleViewHolder
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncher
import kr.co.talvorix.ui.sort_bottom_sheet.SortListSheetLauncherImpl
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryKeyModuleItemData
import app.module.data.HotDealProductModuleData
import app.module.data.UpNextItemData
import app.dockable.SimpleStickyHeader
import app.dockable.StickyHeaderHost

/**
 * Hilt injects moduleRecyclerViewPool after construction. The delegation clause lets calls such as
 * attachStickyHeader, attachBadgeViews or showSortList, made on the fragment, run on the matching
 * helper instance.
 */
@AndroidEntryPoint
class HotDealFragment private constructor(
    private val gnbHeader: GnbHeaderView,
    private val badges: AppBadgeDataSourceDelegate,
    private val floatingTop: FloatingTopAttachableDelegate,
    private val stickyHeader: SimpleStickyHeader,
) : HotDealBaseFragment<HotDealViewModel, MainContentBinding>(),
    HeaderNavigationView by gnbHeader,
    AppBadgeDataSource by badges,
    TopButtonController by floatingTop,
    StickyHeaderHost by stickyHeader,
    SortListSheetLauncher by SortListSheetLauncherImpl() {

    /**
     * Android recreates fragments through a no-argument constructor, so each instance gets fresh
     * helpers here; the primary constructor is private and only reachable through this one.
     */
    constructor() : this(GnbHeaderView(), AppBadgeDataSourceDelegate(), FloatingTopAttachableDelegate(), SimpleStickyHeader())

    var isLoadingEnabled: Boolean = false

    /**
     * Given to the main grid in onRecyclerViewReady; it cannot be used before Hilt has injected
     * it.
     */
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    override val layoutId: Int = R.layout.fragment_hot_deal

    private val viewModel by viewModels<HotDealViewModel>()

    /**
     * The base class gets the same viewModels-backed instance this fragment observes, so both read
     * and drive one state.
     */
    override fun createViewModel(): HotDealViewModel = viewModel

    /**
     * Lazy, so it is built on first use in configureRecyclerView and kept across view recreation;
     * onDestroyView only detaches it from the old view.
     */
    private val listAdapter by lazy { createListAdapter() }

    /**
     * Set when a logged-out user asks for a sale alarm. The LOGIN_SUCCESS callback runs it once
     * and then clears it. A later tap replaces an earlier one, so only the latest request
     * survives.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * PREVENT_WHEN_EMPTY delays restoring the grid's scroll state until the adapter has items, so
     * an empty first page does not consume the saved position.
     */
    override fun createAdapter(): PagingAdapter = createListingAdapter(viewModel).apply {
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    /**
     * 카테고리 가로 목록에 사용할 어댑터를 생성한다.
     */
    private fun createListAdapter(): PagingAdapter {
        // Only CategoryKeyModuleItemData has a mapper here; the horizontal row is expected to hold
        // nothing else.
        val factory = ViewHolderFactory().apply {
            // CategoryKeyItemViewHolder 등록하기
            val hotDealTextMapper = ViewHolderMapper(
                CategoryKeyItemViewHolder::class,
                { item -> item is CategoryKeyModuleItemData },
                { parent -> CategoryKeyItemViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel) }
            )
            registerMapper(hotDealTextMapper)
        }
        return PagingAdapter(factory)
    }

    private fun loadFirstPage() {
        // Called from onCreate, so the first request uses the view model's current category index
        // and filter and starts before any view exists.
        viewModel.fetchData(HotDealReqData(viewModel.selectedIndex, viewModel.filterValue))
    }

    // 가로 스크롤인 카테고리 목록 설정
    private fun RecyclerView.configureRecyclerView() {
        layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = listAdapter
        addItemDecoration(SpacingItemDecoration(6.dpToPx(), 16.dpToPx(), 1))
    }

    // The list's size and the category row's (the sticky header's) position in it.
    private val pageCount: Int get() = adapter.itemCount
    /**
     * Position of the sticky category row in the main list, used as the scroll target when a
     * filter changes.
     */
    private val currentPage: Int get() = stickyHeader.targetPosition

    private fun scrollToCurrentPosition() {
        val binding = binding ?: return
        // Stops any fling first so it cannot carry the list past the jump target. The bounds check
        // skips the jump when the position is outside the list; with 10 items, positions -1 and 10
        // are both ignored.
        binding.orientationAwareList.stopScroll()
        val itemCount = pageCount
        val position = currentPage
        if (isFragmentAttached() && position in 0 until itemCount) {
            binding.orientationAwareList.scrollToPosition(position)
        }
    }

    private fun handleScrollToPosition(event: ModulePositionsData) {
        if (event.item is CategoryKeyModuleItemData) {
            // The item's id, not event.position, becomes the selected category; event.position
            // only drives the horizontal scroll below.
            applyCategoryFilter(categoryPosition = (event.item as? CategoryKeyModuleItemData)?.id)
            val rv = binding?.rv ?: return
            // The elvis binds tighter than <, so with no adapter the limit is 0 and nothing
            // scrolls.
            if (event.position >= 0 && event.position < rv.adapter?.itemCount ?: 0) {
                rv.smoothScrollToPosition(event.position)
            }
        }
    }

    private fun handleItemClick(event: ModuleItemData) {
        when {
            // A sort click passes no category, so applyCategoryFilter keeps the current index and
            // changes only the sort. A header click opens the sort sheet only when the tapped view
            // is deactivated_sort_layout.
            event.item is SRPItemListHeaderSortModel -> applyCategoryFilter(sort = (event.item as? SRPItemListHeaderSortModel)?.sort)
            event.item is UpNextItemData -> showSaleTimeAlert((event.item as UpNextItemData).startTime)
            event.item is SRPItemListHeaderModel -> if (event.view?.id == R.id.deactivated_sort_layout) {
                showSortList(this, (event.item as? SRPItemListHeaderModel)?.sortList)
            }
        }
    }

    private fun handleDealClick(event: ModuleAssociatedViewData) {
        // The associated view becomes null when it is not a TextView; registration still proceeds,
        // but no badge text is updated later.
        if (event.item is UpNextItemData) handleDealItemClick(event.item as UpNextItemData, event.associatedView as? TextView)
    }

    private fun handleListChanged(list: List<ArkItem<*>>) {
        list.forEach { item ->
            if (item is CategoryKeyModuleData) {
                // Each category module in the list pushes its items to the row, so when several
                // are present the last non-empty one is what stays shown.
                applyModuleItem(item)
            }
        }
    }

    /**
     * 두 개의 열을 가진 그리드에서 상품 아이템은 한 칸, 나머지 아이템은 두 칸 전체를 차지한다.
     */
    private val gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Reads the view model's list rather than the adapter. For [header, product, product,
        // banner] it returns 2, 1, 1, 2. Positions beyond the list fall back to full width.
        override fun getSpanSize(position: Int): Int {
            val currentList = viewModel.results.value.orEmpty()
            if (position < currentList.size) {
                val item = currentList[position]
                if (item is HotDealProductModuleData) {
                    return 1
                }
            }
            return 2
        }
    }

    // 가로 스크롤 아니여서 간격 조절
    private val gridItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The cast relies on the GridLayoutManager set in onRecyclerViewReady. A left cell
            // gets 16dp outside and 4dp inside, and a right cell the mirror, giving an 8dp gap
            // between columns. Positions beyond the list keep the offsets passed in unchanged.
            val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            val currentList = viewModel.results.value.orEmpty()
            val position = parent.getChildLayoutPosition(view)
            if (position < currentList.size) {
                val item = currentList[position]
                if (item is HotDealProductModuleData) {
                    if (spanIndex == 0) {
                        // Left column
                        outRect.left = 16.dpToPx()
                        outRect.right = 4.dpToPx()
                    } else {
                        // Right column
                        outRect.left = 4.dpToPx()
                        outRect.right = 16.dpToPx()
                    }
                } else {
                    // Non-product rows take the default offsets and span the full width without
                    // side padding.
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        super.onRecyclerViewReady(recyclerView)
        // With no item animator, list updates from loadItems appear at once instead of animating.
        recyclerView.itemAnimator = null
        // Replaces whatever layout manager the base class set, so the span lookup above decides
        // cell widths.
        recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = gridSpanSizeLookup
        })
        recyclerView.setHasFixedSize(true)
        recyclerView.setRecycledViewPool(moduleRecyclerViewPool)
        recyclerView.addItemDecoration(gridItemDecoration)
    }

    /** 카테고리 모듈의 아이템 목록을 가로 목록에 반영 */
    private fun applyModuleItem(item: CategoryKeyModuleData) {
        // Null or empty item lists are ignored, so the row keeps showing its previous categories
        // instead of being cleared.
        if (item.items.isNullOrEmpty()) return
        listAdapter.submitList2(item.items)
    }

    /**
     * Maps hotdealSerialNo to the TextView that should show the alarm count. Entries are removed
     * only on a success response, so a failed request leaves its entry in place until overwritten.
     */
    private var badgeViews: MutableMap<Int, TextView?>? = mutableMapOf()

    private fun handleDealItemClick(item: UpNextItemData, view: TextView?) {
        // 회원 아니라 문구 출력
        if(!viewModel.isLoggedIn()) {
            // No request is sent now. The dialog leads to login, and the stored lambda replays the
            // registration after LOGIN_SUCCESS.
            showLoginDialog()
            pendingAction = {
                viewModel.registerAlarm(item.hotdealSerialNo, item.itemNo)
                badgeViews?.put(item.hotdealSerialNo, view)
            }
        } else {
            // The view is stored after registerAlarm is called, whatever its outcome, so the success
            // response can find it.
            viewModel.registerAlarm(item.hotdealSerialNo, item.itemNo).also {
                // The view is put after the call returns, so a success event only finds it if that
                // event is delivered after this line runs.
                badgeViews?.put(item.hotdealSerialNo, view)
            }
        }
    }

    private fun handlePushRegistration(event: RegisterHotDealAlarmFailureResponse) {
        // Only two failure types show a dialog. The push-agreement case adds a cancel button and
        // sends the user to settings on confirm. All other types are silent.
        when(event.type) {
            RegisterAlarmFailureType.ALREADY_REGISTERED -> showAlertDialog(event.message)
            RegisterAlarmFailureType.NEED_TO_PUSH_AGREEMENT -> showAlertDialog(message = event.message, showCancel = true, onPositive = {
                findTalvoRixNavigator()?.goSettings()
            })
            else -> Unit
        }
    }

    private fun showRegistrationResult(event: RegisterHotDealAlarmSuccessResponse) {
        // The text is the formatted count followed by ALARM_COUNT_SUFFIX. The confirmation dialog
        // shows even when no view was stored for the serial number.
        val alertMsg = event.alarmCount.formatNumberString() + getString(R.string.ALARM_COUNT_SUFFIX)
        badgeViews?.get(event.hotdealSerialNo)?.text = alertMsg
        badgeViews?.remove(event.hotdealSerialNo)
        showAlertDialog(getString(R.string.ALARM_REGISTERED))
    }

    /** 카테고리 또는 정렬 변경 후 목록을 다시 불러오기 */
    private fun applyCategoryFilter(categoryPosition: Int? = null, sort: String? = null) {
        // selectItem runs before selectedIndex is updated, receiving the new position or, when
        // none is given, re-selecting the current one. A null sort leaves filterValue unchanged.
        // The list is scrolled to the sticky row before the reload starts.
        viewModel.selectItem(categoryPosition ?: viewModel.selectedIndex)
        categoryPosition?.also { viewModel.selectedIndex = it }
        sort?.let { viewModel.filterValue = sort }
        scrollToCurrentPosition()
        viewModel.loadItems(HotDealReqData(viewModel.selectedIndex, viewModel.filterValue))
    }


    private fun showAlertDialog(message: String, showCancel: Boolean = false, onPositive: () -> Unit = {}) {
        // The positive button dismisses first and then runs onPositive. A negative button is added
        // only when showCancel is true.
        ActivityAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.CONFIRM)) { di, _ ->
                di.dismiss()
                onPositive()
            }
            .apply {
                if(showCancel) {
                    setNegativeButton(getString(R.string.CANCEL)) { di, _ ->
                        di.dismiss()
                    }
                }
            }.show()
    }

    private fun showLoginDialog() {
        showConfirmDialog(
            getString(R.string.LOGIN_REQUIRED),
            true,
        ) {
            // The login result comes back through the LoginWebViewFragment.launch callback
            // registered in observeViewModel, not here.
            findTalvoRixNavigator()?.goLogin(Config.UrlProvider.loginUrl())
        }
    }

    private fun showSaleTimeAlert(date: String) {
        // The pattern treats Z as a literal, so the string is read as UTC and then converted
        // before formatting with a Korean weekday name.
        val time = date
            .parseDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .convertFromUtc()
        val formatDate = time
            .formatDateTime("MM월 dd일(${time.dayOfWeek.getKoreanDayName()}) HH:mm")

        showAlertDialog("${getString(R.string.SALE_START_PREFIX)} $formatDate${getString(R.string.SALE_START_SUFFIX)}")
    }

    private val eventObserver: Observer<Event2<AppEvent>> = Observer { event ->
        val appEvent = event.getContentIfNotHandled(this)
        // getContentIfNotHandled(this) yields each event once for this owner. The list is
        // refreshed only on a logout, and only when isFirstResume is false.
        if(!isFirstResume && appEvent is AppEvent.LoginStateChanged && !appEvent.isLoggedIn) {
            listViewModel?.refresh(true)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to viewLifecycleOwner, so observation stops at onDestroyView and restarts with the
        // next view.
        EventBus.events().observe(viewLifecycleOwner, eventObserver)

        LoginWebViewFragment.launch(this, false) { flow, _ ->
            when (flow) {
                LoginFlowType.LOGIN_SUCCESS -> {
                    (pendingAction ?: fun() { listViewModel?.refresh(true) }).also {
                        it.invoke()
                        pendingAction = null
                    }
                }
                else -> Unit
            }
        }

        // list 값 변경 시
        this.viewModel.results.observe(viewLifecycleOwner) { handleListChanged(it) }
        // 아이템 클릭 이벤트
        this.viewModel.getSelectionEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ -> handleItemClick(event) })
        // 랜딩 이동 이벤트
        this.viewModel.getLandingEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ ->
            binding?.orientationAwareList?.stopScroll()
            // Stops the grid first so a running fling does not keep scrolling behind the opened
            // page.
            findTalvoRixNavigator()?.goWeb(event.landingUrl)
        })
        // 판매 시작 알림 클릭 이벤트
        this.viewModel.getActionEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ -> handleDealClick(event) })
        // 카테고리 선택 및 스크롤 이동 이벤트
        this.viewModel.getPositionEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ -> handleScrollToPosition(event) })
        // 스크롤 상태 변경 시 스크롤 중지
        this.viewModel.getScrollEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ ->
            if (event.state != 0) {
                // Any scroll state other than 0 halts the main grid.
                binding?.orientationAwareList?.stopScroll()
            }
        })
        // push 등록 성공 시
        this.viewModel.getAlarmSuccessEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ -> showRegistrationResult(event) })

        // push 등록 실패 시
        this.viewModel.getAlarmFailureEvents().observe(viewLifecycleOwner, EventObserver(this) { event, _ -> handlePushRegistration(event) })
    }

    override fun setupViews(): ViewBuilder {
        trackPageView()
        // Within applyBinding, rv is configured before attachStickyHeader, which pins rv over
        // orientationAwareList for the CategoryKeyModuleViewHolder row.
        return configureOptions {
            bindSwipeRefresh { refreshLayout }
            bindRecyclerView { orientationAwareList }
            bindLoadingView { animationImage }
            applyBinding {
                attachHeaderNavigationView(
                    type = HeaderType.COMMON_HEADER,
                    navigator = findTalvoRixNavigator(),
                ) { appBarContent.root }
                getTitleView()?.text = getString(R.string.MALL_HOTDEAL_TITLE)
                attachBadgeViews(viewLifecycleOwner, appBarContent.cartCountView)
                attachTopButton(orientationAwareList) { imageOnly.root }
                rv.configureRecyclerView()
                attachStickyHeader(
                    rv,
                    CategoryKeyModuleViewHolder::class,
                    orientationAwareList
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, so returning from the back
        // stack does not refetch.
        loadFirstPage()
    }

    override fun onDestroyView() {
        // The sticky header is reset and the row's adapter detached before super, while the
        // binding still exists. The helpers are cleared afterwards.
        resetPagination()
        // Only the view's link is dropped; listAdapter itself is kept and reattached by
        // configureRecyclerView on the next view.
        binding?.rv?.adapter = null
        super.onDestroyView()
        clearGnbState()
        clearBadges()
        clearFloatingState()
    }

    private fun resetPagination() = stickyHeader.reset()

    private fun clearGnbState() = gnbHeader.clearViews()

    private fun clearBadges() = badges.clearViews()

    private fun clearFloatingState() = floatingTop.reset()

}

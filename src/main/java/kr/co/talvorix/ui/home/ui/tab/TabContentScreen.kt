/*
 * Renders one home tab as a two-column lazy grid whose items come from a fragment-scoped
 * HomeTabViewModel, while an activity-scoped MainViewModel may hand over data that was already
 * loaded for this tab. Three LaunchedEffects drive loading: one keyed on the request state (first
 * load, reload or reuse of main data), one on login results and one on app-wide EventBus events.
 * CompositionLocalProvider gives child modules listeners for the sort sheet, category filters, API
 * URL loads and hot-deal actions, and each listener routes back into the view model or into
 * dialogs on the fragment. Small private extensions read and write the Compose state holders, and
 * getSkeletonType picks the loading skeleton from the tab's web URL.
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.diff.RequestState
import appevent.AppEvent
import appevent.EventBus
import config.Config
import login.LoginFlowType
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.ArkListScreen
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.extentions.formatDateTime
import kr.co.talvorix.arklibrary.util.extentions.parseDateTime
import kr.co.talvorix.common.ui.listing.createModuleList
import kr.co.talvorix.common.ui.skeleton.SkeletonIndicator
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.etc.extension.convertFromUtc
import kr.co.talvorix.etc.extension.getKoreanDayName
import kr.co.talvorix.etc.extension.isBoutiqueEtcUrl
import kr.co.talvorix.etc.extension.isBoutiqueSearchOrItemsUrl
import kr.co.talvorix.etc.extension.isBrandUrl
import kr.co.talvorix.etc.extension.isCppUrl
import kr.co.talvorix.etc.extension.isMainUrl
import kr.co.talvorix.etc.extension.isProductSearchUrl
import kr.co.talvorix.etc.extension.isRankingUrl
import kr.co.talvorix.etc.extension.showConfirmDialog
import kr.co.talvorix.etc.extension.showMessageDialog
import kr.co.talvorix.ui.composition_local.ActivityLocal
import kr.co.talvorix.ui.composition_local.CategoryListener
import kr.co.talvorix.ui.composition_local.CategoryLocal
import kr.co.talvorix.ui.composition_local.FloatingLocal
import kr.co.talvorix.ui.composition_local.HotDealListener
import kr.co.talvorix.ui.composition_local.HotDealListenerLocal
import kr.co.talvorix.ui.composition_local.LocalFragment
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.composition_local.RootSaveableState
import kr.co.talvorix.ui.composition_local.event_handler.ApiUrlHandler
import kr.co.talvorix.ui.composition_local.event_handler.ApiUrlHandlerLocal
import kr.co.talvorix.ui.composition_local.event_handler.ArkEventHandlerLocal
import kr.co.talvorix.ui.composition_local.event_handler.CategoryKeyHandler
import kr.co.talvorix.ui.composition_local.event_handler.CategoryKeyHandlerLocal
import kr.co.talvorix.ui.home.data.RegisterAlarmFailureType
import kr.co.talvorix.ui.home.data.TabItem
import kr.co.talvorix.ui.new_main.data.TabContent
import kr.co.talvorix.ui.new_main.ui.MainViewModel
import kr.co.talvorix.ui.sort_bottom_sheet.SortBottomSheet
import kr.co.talvorix.ui.web_view.ui.LoginState
import app.module.data.CategoryKeyModuleItemData
import app.module.data.HotDealProductModuleData
import app.module.data.RankingItemData
import app.module.data.SimpleItemData

@Composable
fun TabContentScreen(
    item: TabItem
) {

    val context = LocalContext.current

    val fragment = LocalFragment.current
    val eventOwner = ArkEventHandlerLocal.current
    val navigator = NavigatorLocal.current
    val floatingController = FloatingLocal.current

    // No key is passed, so every call with the same fragment owner gets the same HomeTabViewModel
    // instance, and it outlives recomposition for as long as the fragment's store keeps it.
    val viewModel: HomeTabViewModel = viewModel(viewModelStoreOwner = fragment)

    // This is a hard cast, so it throws at runtime if ActivityLocal holds something that is not a
    // ViewModelStoreOwner.
    val activity = ActivityLocal.current as ViewModelStoreOwner
    val mainViewModel = viewModel<MainViewModel>(viewModelStoreOwner = activity)

    // The value stays null until the LiveData first emits; the code below treats null and empty
    // lists alike, both as "no items yet".
    val listResult: State<List<ArkItem<*>>?> = viewModel.resultLiveData.observeAsState()
    val sheetItems = remember { mutableStateOf(emptyList<SRPItemListHeaderSortModel>()) }
    val showSortBottomSheet = remember { mutableStateOf(false) }

    // Starting at null means the login effect first runs with no login code and falls through
    // without acting.
    val eventValue: State<LoginState?> = viewModel.eventChannel.collectAsStateWithLifecycle(initialValue = null)

    val event: State<Event2<AppEvent>?> = EventBus.events().observeAsState()

    val requestState = viewModel.uiState.observeAsState()

    val lazyGridState = rememberLazyGridState()

    // 초기값 설정.
    LaunchedEffect(requestState.value) {
        // Data scrolls to the top and loads its request. Idle either refreshes the items it
        // already has or does a first load. Any other state is ignored.
        val state = requestState.value
        when (state) {
            is RequestState.Data -> {
                lazyGridState.scrollToItem(0)
                viewModel.fetchData(state.request)
            }
            is RequestState.Idle -> {
                // When items are already shown, for example after coming back to this tab, they
                // are refreshed instead of being fetched from the tab URL again.
                if (!listResult.getItems().isNullOrEmpty()) {
                    viewModel.refresh()
                } else {
                    // A tab without an apiUrl never loads anything here, and the grid stays on its
                    // skeleton.
                    val tabUrl = item.apiUrl ?: return@LaunchedEffect
                    // If the main screen has started, its pending TabContent is used only when its
                    // request equals this tab's URL. It is then cleared so it is not reused, and
                    // any other value falls back to a normal fetch.
                    if (mainViewModel.isStarted()) {
                        val mainData = mainViewModel.getUiState()
                        val observer = Observer<TabContent?> { value ->
                            if (value != null && value.request == tabUrl) {
                                viewModel.refreshWithData(value)
                                mainViewModel.clearUiState()
                            } else {
                                viewModel.fetchData(tabUrl)
                            }
                        }
                        // 한 번만 수신한 뒤 해제
                        mainData.observeForever(object : Observer<TabContent?> {
                            override fun onChanged(value: TabContent?) {
                                observer.onChanged(value)
                                mainData.removeObserver(this)
                            }
                        })
                    } else {
                        viewModel.fetchData(tabUrl)
                    }
                }
            }
            else -> {}
        }
    }

    // 로그인 콜백
    LaunchedEffect(eventValue.value) {
        when (eventValue.value?.loginCode) {
            LoginFlowType.LOGIN_SUCCESS -> {
                if (viewModel.callback == null) {
                    viewModel.refresh(true)
                } else {
                    viewModel.callback?.invoke()
                    viewModel.callback = null
                }
            }
            else -> {}
        }
    }

    // 앱 이벤트
    LaunchedEffect(event.value) {
        // Without an event owner the event is never read through getContentIfNotHandled, so it
        // stays unconsumed here.
        if (eventOwner == null) return@LaunchedEffect

        // The content is taken through getContentIfNotHandled with this owner, and a null result
        // lands in the else branch.
        when (val data = event.value?.getContentIfNotHandled(eventOwner)) {
            is AppEvent.LoginStateChanged -> {
                // Only a switch to logged out forces a refresh here; a login is handled by the
                // login callback effect above.
                if (!data.isLoggedIn) {
                    viewModel.refresh(true)
                }
            }
            is AppEvent.TabRefresh -> {
                // The tab on screen reloads in place, after a credential refresh for example.
                if (data.scrollToTop) {
                    lazyGridState.scrollToItem(0)
                }
                viewModel.refresh(true)
            }
            else -> {
                // ignore
            }
        }
    }


    // The listeners below are objects recreated on each recomposition, and they capture this
    // composition's view model, fragment and state holders.
    CompositionLocalProvider(
        RootSaveableState provides LocalSaveableStateRegistry.current,
        CategoryLocal provides object : CategoryListener {
            // Only SRPItemListHeaderSortModel entries are kept. Storing them and raising the flag
            // opens the SortBottomSheet in the footer.
            override fun onItemsChanged(items: List<*>) {
                sheetItems.setItems(items.filterIsInstance<SRPItemListHeaderSortModel>())
                showSortBottomSheet.setFlag(true)
            }
        },
        CategoryKeyHandlerLocal provides object : CategoryKeyHandler {
            override fun onCategoryKeySelected(categoryKey: CategoryKeyModuleItemData) {
                viewModel.applyFilter(
                    categoryId = categoryKey.id
                )
            }
        },
        ApiUrlHandlerLocal provides object : ApiUrlHandler {
            override fun onApiUrl(apiUrl: String) {
                viewModel.fetchData(apiUrl, true)
            }
        },
        HotDealListenerLocal provides object : HotDealListener {
            override fun onDateSelected(date: String) {
                // The date is read as a UTC timestamp, converted from UTC, and formatted as month,
                // day, Korean weekday, hour and minute. It sits between the prefix and suffix
                // strings, with a space before it.
                val input = date.parseDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'")
                val dateTime = input.convertFromUtc()
                val pattern = "MM월 dd일(${dateTime.dayOfWeek.getKoreanDayName()}) HH:mm"
                val formattedDate = dateTime.formatDateTime(pattern)

                fragment.showMessageDialog(
                    context.getString(R.string.hot_deal_open_prefix) +
                        " $formattedDate" +
                        context.getString(R.string.hot_deal_open_suffix)
                )
            }

            override fun onHotDealItemClick(hotDealSerialNo: Int, itemNo: Int) {
                // The registration is wrapped in a lambda so it can run at once for a logged-in
                // user, or later from the login callback effect.
                val logic = {
                    viewModel.registerHotdealAlarm(
                        serialNo = hotDealSerialNo,
                        hotdealSerialNo = itemNo,
                        onSuccess = {
                            fragment.showMessageDialog(
                                context.getString(R.string.hot_deal_alarm_registered)
                            )
                        },
                        onFail = { response ->
                            when (response.type) {
                                // Missing push consent shows a confirm dialog that leads to
                                // settings. A duplicate registration shows the server message. Any
                                // other failure type shows nothing.
                                RegisterAlarmFailureType.NEED_TO_PUSH_AGREEMENT -> {
                                    fragment.showConfirmDialog(
                                        response.message,
                                        true,
                                    ) {
                                        navigator?.goSettings()
                                    }
                                }
                                RegisterAlarmFailureType.ALREADY_REGISTERED -> {
                                    fragment.showMessageDialog(
                                        response.message
                                    )
                                }
                                else -> {}
                            }
                        }
                    )
                }

                if (viewModel.isLoggedIn()) {
                    logic()
                } else {
                    // The deferred action is stored before the dialog opens. If the user dismisses
                    // the dialog, it stays set and runs on the next LOGIN_SUCCESS.
                    viewModel.callback = { logic() }
                    fragment.showConfirmDialog(
                        context.getString(R.string.login_required),
                        true,
                    ) {
                        navigator?.goLogin(Config.Page.loginUrl)
                    }
                }
            }
        }
    ) {
        ArkListScreen {
            stateHolder = viewModel

            provideArkLazyList {
                // These are the item classes laid out as half-width cells. The list is remembered
                // so the same list backs both the span and padding rules.
                val splitItems = remember {
                    listOf(
                        SearchItem::class,
                        SimpleItemData::class,
                        HotDealProductModuleData::class,
                        RankingItemData::class,
                    )
                }
                this.lazyGridState = lazyGridState

                // Two cells per row; with span 1 below, two of the listed item types sit side by
                // side.
                gridCells = 2

                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())

                items = listResult.getItems() ?: emptyList()

                moduleFactory = createModuleList()

                // While there are no items the grid is hidden, and the footer shows the skeleton
                // in its place.
                isVisible = !listResult.getItems().isNullOrEmpty()

                itemSpans {
                    splitItems to 1
                }

                itemPaddings {
                    // 첫번째 열의 padding
                    val firstColumn = splitItems.toOffsetKeys(0)
                    firstColumn to PaddingValues(start = 16.dp, end = 4.dp)

                    // 두번째 열의 padding
                    val secondColumn = splitItems.toOffsetKeys(1)
                    secondColumn to PaddingValues(start = 4.dp, end = 16.dp)
                }

                // The same grid state that the effects scroll to the top is handed to the floating
                // controller, if one is provided.
                floatingController?.attachLazyGrid(
                    lazyGridState = lazyGridState
                )
            }

            footerContent = {
                if (listResult.getItems().isNullOrEmpty()) {
                    // A null web URL is passed as an empty string, and getSkeletonType may return
                    // null for it.
                    SkeletonIndicator(getSkeletonType(item.webUrl.orEmpty()))
                }

                if (showSortBottomSheet.isFlag()) {
                    SortBottomSheet(
                        items = sheetItems.fetchItems(),
                        onDismiss = {
                            showSortBottomSheet.setFlag(false)
                        }
                    ) { header ->
                        val model = stateHolder as HomeTabViewModel
                        model.applyFilter(
                            sortType = header.sort,
                        )
                    }
                }
            }

            configure {
                setOnRefresh {
                    // Pull-to-refresh forces a refresh, just like a logout or a TabRefresh event.
                    val holder = stateHolder as HomeTabViewModel
                    holder.refresh(true)
                }
            }

            placeholderContent = TabContentComposables.tabContentLambda
        }
    }
}

/**
 * These wrappers read or write State.value. Reads made during composition subscribe the caller to
 * later changes, which is how the footer and grid recompose.
 */
private fun MutableState<Boolean>.isFlag(): Boolean {
    return value
}

private fun MutableState<Boolean>.setFlag(flag: Boolean) {
    value = flag
}

private fun State<List<ArkItem<*>>?>.getItems(): List<ArkItem<*>>? {
    return value
}

private fun MutableState<List<SRPItemListHeaderSortModel>>.fetchItems(): List<SRPItemListHeaderSortModel> {
    return value
}

private fun MutableState<List<SRPItemListHeaderSortModel>>.setItems(items: List<SRPItemListHeaderSortModel>) {
    value = items
}

/**
 * Group A is checked first, so a URL that matches both groups gets SkeletonType.A. A URL that
 * matches neither group gets null.
 */
private fun getSkeletonType(url: String): SkeletonType? {
    return when {
        url.isMainUrl() || url.isBoutiqueEtcUrl() || url.isCppUrl() -> SkeletonType.A

        url.isRankingUrl() || url.isProductSearchUrl() || url.isBrandUrl() || url.isBoutiqueSearchOrItemsUrl() -> SkeletonType.B

        else -> null
    }
}

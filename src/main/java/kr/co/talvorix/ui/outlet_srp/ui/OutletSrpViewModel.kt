/*
 * Holds the state of an outlet search results screen. It builds one SrpRequest from a deep link,
 * keyword chips, filters and sort, and every change calls fetchData with that request again. Paged
 * responses arrive in bindPagingResult, which either stores the first SRPModel in requestLiveData
 * or appends later modules to it. loadData then rebuilds the selected and toggle filter lists from
 * the response's filter module. Wish and option actions copy the module list, change SearchItemV2
 * entries and assign a new SRPModel so observers redraw.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.PageResponse
import kr.co.talvorix.arklibrary.arch.event.ListStatusEvent
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.amplitude.EventPairBuilder
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterTitleModel
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.data.module.SearchFilter
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.etc.extension.isNull
import kr.co.talvorix.ui.outlet_srp.data.OutletSrpRepository2
import kr.co.talvorix.ui.srp.data.SrpRequest
import kr.co.talvorix.ui.srp.data.SrpType

@HiltViewModel
class OutletSrpViewModel @Inject constructor(
    private val repository: OutletSrpRepository2,
    private val authSessionHelper: AuthManager
) : RepositoryViewModel<SrpRequest, SRPModel>(repository, 10.minutes, true), UiEventListener {

    /**
     * Set in bindPagingResult to the stored nextApiUrl just before a later page is appended, and
     * reset to null when the first response is stored.
     */
    private var lastKeyword: String? = null
    /**
     * Read from the click query parameter of the last deep link; null when the link has none.
     */
    var clickSource: String? = null
        private set

    /**
     * Receives every UiEventListener callback below and exposes them as the item, landing, scroll
     * and position event streams.
     */
    private val listenerDelegate = UiEventHub()

    /**
     * This is evaluated on each read, so it follows later pages.
     */
    val isSameKeyword: Boolean
        get() = !requestLiveData.value?.nextApiUrl.isNullOrBlank() ||
            (!lastKeyword.isNullOrBlank() &&
                requestLiveData.value?.nextApiUrl?.equals(lastKeyword, ignoreCase = true) == true)

    val isLoggedIn get() = authSessionHelper.isUserLoggedIn()

    /**
     * The request every fetch uses; the keyword, filter and sort setters mutate it in place, and
     * only handleDeepLink replaces it.
     */
    private var searchParams: SrpRequest = SrpRequest()
    /**
     * Keyword chips in insertion order; duplicates are kept, and remove drops only the first
     * matching entry.
     */
    private val keywords = mutableListOf<String>()
    var searchType: SrpType = SrpType.KEYWORD
        private set

    /**
     * 토글이 아닌 필터 목록
     */
    var nonToggleFilters: List<FilterTitleModel> = emptyList()
        private set

    /**
     * 선택된 필터 목록
     */
    var selectedFilters: MutableList<FilterInfo> = mutableListOf()
        private set

    /**
     * 선택된 토글 필터 목록.
     * selectedFilters와 함께 f 파라미터로 전달된다.
     */
    var toggleFilters: MutableList<FilterTitleModel> = mutableListOf()
        private set

    var searchFilter: SearchFilter? = null
        set(value) {
            field = value
        }

    val itemEvents get() = listenerDelegate.getItemEvents()
    val landingEvents get() = listenerDelegate.getLandingEvents()
    val scrollEvents get() = listenerDelegate.getScrollEvents()
    val positionEvents get() = listenerDelegate.getPositionEvents()

    /**
     * Each new requestLiveData value re-emits that model's filter on the IO dispatcher, including
     * the reassignment after a later page is appended.
     */
    val searchFilterLiveData: LiveData<SearchFilter?> =
        requestLiveData.switchMap {
            liveData(coroutineContext + ArkDispatchers.ioDispatcher) {
                emit(it.filter)
            }
        }
    /**
     * Triggered by results rather than requestLiveData, it reads the current model's amplitudeInfo
     * at that moment; distinctUntilChanged drops emissions equal to the previous one.
     */
    val amplitudeInfoLiveData: LiveData<AmplitudeInfoItem?> =
        results.switchMap {
            liveData(coroutineContext + ArkDispatchers.ioDispatcher) {
                emit(requestLiveData.value?.amplitudeInfo)
            }
        }.distinctUntilChanged()

    fun handleDeepLink(urlString: String) {
        val uri = Uri.parse(urlString)
        // The next lines override the filter, recommended keywords and inflow code of the built
        // request with the raw query values, which are null when a parameter is absent.
        searchParams = SrpRequest.create(uri, true)
        searchParams.filter = uri.getQueryParameter("f")
        searchParams.recommendKeywordList = uri.getQueryParameter("recommendKeyword")
        searchParams.inflowCppCode = uri.getQueryParameter("inflowCppCode")
        clickSource = uri.getQueryParameter("click")
        searchType = searchParams.srpType
        fetchData(searchParams, true)
    }

    fun addKeyword(keyword: String) {
        keywords.add(keyword)
        updateKeywordParam()
    }

    fun removeKeyword(keyword: String) {
        keywords.remove(keyword)
        updateKeywordParam()
    }

    private fun updateKeywordParam() {
        // Example: keywords [a, b] give the parameter "a,b"; removing both leaves an empty string
        // rather than null.
        searchParams.recommendKeywordList = keywords.joinToString(",")
        refreshContent()
    }

    /**
     * Empties only the local list; searchParams keeps its last joined keywords and nothing is
     * refetched until the next add or remove.
     */
    fun clearKeywords() {
        keywords.clear()
    }

    fun setSelectedFilters(filters: List<FilterInfo>) {
        // toMutableList copies the input, so later in-place removals here do not touch the
        // caller's list; removeFilter and clearFilters pass selectedFilters back in to rebuild the
        // parameter and refetch.
        selectedFilters = filters.toMutableList()
        searchParams.filter = buildFilterParam()
        refreshContent()
    }

    fun removeFilter(filter: SelectedFilterModel) {
        // A category chip clears every CATEGORY entry at once, since only the type is compared;
        // any other non-toggle chip removes the entries whose filter value equals its own.
        when (filter.filterType) {
            FilterType.TOGGLE -> removeToggleFilter(filter)
            FilterType.CATEGORY -> selectedFilters.removeIf { it.filterType == FilterType.CATEGORY }
            else -> selectedFilters.removeIf { it.filter == filter.filter }
        }
        setSelectedFilters(selectedFilters)
    }

    fun clearFilters() {
        // Only CHECKBOX-type entries survive in toggleFilters, so they stay in the rebuilt f
        // parameter.
        toggleFilters.removeAll { it.filterType != FilterType.CHECKBOX }
        selectedFilters.clear()
        setSelectedFilters(selectedFilters)
    }

    fun setSort(sortParam: String) {
        searchParams.sort = sortParam
        refreshContent()
    }

    fun setToggleFilters(filters: List<FilterTitleModel>) {
        toggleFilters = filters as MutableList<FilterTitleModel>
        searchParams.filter = buildFilterParam()
        refreshContent()
    }

    /**
     * likeStatus is read as the state to send: true adds the wish, false removes it. Nothing
     * changes on success; on failure the flag is inverted back in a copied list, so an entry
     * showing true returns to false.
     */
    fun sendProductWish(position: Int) = viewModelScope.launch {
        val liveData = requestLiveData.value ?: return@launch

        val items = liveData.moduleList?.toMutableList() ?: return@launch

        val item = items.getOrNull(position) as? SearchItemV2 ?: return@launch

        val actionSucceeded = if (item.likeStatus) addProductWish(item) else deleteProductWish(item)

        // 요청이 실패하면 좋아요 상태를 되돌린다
        if (!actionSucceeded) {
            items[position] = item.copy(likeStatus = !item.likeStatus)
            requestLiveData.value = requestLiveData.value?.copy(moduleList = items)
            return@launch
        }
    }

    /**
     * Inverts likeStatus in a copied list and sets shouldAnimate, then assigns a new model so
     * observers see the change; an out-of-range position or a non-SearchItemV2 entry is ignored.
     */
    fun flipProductWish(position: Int) {
        val liveData = requestLiveData.value?: return
        val items = liveData.moduleList?: return
        val itemList = items.toMutableList()
        val item = itemList.getOrNull(position) as? SearchItemV2 ?: return
        itemList[position] = item.copy(likeStatus = !item.likeStatus, shouldAnimate = true)
        requestLiveData.value = requestLiveData.value?.copy(moduleList = itemList)
    }

    /**
     * The callback and the selection mark only happen when fetchProductOptions returns items. Only the
     * entry at position gets isSelected = true; every other SearchItemV2 is cleared and other
     * module types are left as they are.
     */
    fun loadProductOptions(item: SearchItemV2, position: Int, callback: (List<ArkItem<*>>) -> Unit) =
        viewModelScope.launch {
            val liveData = requestLiveData.value ?: return@launch
            val result = repository.fetchProductOptions(item.itemNo)
            if (result.isEmpty()) return@launch
            // requestLiveData is read again because it may have changed while fetchProductOptions
            // was suspended; the earlier snapshot is used only if the value is now null.
            val list = (requestLiveData.value ?: liveData).moduleList?.toMutableList() ?: return@launch
            // The callback receives the options before the expanded state below is published.
            callback(result)
            list.forEachIndexed { index, model ->
                if (model is SearchItemV2)
                    list[index] = model.copy(optionExpand = position == index)
            }
            requestLiveData.value = requestLiveData.value?.copy(moduleList = list)
        }

    fun clearItemSelection() {
        val liveData = requestLiveData.value ?: return
        val list = liveData.moduleList?.toMutableList() ?: return
        list.forEachIndexed { index, model ->
            if (model is SearchItemV2)
                list[index] = model.copy(optionExpand = false)
        }
        requestLiveData.value = requestLiveData.value?.copy(moduleList = list)
    }

    /**
     * Success means addWishItem returned data, and only then is the wish event tracked with its
     * totalProductWishCount.
     */
    private suspend fun addProductWish(item: SearchItemV2): Boolean {
        val data = repository.addWishItem(item.itemNo)
        if (data != null) {
            TrackingManager.trackEvent {
                configureAmplitude{
                    EventPairBuilder.createAddToWishEvent(
                        type = "상품",
                        place = "SRP",
                        productWishCount = data.totalProductWishCount
                    )
                }
            }
        }
        return data != null
    }

    /**
     * Reports success exactly as removeWishItem returns it; unlike adding, no tracking event is
     * sent.
     */
    private suspend fun deleteProductWish(item: SearchItemV2): Boolean {
        return repository.removeWishItem(item.itemNo)
    }

    /**
     * Each UiEventListener callback is handed unchanged to listenerDelegate.
     */
    override fun onPositions(data: ModulePositionsData) {
        listenerDelegate.onPositions(data)
    }

    override fun onScroll(data: ModuleScrollData) {
        listenerDelegate.onScroll(data)
    }

    override fun onItem(data: ModuleLandingData) {
        listenerDelegate.onItem(data)
    }

    override fun onAction(data: ModuleAssociatedViewData) {
        listenerDelegate.onAction(data)
    }

    override fun onSelection(data: ModuleItemData) {
        listenerDelegate.onSelection(data)
    }

    /**
     * Joins selected filters first, then toggle filters: selected a, b and toggle c give "a,b,c";
     * with both empty the result is an empty string. Values present in both lists appear twice.
     */
    private fun buildFilterParam(): String {
        return (selectedFilters + toggleFilters)
            .map { it.filter }
            .joinToString(",")
    }

    private fun removeToggleFilter(toggleModel: FilterInfo) {
        toggleFilters.removeIf { it.filter == toggleModel.filter }
    }

    /**
     * Every parameter change ends here, refetching with the current searchParams and the same true
     * flag that handleDeepLink passes.
     */
    fun refreshContent() {
        fetchData(searchParams, true)
    }

    override suspend fun bindPagingResult(
        bindResponse: Boolean,
        query: String,
        pageResponse: PageResponse<SRPModel>,
        liveData: MutableLiveData<ListStatusEvent>
    ) {
        withContext(ArkDispatchers.mainDispatcher) {
            // A null value means no page is stored yet, so the response becomes the model as it
            // is.
            if (requestLiveData.value.isNull()) {
                lastKeyword = null
                pageResponse.response?.let { requestLiveData.postOrSetValue(it) }
            } else {
                // Later pages append their modules into the existing list in place and take the
                // new nextApiUrl; reassigning the same object afterwards makes LiveData notify
                // observers of that in-place change.
                lastKeyword = requestLiveData.value?.nextApiUrl
                pageResponse.response?.let { page ->
                    requestLiveData.value?.moduleList?.addAll(page.moduleList)
                    requestLiveData.value?.nextApiUrl = page.nextApiUrl
                }
                requestLiveData.value = requestLiveData.value
            }
            // bindResponse is passed as false whatever the caller gave, after this method has
            // stored the response itself.
            super.bindPagingResult(false, query, pageResponse, liveData)
        }
    }

    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        val data = data as? SRPModel
        // Both lists are cleared on every load and rebuilt only from an SRPSelectedFilterListModel
        // in the response; without one they stay empty while nonToggleFilters keeps its previous
        // value.
        selectedFilters.clear()
        toggleFilters.clear()
        data?.let {
            data.moduleList?.forEach { model ->
                when (model) {
                    is SRPSelectedFilterListModel -> {
                        nonToggleFilters = model.filterList?.filter {
                            it.filterType != FilterType.TOGGLE
                        } ?: emptyList()

                        // Selected TOGGLE entries are added, skipping filter values already in
                        // toggleFilters from an earlier filter module in the same response.
                        model.filterList
                            ?.filter { it.filterType == FilterType.TOGGLE }
                            ?.filter { it.isSelected }
                            ?.filter { selected -> toggleFilters.none { it.filter == selected.filter } }?.let {
                                toggleFilters.addAll(it)
                            }

                        data.filter?.getFilterItems(true)
                            ?.filter { filter -> selectedFilters.none { it.filter == filter.filter } }
                            ?.let {
                                selectedFilters.addAll(it)
                            }
                        // The model receives the toggle filters first, then the other selected
                        // filters, together with the current searchType.
                        model.selectedFilterList = toggleFilters + selectedFilters
                        model.srpType = searchType
                    }
                }
            }
        }
        // A null or non-SRPModel input yields an empty list.
        return data?.moduleList ?: emptyList()
    }
}

/*
 * Runs a search result page: it builds an SrpRequest from a deep-link URI, fetches pages through
 * the base repository view model, and merges later pages into the single SRPModel held in
 * requestLiveData. Filter, toggle-filter, keyword and sort changes each edit a field of the shared
 * request and call refresh, so they build on whatever searchByUrl last parsed. loadData rebuilds
 * the selected-filter lists from every fetched model and tags search items with the selected
 * filter titles. Wish and option actions copy the module list, replace one item and post a copied
 * model, and a failed wish call flips the item back. UI events are forwarded to a UiEventHub that
 * exposes them as LiveData.
 */
package kr.co.talvorix.ui.srp.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.PageResponse
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.event.ListStatusEvent
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.amplitude.EventPairBuilder.WishEventFactory
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.FilterTitleModel
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.SRPHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.data.module.SearchFilter
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SelectedFilterModel
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.CategoryType
import kr.co.talvorix.etc.extension.isNull
import kr.co.talvorix.ui.srp.data.SrpRequest
import kr.co.talvorix.ui.srp.data.SrpType
import kr.co.talvorix.ui.srp.data.WishBrandRepository

@HiltViewModel
class SrpViewModel @Inject constructor(
    private val repository: WishBrandRepository,
    private val authSessionHelper: AuthManager
) : RepositoryViewModel<SrpRequest, SRPModel>(
    repository,
    10.minutes,
    true
), UiEventListener {
    private var srpType = SrpType.KEYWORD
    private var searchFilter: SearchFilter? = null
    /**
     * Selected toggle filters, cleared and refilled by loadData; makeFilter appends them after
     * filterList when building the request filter string.
     */
    private var toggleFilterList: MutableList<FilterTitleModel> = mutableListOf()
    /**
     * Selected non-toggle filters, refilled from data.filter in loadData and replaced by a copy in
     * setFilterList.
     */
    private var filterList: MutableList<FilterInfo> = mutableListOf()
    /**
     * Non-toggle entries of the last SRPSelectedFilterListModel seen by loadData, returned by
     * getNonToggleFilters.
     */
    private var filters: List<FilterTitleModel> = listOf()

    /**
     * Set by bindPagingResult to the nextApiUrl held before a page is merged, and to null when the
     * first page arrives.
     */
    private var searchKeyword: String? = null

    /**
     * The one request reused by refresh; each setter edits it in place before refetching, until
     * searchByUrl replaces it.
     */
    private var request = SrpRequest()

    private val listenerImpl = UiEventHub()

    private var paramClick: String? = null

    /**
     * Starts empty and is not filled from the URI, so the first addKeyword or removeKeyword
     * replaces the URI's recommendKeyword value with this list joined by commas.
     */
    private var recommendKeywordList: MutableList<String> = mutableListOf()

    // 현재 결과에 키워드가 있거나 이전 키워드와 같으면 true
    private val isKeyUnchanged: Boolean
        get() = !requestLiveData.value?.nextApiUrl.isNullOrBlank() ||
            (!searchKeyword.isNullOrBlank() &&
                requestLiveData.value?.nextApiUrl?.equals(searchKeyword, ignoreCase = true) == true)

    /**
     * Only the first searchByUrl that yields a known category sets this; later URLs leave it
     * unchanged.
     */
    var category: CategoryType = CategoryType.CATEGORY_UNKNOWN
        private set

    /**
     * The first page becomes the held model as is; each later page has its modules appended to
     * that model and its nextApiUrl copied over, so one SRPModel accumulates every page.
     */
    override suspend fun bindPagingResult(
        bindResponse: Boolean,
        searchKeyword: String,
        pageResponse: PageResponse<SRPModel>,
        resultLiveData: MutableLiveData<ListStatusEvent>
    ) {
        // requestLiveData.value is read and assigned directly below, which LiveData allows only on
        // the main thread.
        withContext(ArkDispatchers.mainDispatcher) {
            if (requestLiveData.value.isNull()) {
                this@SrpViewModel.searchKeyword = null
                pageResponse.response?.let { requestLiveData.postOrSetValue(it) }
            } else {
                // Records the nextApiUrl from before this page, since it is overwritten a few
                // lines down.
                this@SrpViewModel.searchKeyword = requestLiveData.value?.nextApiUrl
                pageResponse.response?.let { page ->
                    requestLiveData.value?.moduleList?.addAll(page.moduleList)
                    requestLiveData.value?.nextApiUrl = page.nextApiUrl
                }
                // The model was mutated in place, so assigning the same instance back is what
                // notifies observers.
                requestLiveData.value = requestLiveData.value
            }
            // Delegates with bindResponse set to false whatever the caller passed, after
            // requestLiveData has already been updated here.
            super.bindPagingResult(false, searchKeyword, pageResponse, resultLiveData)
        }
    }

    fun refresh() {
        // Every filter, keyword and sort setter ends here, refetching with the edited request.
        fetchData(request, true)
    }

    /**
     * SRP 조회
     *
     * @param urlString
     */
    fun searchByUrl(urlString: String) {
        // The request is rebuilt from scratch, so earlier filter, sort and keyword edits are
        // dropped; the query parameters below override the parser's values and become null when
        // absent.
        val uri = Uri.parse(urlString)
        request = SrpRequest.Parser.parse(uri)
        request.filter = uri.getQueryParameter("f")
        request.recommendKeywordList = uri.getQueryParameter("recommendKeyword")
        request.inflowCppCode = uri.getQueryParameter("inflowCppCode")
        paramClick = uri.getQueryParameter("click")

        if (category == CategoryType.CATEGORY_UNKNOWN) {
            category = request.categoryType
        }
        srpType = request.srpType

        fetchData(request, true)
    }

    /**
     * srp 필터 획득 live data
     */
    private val filterLiveData: LiveData<SearchFilter?> = requestLiveData.switchMap {
        liveData(coroutineContext + ArkDispatchers.ioDispatcher) {
            emit(it.filter)
        }
    }

    fun getFilterLiveData(): LiveData<SearchFilter?> {
        return filterLiveData
    }

    fun getClickParam(): String? {
        return paramClick
    }

    /**
     * Clears both selection lists and rebuilds them from the fetched model. For example, a
     * selected-list module whose toggle T is selected, with data.filter yielding X, ends with
     * toggleFilterList [T], filterList [X] and selectedFilterList [T, X]. A selected
     * SRPItemListHeaderModel filter is also added to the toggles.
     */
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        val data = data as? SRPModel
        filterList.clear()
        toggleFilterList.clear()

        // find toggle filter list
        data?.moduleList?.forEach { module ->
            if (module is SRPSelectedFilterListModel) {
                filters = module.filterList?.filter { it.filterType != FilterType.TOGGLE } ?: listOf()

                toggleFilterList.addAll(
                    module.filterList?.filter { it.filterType == FilterType.TOGGLE }?.filter { it.isSelected } ?: listOf()
                )

                data.filter?.getFilterItems(true)?.forEach {
                    filterList.add(it)
                }

                val selectFilterList = arrayListOf<FilterInfo>().apply {
                    addAll(toggleFilterList)
                    addAll(filterList)
                }
                module.selectedFilterList = selectFilterList
                module.srpType = srpType
                // Only ends this iteration; later modules are still visited.
                return@forEach
            } else if (module is SRPItemListHeaderModel) {
                // set initial toggle filter from SRPItemListHederMoudel
                module.filter?.let {
                    if (it.isSelected) {
                        toggleFilterList.add(it)
                    }
                }
            }
        }

        // Computed after both lists are rebuilt, so every SearchItemV2 in the page receives the
        // same title list.
        val filterNames = getFilterTitles()

        data?.moduleList?.forEach { module ->
            if (module is SearchItemV2) {
                module.amplitudeInfo?.parameters?.set("filter_name", filterNames)
            }
        }

        // A null or non-SRPModel argument yields an empty list.
        return data?.moduleList ?: emptyList()
    }

    /**
     * 체크박스가 아닌 선택 필터의 타이틀 목록
     */
    private fun getFilterTitles(): List<String?> {
        // Takes filterList entries first, then toggles, skipping CHECKBOX types; null titles are
        // kept.
        val titles = mutableListOf<String?>()
        (filterList + toggleFilterList).filter { it.filterType != FilterType.CHECKBOX }.forEach {
            titles.add(it.title)
        }
        return titles
    }

    /**
     * 선택된 필터 전체 해제 (체크박스 타입의 토글 필터는 유지)
     */
    fun removeCheckedFilters() {
        // Only CHECKBOX-type toggles survive; setFilterList then copies the emptied list, rebuilds
        // the request filter and refetches.
        toggleFilterList.removeAll { filter -> filter.filterType != FilterType.CHECKBOX }
        filterList.clear()

        setFilterList(filterList)
    }

    fun setFilterList(filterList: List<FilterInfo>) {
        // Stored as a copy, so later edits to the caller's list do not reach the request.
        this.filterList = filterList.toMutableList()
        request.filter = makeFilter()
        refresh()
    }

    private fun makeFilter(): String {
        // Non-toggle filters come first, then toggles: filterList [a] with toggles [b, c] gives
        // "a,b,c"; both empty gives an empty string.
        return (filterList + toggleFilterList).map { it.filter }.joinToString(",")
    }

    /**
     * 필터 삭제
     *
     * @param item
     */
    fun removeFilterItem(item: SelectedFilterModel) {
        // A CATEGORY item removes every category filter, not only the matching one; other
        // non-toggle types remove all entries with an equal filter value.
        when (item.filterType) {
            FilterType.TOGGLE -> removeToggleFilter(item)
            FilterType.CATEGORY -> filterList.removeAll { filter -> filter.filterType == FilterType.CATEGORY }
            else -> filterList.removeAll { filter -> filter.filter == item.filter }
        }

        setFilterList(filterList)
    }

    /**
     * 키워드 목록 제거
     *
     * @param keyword
     */
    fun removeKeyword(keyword: String) {
        // Removes only the first matching entry when a keyword was added twice.
        recommendKeywordList.remove(keyword)
        setRecommendKeywordList()
    }

    /**
     * 키워드를 콤마로 구분하여 서버에 전달
     */
    private fun setRecommendKeywordList() {
        // For example, ["a", "b"] becomes "a,b".
        request.recommendKeywordList = recommendKeywordList.joinToString(",")
        refresh()
    }

    /**
     * 헤더 정보
     */
    private val headerLiveData: LiveData<SRPHeaderModel?> = requestLiveData.switchMap {
        liveData(coroutineContext + ArkDispatchers.ioDispatcher) {
            emit(it.header)
        }
    }

    fun getHeaderLiveData(): LiveData<SRPHeaderModel?> {
        return headerLiveData
    }

    /**
     * 검색 타입 (브랜드, 카테고리 등)
     */
    fun getSearchType(): SrpType {
        return srpType
    }

    /**
     * 검색 필터
     */
    fun getSearchFilter(): SearchFilter? {
        return searchFilter
    }

    /**
     * 퀵 필터 (toggle filter)
     */
    fun getToggleFilters(): List<FilterTitleModel> {
        // Returns the live list itself, so a caller holding it sees loadData clear and refill it.
        return toggleFilterList
    }

    /**
     * 토글이 아닌 필터 목록
     */
    fun getNonToggleFilters(): List<FilterTitleModel> {
        return filters
    }

    /**
     * 선택된 필터 List
     */
    fun getSelectedFilters(): List<FilterInfo> {
        // Also the live list, until setFilterList swaps in a copy.
        return filterList
    }

    /**
     * 이전 결과와 현재 결과의 키워드 확인
     */
    fun isKeywordUnchanged(): Boolean {
        // Returns true whenever the held model has a non-blank nextApiUrl; false when no model is
        // held yet.
        return isKeyUnchanged
    }

    /**
     * 로그인 여부 확인
     */
    fun isLoggedIn(): Boolean {
        return authSessionHelper.isUserLoggedIn()
    }

    /**
     * 필터 셋팅
     *
     * @param filter
     */
    fun setSearchFilter(filter: SearchFilter?) {
        // Only stores the value; the request and the fetch are not touched.
        this.searchFilter = filter
    }

    /**
     * 토글 필터 셋팅
     *
     * @param toggleFilterList
     */
    fun setToggleFilters(toggleFilterList: List<FilterTitleModel>) {
        // The caller's list is stored as is rather than copied, then the request filter is rebuilt
        // and refetched.
        this.toggleFilterList = toggleFilterList as MutableList<FilterTitleModel>
        request.filter = makeFilter()
        refresh()
    }

    /**
     * 토글 필터 삭제
     *
     * @param item
     */
    private fun removeToggleFilter(item: FilterInfo) {
        // Removes every toggle with an equal filter value; the caller refetches through
        // setFilterList.
        toggleFilterList.removeAll { filter -> filter.filter == item.filter }
    }

    /**
     * 키워드 리스트 비움
     */
    fun clearKeywords() {
        // Does not refresh, so request.recommendKeywordList keeps its old value until the next add
        // or remove.
        recommendKeywordList.clear()
    }

    /**
     * 키워드 추가
     *
     * @param keyword
     */
    fun addKeyword(keyword: String) {
        // Duplicates are allowed; each call refetches.
        recommendKeywordList.add(keyword)
        setRecommendKeywordList()
    }

    /**
     * 정렬
     *
     * @param sort
     */
    fun setSort(sort: String) {
        // Sort is kept on the request across later filter and keyword refreshes until searchByUrl
        // replaces it.
        request.sort = sort
        refresh()
    }

    fun getPositionEvents(): LiveData<Event2<ModulePositionsData>> {
        return listenerImpl.getPositionEvents()
    }

    fun getScrollEvents(): LiveData<Event2<ModuleScrollData>> = listenerImpl.getScrollEvents()

    /**
     * Flips the brand's favorite flag in the UI at once; a position that is out of range or not a
     * brand banner does nothing. sendBrandWish then reads this flipped flag.
     */
    fun flipBrandWish(position: Int) {
        val data = this.requestLiveData.value ?: return
        val list = data.moduleList?.toMutableList() ?: return
        val item = list.getOrNull(position) as? SrpBrandBannerModel ?: return

        list[position] = item.copy(isFavoriteBrand = !item.isFavoriteBrand)
        this.requestLiveData.value = data.copy(moduleList = list)
    }

    // region wish
    fun sendBrandWish(index: Int): Job = viewModelScope.launch {
        val data = this@SrpViewModel.requestLiveData.value ?: return@launch
        val list = data.moduleList?.toMutableList() ?: return@launch
        val item = list.getOrNull(index) as? SrpBrandBannerModel ?: return@launch

        // The flag is already flipped, so true means the brand was just marked and must be added.
        val success = if (item.isFavoriteBrand) addBrandWish(item) else deleteBrandWish(item)
        // On failure the flag is flipped back in a copy of the list taken before the call.
        if (!success) {
            list[index] = item.copy(isFavoriteBrand = !item.isFavoriteBrand)
            this@SrpViewModel.requestLiveData.value =
                this@SrpViewModel.requestLiveData.value?.copy(moduleList = list)
        }
    }

    /**
     * Maps each search type to the page code sent with wish tracking events.
     */
    private fun toSearchTypeCode(type: SrpType): String = when (type) {
        SrpType.KEYWORD, SrpType.OUTLET_KEYWORD -> "SRP"
        SrpType.BRAND -> "BLP"
        SrpType.CATEGORY, SrpType.BOUTIQUE, SrpType.OUTLET_CATEGORY -> "CLP"
    }

    private suspend fun addBrandWish(item: SrpBrandBannerModel): Boolean {
        // A null response counts as failure; the tracking event is sent only on success, with the
        // total brand wish count.
        val response = repository.addWishBrand(item.brandWishApi) ?: return false
        TrackingManager.trackEvent {
            configureAmplitude {
                WishEventFactory.createAddToWishEvent(
                    "\ube0c\ub79c\ub4dc",
                    toSearchTypeCode(srpType),
                    response.totalBrandWishCount
                )
            }
        }
        return true
    }

    private suspend fun deleteBrandWish(item: SrpBrandBannerModel): Boolean {
        return repository.deleteWishBrand(item.brandWishApi)
    }

    private suspend fun addProductWish(item: SearchItemV2): Boolean {
        // A null response counts as failure; the event carries the total product wish count.
        val response = repository.addWishItem(item.itemNo) ?: return false
        TrackingManager.trackEvent {
            configureAmplitude {
                WishEventFactory.createAddToWishEvent(
                    "\uc0c1\ud488",
                    toSearchTypeCode(srpType),
                    productWishCount = response.totalProductWishCount
                )
            }
        }
        return true
    }

    private suspend fun deleteProductWish(item: SearchItemV2): Boolean {
        return repository.removeWishItem(item.itemNo)
    }

    /**
     * Flips likeStatus and sets shouldAnimate on a copied item; sendProductWish reads the flipped
     * value.
     */
    fun flipProductWish(position: Int) {
        val data = this.requestLiveData.value ?: return
        val list = data.moduleList ?: return
        val mutableList = list.toMutableList()

        val item = mutableList.getOrNull(position) as? SearchItemV2 ?: return

        // wish가 눌러진 상태면 false로 바꿈
        val isWish = !item.likeStatus
        // This flips the heart right away with animation. sendProductWish then sends the server
        // call that matches the new state.
        val updatedItem = item.copy(likeStatus = isWish, shouldAnimate = true)
        mutableList[position] = updatedItem

        this.requestLiveData.value = data.copy(moduleList = mutableList)
    }

    fun sendProductWish(index: Int): Job = viewModelScope.launch {
        val data = this@SrpViewModel.requestLiveData.value ?: return@launch
        val list = data.moduleList?.toMutableList() ?: return@launch
        val item = list.getOrNull(index) as? SearchItemV2 ?: return@launch

        // true를 보내서 wish
        val success = if (item.likeStatus) addProductWish(item) else deleteProductWish(item)
        if (!success) {
            // 실패하였으면 원상 복귀
            list[index] = item.copy(likeStatus = !item.likeStatus)
            this@SrpViewModel.requestLiveData.value =
                this@SrpViewModel.requestLiveData.value?.copy(moduleList = list)
        }
    }

    /**
     * Fetches options for the product; an empty result leaves the model unchanged and skips the
     * callback. The list is re-read after the fetch so pages merged meanwhile are kept, and the
     * snapshot is used only if no model is held. The callback runs before the model update.
     */
    fun loadProductOptions(product: SearchItemV2, index: Int, onOptions: (List<OptionModel>) -> Unit): Job {
        return viewModelScope.launch {
            val data = this@SrpViewModel.requestLiveData.value ?: return@launch
            val options = repository.fetchProductOptions(product.itemNo)
            if (options.isEmpty()) return@launch
            val list = (this@SrpViewModel.requestLiveData.value ?: data).moduleList?.toMutableList() ?: return@launch

            onOptions(options)

            // Only the item at index is expanded; every other SearchItemV2 is collapsed.
            for (i in list.indices) {
                val item = list[i] as? SearchItemV2 ?: continue
                val expand = i == index

                list[i] = item.copy(optionExpand = expand)
            }

            this@SrpViewModel.requestLiveData.value =
                this@SrpViewModel.requestLiveData.value?.copy(moduleList = list)
        }
    }

    /**
     * Collapses the options of every SearchItemV2; other modules are copied unchanged.
     */
    fun clearItemSelection() {
        val data = this.requestLiveData.value ?: return
        val list = data.moduleList ?: return
        val mutableList = list.toMutableList()

        for (i in mutableList.indices) {
            val item = mutableList[i] as? SearchItemV2 ?: continue
            mutableList[i] = item.copy(optionExpand = false)
        }

        this.requestLiveData.value = data.copy(moduleList = mutableList)
    }

    // endregion

    // region exposure
    fun getItemEvents(): LiveData<Event2<ModuleItemData>> = listenerImpl.getItemEvents()

    fun getLandingEvents(): LiveData<Event2<ModuleLandingData>> = listenerImpl.getLandingEvents()

    /**
     * 리스트 갱신 시 현재 결과의 Amplitude 정보
     */
    private val amplitudeInfoLiveData: LiveData<AmplitudeInfoItem?> = results.switchMap {
        liveData(coroutineContext + ArkDispatchers.ioDispatcher) {
            emit(requestLiveData.value?.amplitudeInfo)
        }
    }.distinctUntilChanged()

    fun getAmplitudeInfoLiveData(): LiveData<AmplitudeInfoItem?> = amplitudeInfoLiveData

    /**
     * @param data
     */
    override fun onPositions(data: ModulePositionsData) {
        listenerImpl.onPositions(data)
    }

    override fun onScroll(data: ModuleScrollData) {
        listenerImpl.onScroll(data)
    }

    override fun onItem(data: ModuleLandingData) {
        listenerImpl.onItem(data)
    }

    override fun onAction(data: ModuleAssociatedViewData) {
        listenerImpl.onAction(data)
    }

    override fun onSelection(data: ModuleItemData) {
        listenerImpl.onSelection(data)
    }
    // endregion
}

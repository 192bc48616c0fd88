/*
 * Runs the hot-deal list screen's state: a repository-backed base class loads results into
 * LiveData, and this class reshapes them around the first CategoryKeyModuleData, which acts as the
 * filter header. loadData keeps any sort list from an SRPItemListHeaderModel and passes on only
 * ArkItem entries. loadItems and selectItem both read the current results and publish a rebuilt
 * list through requestLiveData. UI callbacks are forwarded to a UiEventHub whose streams are
 * exposed by getters, and alarm registration reports its outcome through two separate LiveData
 * channels.
 */
package kr.co.talvorix.ui.hot_deal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.auth.AuthManager
import kr.co.talvorix.common.device.DeviceIdManager
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.ui.home.data.HotDealReqData
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmFailureResponse
import kr.co.talvorix.ui.home.data.RegisterHotDealAlarmSuccessResponse
import kr.co.talvorix.ui.home.data.RegisterHotdealAlarmRequest
import kr.co.talvorix.ui.hot_deal.data.HotDealRepository
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryKeyModuleItemData

@HiltViewModel
class HotDealViewModel @Inject constructor(private val repository: HotDealRepository,
                                           private val authSessionHelper: AuthManager,
                                           private val deviceInfoHelper: DeviceIdManager
) : RepositoryViewModel<HotDealReqData, List<ArkItem<*>>>(
    repository,
    10.minutes,
    true
), UiEventListener
{
    private val uiEventDispatcher = UiEventHub()
    // Holds the sort list from the most recent load that carried a non-empty one; a load without
    // one leaves the previous value in place.
    private var items: List<*> = emptyList<Any>()
    var selectedIndex = 0
    var filterValue = "0"

    private val _alarmSuccessEvents = MutableLiveData<Event2<RegisterHotDealAlarmSuccessResponse>>()
    private val _alarmFailureEvents = MutableLiveData<Event2<RegisterHotDealAlarmFailureResponse>>()


    // Returns the items after the first CategoryKeyModuleData, but only when that header is not at
    // index 0. For [A, H, B, C] the header index is 1, so indices 2 and 3 give [B, C]. A null
    // list, a list without a header, or a header at index 0 gives an empty list.
    private fun takeAfterHeader(source: List<ArkItem<*>>?): List<ArkItem<*>> {
        val result = mutableListOf<ArkItem<*>>()
        if (source == null) return result
        var headerIndex = -1
        source.forEachIndexed { index, item ->
            // 처음 나오는 CategoryKeyModuleData의 인덱스를 저장
            if (headerIndex < 0 && item is CategoryKeyModuleData) {
                headerIndex = index
            }
            // 헤더 다음 아이템부터 추가 (헤더가 없거나 맨 앞에 있으면 아무 것도 추가되지 않음)
            if (headerIndex in 1..<index) {
                result.add(item)
            }
        }
        return result
    }

    // Copies items up to and including the first header. If there is no header, the whole list is
    // copied, and a null list gives an empty result.
    private fun takeUntilHeader(source: List<ArkItem<*>>?): List<ArkItem<*>> {
        val result = mutableListOf<ArkItem<*>>()
        if (source == null) return result
        // 처음 나오는 헤더까지(헤더 포함) 아이템을 수집
        for (item in source) {
            result.add(item)
            if (item is CategoryKeyModuleData) break
        }
        return result
    }

    // Gives the index and model of the first header in the current results, or null when results
    // are unset or contain no header.
    private fun findHeaderPosition(): Pair<Int, CategoryKeyModuleData>? {
        val currentResults = results.value ?: return null
        // 현재 results에서 첫 번째 CategoryKeyModuleData를 찾음
        currentResults.forEachIndexed { index, arkItem ->
            if (arkItem is CategoryKeyModuleData) {
                return Pair(index, arkItem)
            }
        }
        return null
    }


    // Input that is not a List yields an empty result instead of failing.
    override suspend fun loadData(data : Any?): List<ArkItem<*>> {
        if (data !is List<*>) {
            return ArrayList()
        }
        // 정렬이 필요한 경우 sortList 추출
        val headerModel = data.filterIsInstance<SRPItemListHeaderModel>().firstOrNull()
        // True only when a header model exists and its sortList is neither null nor empty.
        val needSort = headerModel?.sortList.isNullOrEmpty().not()
        if (needSort) {
            items = headerModel?.sortList.orEmpty()
        }
        // 전체 copy 리스트를 반환
        return data.filterIsInstance<ArkItem<*>>().toMutableList()
    }


    // A null fetch result is treated as empty, and nothing is published then. The current items up
    // to the header are kept, and the fetched items after the header are appended to them. For
    // example, current [A, H, X] and fetched [A2, H2, Y, Z] become [A, H, Y, Z].
    fun loadItems(data: HotDealReqData, callback: (() -> Unit)? = null): Job {
        return viewModelScope.launch {
            val newData = fetchDataGet(data) ?: ArrayList()
            if(newData.isNotEmpty()) {
                val takeUntilHeader = takeUntilHeader(results.value)
                val takeAfterHeader = takeAfterHeader(newData)
                // If either part is empty, the results stay unchanged and the callback is not
                // invoked.
                if(takeUntilHeader.isNotEmpty() && takeAfterHeader.isNotEmpty()) {
                    val retList = mutableListOf<ArkItem<*>>()
                    retList.addAll(takeUntilHeader)
                    retList.addAll(takeAfterHeader)
                    requestLiveData.value = retList
                    callback?.invoke()
                }
            }
        }
    }


    override fun onPositions(data: ModulePositionsData) {
        uiEventDispatcher.onPositions(data)
    }

    override fun onScroll(data: ModuleScrollData) {
        uiEventDispatcher.onScroll(data)
    }

    override fun onItem(data: ModuleLandingData) {
        uiEventDispatcher.onItem(data)
    }

    override fun onAction(data: ModuleAssociatedViewData) {
        uiEventDispatcher.onAction(data)
    }

    override fun onSelection(data: ModuleItemData) {
        uiEventDispatcher.onSelection(data)
    }

    // These getters expose the hub streams that the forwarding callbacks above feed.
    fun getSelectionEvents() = uiEventDispatcher.getItemEvents()
    fun getActionEvents() = uiEventDispatcher.getAssociatedViewEvents()
    fun getLandingEvents() = uiEventDispatcher.getLandingEvents()
    fun getScrollEvents() = uiEventDispatcher.getScrollEvents()
    fun getPositionEvents() = uiEventDispatcher.getPositionEvents()

    fun getAlarmFailureEvents(): LiveData<Event2<RegisterHotDealAlarmFailureResponse>> {
        return _alarmFailureEvents
    }

    fun getAlarmSuccessEvents(): LiveData<Event2<RegisterHotDealAlarmSuccessResponse>> {
        return _alarmSuccessEvents
    }

    fun isLoggedIn(): Boolean {
        return authSessionHelper.isUserLoggedIn()
    }

    // Sends the item number together with this device's UUID. postValue is used so the repository
    // callbacks can publish from any thread.
    fun registerAlarm(hotdealSerialNo: Int, itemNo: Int): Job {
        return viewModelScope.launch {
            repository.register(
                hotdealSerialNo,
                RegisterHotdealAlarmRequest(itemNo, deviceInfoHelper.getDeviceUuid()),
                onSuccess = { _alarmSuccessEvents.postValue(Event2(it)) },
                onFailure = { _alarmFailureEvents.postValue(Event2(it)) }
            )
        }
    }

    // Null or negative ids are ignored, as is the case where the current results have no header.
    fun selectItem(id: Int?) {
        if (id != null && id >= 0) {
            val filterList = mutableListOf<CategoryKeyModuleItemData>()
            // 현재 results에서 CategoryKeyModuleData 헤더의 위치와 모델 찾기
            val (headerPosition, headerItem) = findHeaderPosition() ?: return
            // filterList 구성: 선택 상태 업데이트
            headerItem.items?.forEach { itemData ->
                if (itemData.id == id && itemData.isSelected) {
                    return // 이미 선택된 항목이면 종료
                }
                // Flags are changed on the existing header's items before they are copied. For ids
                // 1, 2 and 3 with 1 selected, selectItem(2) leaves only 2 selected.
                itemData.isSelected = itemData.id == id
                filterList.add(itemData.copy())
            }
            // headerPosition 위치의 CategoryKeyModuleData만 업데이트하여 새로운 listData 생성
            val updatedList = mutableListOf<ArkItem<*>>().apply {
                // Rebuilds the whole list so observers receive a new list with a new header object
                // at the same position, while every other item stays the same instance.
                results.value?.forEachIndexed { index, arkItem ->
                    if (index == headerPosition && arkItem is CategoryKeyModuleData) {
                        add(CategoryKeyModuleData(filterList))
                    } else {
                        add(arkItem)
                    }
                }
            }
            // results 업데이트
            requestLiveData.value = updatedList
        }
    }
}

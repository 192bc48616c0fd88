/*
 * Backs the home screen: loads tab configuration and popup data from AppMainInfoRepository into
 * LiveData, triggers device registration, and forwards UI module callbacks to a UiEventHub. Each
 * load method starts its own coroutine in viewModelScope, so results are read by observing
 * tabsData, tabItemsLiveData and popupData. The tab list is derived from tabsData and changes only
 * after loadTabs delivers.
 */
package kr.co.talvorix.ui.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.diff.AppMainInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.device.DeviceIdManager
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.ui.home.data.AppMainInfoRepository
import kr.co.talvorix.ui.home.data.PopupData

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: AppMainInfoRepository,
    private val deviceInfoHelper: DeviceIdManager
) : RepositoryViewModel<Unit,Unit>(
    repository,
    10.minutes
), UiEventListener {

    /**
     * UiEventListener 에서 전달된 이벤트를 전달
     * */
    private val listenerHub = UiEventHub()

    /**
     * 홈 화면 최상단 탭 구성정보 전달
     * */
    private val _tabsData = MutableLiveData<AppMainInfo?>()
    val tabsData: LiveData<AppMainInfo?>
        get() = _tabsData

    /**
     * Each fetchPopup call sets a new Event2 wrapper around the fetched data.
     */
    private val _popupData = MutableLiveData<Event2<PopupData>>()
    val popupData: LiveData<Event2<PopupData>>
        get() = _popupData

    /**
     * Re-emits tabList each time tabsData changes; a null AppMainInfo yields null rather than an
     * empty list.
     */
    val tabItemsLiveData = tabsData.switchMap {
        liveData {
            emit(it?.tabList)
        }
    }

    /**
     * Always returns an empty list, whatever data is passed.
     */
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        return emptyList()
    }

    override fun onScroll(data: ModuleScrollData) {
        listenerHub.onScroll(data)
    }

    override fun onPositions(data: ModulePositionsData) {
        listenerHub.onPositions(data)
    }

    fun fetchPopup() {
        viewModelScope.launch {
            val data = repository.fetchData()
            _popupData.postOrSetValue(Event2(data))
        }
    }

    override fun onSelection(data: ModuleItemData) {
        listenerHub.onSelection(data)
    }

    override fun onItem(data: ModuleLandingData) {
        listenerHub.onItem(data)
    }

    override fun onAction(data: ModuleAssociatedViewData) {
        listenerHub.onAction(data)
    }

    fun loadTabs() {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope runs on the main thread;
            // overlapping calls race, and the last to finish wins.
            _tabsData.value = repository.loadAppMainInfo()
        }
    }

    fun refreshDeviceInfo() {
        viewModelScope.launch {
            // The registration result is not kept.
            deviceInfoHelper.registerDevice()
        }
    }

    /**
     * Exposes the hub's landing events, fed by the forwarding callbacks above.
     */
    val listenerState
        get() = listenerHub.getLandingEvents()
}

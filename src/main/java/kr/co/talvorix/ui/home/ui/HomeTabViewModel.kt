/*
 * Loads home-screen data from a repository in viewModelScope coroutines and publishes it as
 * LiveData. loadTabs fills the app main info, and the tab list is derived from it. loadPopup
 * publishes popup data wrapped in a Resource. Every HomeListener callback is forwarded to one
 * ListEventDelegate, which also supplies the listener LiveData.
 */
package kr.co.talvorix.ui.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.viewmodel.BaseViewModel
import kr.co.talvorix.arklibrary.util.extentions.setResource
import kr.co.talvorix.arklibrary.util.time.toMillis
import kr.co.talvorix.common.device.DeviceInfoHelper
import kr.co.talvorix.common.ui.listener.FilterChangeEvent
import kr.co.talvorix.common.ui.listener.HomeListener
import kr.co.talvorix.common.ui.listener.ItemAddListener
import kr.co.talvorix.common.ui.listener.ItemClickEvent
import kr.co.talvorix.common.ui.listener.ItemEventListener
import kr.co.talvorix.common.ui.listener.ItemSelectEvent
import kr.co.talvorix.common.ui.listener.ListEventDelegate
import kr.co.talvorix.ui.home.data.HomeRepository
import kr.co.talvorix.ui.home.data.PopupData
import kr.co.talvorix.ui.home.data.TabItem
import appinfo.AppMainInfo

/**
 * Home tab ViewModel
 */
@HiltViewModel
class HomeTabViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val deviceInfoHelper: DeviceInfoHelper,
) : BaseViewModel<Unit, Unit>(
    repository = repository,
    toMillis(10)
), HomeListener {

    /**
     * Single delegate that receives every HomeListener callback this class overrides.
     */
    private val delegate: ListEventDelegate = ListEventDelegate()

    private val _info: MutableLiveData<AppMainInfo?> = MutableLiveData()

    private val _popupData = MutableLiveData<Resource<PopupData>>()
    val popupData: LiveData<Resource<PopupData>> = _popupData

    val info: LiveData<AppMainInfo?> = _info
    /**
     * Re-derived each time info changes: switchMap builds a new liveData block that emits
     * info.tabs once, so a null info or null tabs yields null.
     */
    val tabs: LiveData<List<TabItem>?> = info.switchMap { info ->
        liveData {
            emit(info?.tabs)
        }
    }

    fun loadTabs() {
        viewModelScope.launch {
            // Assigning value inside the coroutine works because viewModelScope runs on the main
            // dispatcher; the result, possibly null, replaces the previous info and drives tabs.
            _info.value = repository.requestTabs()
        }
    }

    fun loadPopup(){
        viewModelScope.launch {
            val response = repository.requestPopup()
            // The response is wrapped in a Resource before posting; if requestPopup throws, this
            // line is never reached and popupData keeps its old value.
            _popupData.setResource(Resource(response))
        }
    }

    fun refreshDeviceInfo() {
        viewModelScope.launch {
            deviceInfoHelper.refreshData()
        }
    }

    override suspend fun loadItems(data: Unit): List<TabItem> {
        return listOf()
    }

    override fun onFilterChange(data: FilterChangeEvent) {
        delegate.onFilterChange(data)
    }

    override fun onItemAdd(data: ItemAddListener) {
        delegate.onItemAdd(data)
    }

    override fun onItemSelect(data: ItemSelectEvent) {
        delegate.onItemSelect(data)
    }

    override fun onItemClick(data: ItemClickEvent) {
        delegate.onItemClick(data)
    }

    override fun onItemEvent(data: ItemEventListener) {
        delegate.onItemEvent(data)
    }

    override fun getListener(): LiveData<HomeListener?> {
        return delegate.getListener()
    }

}

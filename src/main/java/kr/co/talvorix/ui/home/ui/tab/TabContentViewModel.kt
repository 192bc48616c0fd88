/*
 * Holds the item list for one home tab and rewrites it in place as extra content arrives. Each
 * list given to onDataLoaded starts a coroutine that fetches every LazyTab entry in turn and swaps
 * each result into the list held by the base class. The first TabGroup's tabs are kept in items.
 * refreshAndMerge keeps the current list up to its TabMarker and appends whatever follows the
 * marker in a freshly fetched list, and markSelectedItem rebuilds that marker with one option
 * selected. Page fetches report through two LiveData, and list events are handed to a
 * ListEventDelegate.
 */
package kr.co.talvorix.ui.home.ui.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.list.ListItem
import kr.co.talvorix.arklibrary.arch.viewmodel.BaseViewModel
import kr.co.talvorix.arklibrary.util.time.TimeUtils
import kr.co.talvorix.common.auth.AuthSessionHelper
import kr.co.talvorix.common.device.DeviceInfoHelper
import kr.co.talvorix.common.ui.listener.HomeListener
import kr.co.talvorix.common.ui.listener.ItemAddListener
import kr.co.talvorix.common.ui.listener.ItemClickEvent
import kr.co.talvorix.common.ui.listener.ItemEventListener
import kr.co.talvorix.common.ui.listener.ItemSelectEvent
import kr.co.talvorix.common.ui.listener.FilterChangeEvent
import kr.co.talvorix.common.ui.listener.ListEventDelegate
import kr.co.talvorix.data.module.CollapsedTab
import kr.co.talvorix.data.module.LazyTab
import kr.co.talvorix.data.module.Spacer
import kr.co.talvorix.data.module.TabGroup
import kr.co.talvorix.ui.home.data.HomeRequest
import kr.co.talvorix.ui.home.data.PageRequest
import kr.co.talvorix.ui.home.data.TabError
import kr.co.talvorix.ui.home.data.TabResult
import kr.co.talvorix.ui.home.data.tab.TabRepository
import kr.co.talvorix.ui.new_main.data.TabSelection
import model.TabMarker
import model.TabSection
import resource.Resource

@HiltViewModel
class TabContentViewModel @Inject constructor(
    private val repository: TabRepository,
    private val authSessionHelper: AuthSessionHelper,
    private val deviceInfoHelper: DeviceInfoHelper,
) : BaseViewModel<String, List<ListItem<*>>>(
    repository,
    TimeUtils.toDuration(10)
), HomeListener {

    /**
     * Receives every HomeListener callback below and owns the four event streams exposed by the
     * properties that follow.
     */
    private val eventListener = ListEventDelegate()
    private var currentPage: Int = 0

    private val _resultLiveData = MutableLiveData<Resource<TabResult>>()
    val resultLiveData: LiveData<Resource<TabResult>> get() = _resultLiveData

    private val _itemsLiveData = MutableLiveData<Resource<TabError>>()
    val itemsLiveData: LiveData<Resource<TabError>> get() = _itemsLiveData

    /**
     * Starts as "0" until setSelectedTabId is called; nothing in this class reads it except the
     * getter.
     */
    private var selectedTabId: String = "0"
    /**
     * Set only by onDataLoaded, so it stays empty until a list arrives whose first TabGroup has
     * tabs, and it keeps its old value when a later list has none.
     */
    private var items: List<ListItem<*>> = listOf()

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun getSelectedTabId(): String {
        return selectedTabId
    }

    fun setSelectedTabId(tabId: String) {
        selectedTabId = tabId
    }

    fun getItems(): List<ListItem<*>> {
        return items
    }

    fun isAuthenticated(): Boolean = authSessionHelper.isLoggedIn()

    /**
     * A null list becomes empty and starts no lazy loading; otherwise the list is returned
     * unchanged while its LazyTab entries are fetched in a separate coroutine started here.
     */
    override suspend fun onDataLoaded(item: List<ListItem<*>>?): List<ListItem<*>> {
        if (item == null) {
            return listOf()
        }
        // Lazy load(LazyLoad) 섹션만 추출하여 비동기 로딩
        launchLazyLoad(item)
        item.filterIsInstance<TabGroup>().firstOrNull()?.tabs?.let { items ->
            if (items.isNotEmpty()) {
                this.items = items
            }
        }
        return item
    }

    val primaryEvents: LiveData<*>
        get() = eventListener.primaryEvents

    val secondaryEvents: LiveData<*>
        get() = eventListener.secondaryEvents

    val tertiaryEvents: LiveData<*>
        get() = eventListener.tertiaryEvents

    val quaternaryEvents: LiveData<*>
        get() = eventListener.quaternaryEvents

    override fun onItemClick(data: ItemClickEvent) {
        eventListener.onItemClick(data)
    }

    override fun onItemSelect(data: ItemSelectEvent) {
        eventListener.onItemSelect(data)
    }

    override fun onFilterChange(data: FilterChangeEvent) {
        eventListener.onFilterChange(data)
    }

    override fun onItemAdd(data: ItemAddListener) {
        eventListener.onItemAdd(data)
    }

    override fun onItemEvent(data: ItemEventListener) {
        eventListener.onItemEvent(data)
    }

    /**
     * Success goes to resultLiveData and failure to itemsLiveData, both through postValue, so the
     * repository callbacks may run on any thread.
     */
    fun fetchPage(sectionId: Int, pageIndex: Int) =
        viewModelScope.launch {
            val request = PageRequest(
                page = pageIndex,
                deviceUuid = deviceInfoHelper.deviceUuid
            )
            repository.requestPage(
                sectionId = sectionId,
                request = request,
                onSuccess = { _resultLiveData.postValue(Resource(it)) },
                onFailure = { _itemsLiveData.postValue(Resource(it)) }
            )
        }

    /**
     * Switches the base class key to the chosen section before loading that section with its
     * params, with load errors reported to errorLiveData.
     */
    fun refreshWithSelection(tabSelection: TabSelection) {
        viewModelScope.launch {
            setKey(tabSelection.sectionId)
            load(true, tabSelection.sectionId, tabSelection.params, errorLiveData)
        }
    }

    /**
     * Merges only when the fetched list is non-empty, the current list is non-empty, and the
     * fetched list has items after a TabMarker at index 1 or later; otherwise nothing changes and
     * onMerged is not called. For example, current [A, M, B] and fetched [X, M2, Y] give [A, M,
     * Y], where M and M2 are TabMarkers.
     */
    fun refreshAndMerge(
        tabRequest: HomeRequest,
        onMerged: (() -> Unit)? = null,
    ): Job = viewModelScope.launch {
        val nextItems = repository.fetchTabItems(tabRequest)
        if (nextItems.isNotEmpty()) {
            val headTabs = sliceUntilMarker(listLiveData.value)
            val nextTabs = sliceAfterMarker(nextItems)
            if (headTabs.isNotEmpty() && nextTabs.isNotEmpty()) {
                mutableListLiveData.value = buildList {
                    addAll(headTabs)
                    addAll(nextTabs)
                }
                onMerged?.invoke()
            }
        }
    }

    /**
     * Null or negative ids, or a list without a TabMarker, leave the list as it is; every other
     * option of the marker is cleared.
     */
    fun markSelectedItem(itemId: Int?) {
        val selectedId = itemId ?: return
        if (selectedId < 0) return

        val (markerIndex, markerTab) = findLazyItem() ?: return
        // Because map is inline, this return leaves markSelectedItem itself, so nothing is posted
        // when the option is already selected.
        val resultOptions = markerTab.options.orEmpty().map { option ->
            if (option.id == selectedId && option.isSelected) return // 이미 체크되어 있음
            // The copy carries the flag, so the posted list holds new option instances.
            option.copy().also { it.isSelected = option.id == selectedId }
        }

        // Rebuilds the current list with only the entry at markerIndex replaced, so all other
        // entries keep their identity.
        mutableListLiveData.value = buildList {
            listLiveData.value?.forEachIndexed { index, tabItem ->
                if (index == markerIndex && tabItem is TabMarker) {
                    add(TabMarker(options = resultOptions))
                } else {
                    add(tabItem)
                }
            }
        }
    }

    /**
     * Finds the first TabMarker in the current list together with its index, or returns null when
     * there is no list or no marker.
     */
    private fun findLazyItem(): Pair<Int, TabMarker>? {
        listLiveData.value?.forEachIndexed { index, item ->
            if (item is TabMarker) {
                return index to item
            }
        }
        return null
    }

    /**
     * Acts only when the entry at the given index is still a LazyTab, so an out-of-range index or
     * an already replaced entry changes nothing. A CollapsedTab result is expanded in place in its
     * collapsed state, which can grow the list by several entries, and launchLazyLoad uses that
     * size change to shift later indices.
     */
    private fun replaceLazyItem(
        lazyRequest: Pair<Int, ListItem<*>?>
    ) {
        val itemIndex = lazyRequest.first
        val resultItem = lazyRequest.second
        val itemsSnapshot = mutableListLiveData.value?.toMutableList() ?: return

        when (itemsSnapshot.getOrNull(itemIndex)) {
            is LazyTab -> {
                when {
                    resultItem != null -> {
                        when (resultItem) {
                            is CollapsedTab -> {
                                itemsSnapshot.removeAt(itemIndex)
                                itemsSnapshot.addAll(
                                    index = itemIndex,
                                    elements = resultItem.expand(
                                        initialExpanded = false,
                                    )
                                )
                            }

                            else -> itemsSnapshot[itemIndex] = resultItem
                        }
                    }

                    else -> {
                        // 결과가 없으면 섹션과 바로 앞의 Spacer를 함께 제거
                        itemsSnapshot.removeAt(itemIndex)
                        val prevIndex = itemIndex - 1
                        if (prevIndex >= 0 && itemsSnapshot[prevIndex] is Spacer) {
                            itemsSnapshot.removeAt(prevIndex)
                        }
                    }
                }
                mutableListLiveData.value = itemsSnapshot
            }
        }
    }

    /** Marker 다음 항목부터 slice함 (Marker가 첫 항목이면 빈 리스트) */
    private fun sliceAfterMarker(source: List<ListItem<*>>?): List<ListItem<*>> {
        return buildList {
            // markerIndex is -1 when there is no marker, and then the range test always fails, as
            // it does for a marker at index 0; for example, [A, M, B, C] yields [B, C].
            val markerIndex = source?.indexOfFirst { item -> item is TabMarker } ?: -1
            source?.forEachIndexed { index, item ->
                if (markerIndex in 1..<index) add(item)
            }
        }
    }

    /** Marker 포함해서 Marker 이전 Tab 까지 slice함 */
    private fun sliceUntilMarker(source: List<ListItem<*>>?): List<ListItem<*>> {
        // Copies items up to and including the first TabMarker, or the whole list when there is no
        // marker; for example, [A, M, B] yields [A, M].
        return buildList {
            source?.forEach { item ->
                add(item)
                if (item is TabMarker) {
                    return@buildList
                }
            }
        }
    }

    /**
     * Only one lazy loading pass runs at a time, because each new list cancels the previous pass.
     */
    private var lazyLoadJob: Job? = null

    private fun launchLazyLoad(items: List<ListItem<*>>) {
        lazyLoadJob?.cancel()
        lazyLoadJob = viewModelScope.launch {
            // Indices are taken from the list as it was handed in, before any replacement shifts
            // them.
            val lazyItems = items.mapIndexedNotNull { index, item ->
                if (item is LazyTab) {
                    index to item.copy()
                } else {
                    null
                }
            }

            // offset is the net number of entries added by earlier replacements. With LazyTabs at
            // 2 and 5, if the first becomes a CollapsedTab that expands to three items, the list
            // grows by two and the second is looked up at 7.
            var offset = 0
            // Fetches run one after another. A null result leaves the list and offset unchanged,
            // and a TabSection result is rebuilt so that each child's parentId is the id of the
            // LazyTab it replaces.
            lazyItems.forEach { (index, item) ->
                repository.fetchLazyItem(item)?.let { resolvedItem ->
                    val laziedRequest = if (resolvedItem is TabSection) {
                        (index + offset) to TabSection(
                            resolvedItem.items.map { child ->
                                child.copy(parentId = item.id)
                            }
                        )
                    } else {
                        (index + offset) to resolvedItem
                    }
                    val sizeBefore = mutableListLiveData.value?.size ?: 0
                    replaceLazyItem(laziedRequest)
                    // A skipped replacement leaves the size unchanged, so the offset stays the
                    // same.
                    offset += (mutableListLiveData.value?.size ?: 0) - sizeBefore
                }
            }
        }
    }
}

/*
 * Search screen view model that shows the cached intro lists, searches typed keywords and edits
 * the recent-keyword history. Text written to keywordFlow is debounced, then either re-publishes
 * the intro lists or fetches suggestions into relatedKeywords. Deletions first call the
 * repository, then rewrite the RecentKeywordList entry inside requestLiveData and drop matching
 * AppPreferences entries. UI events go to a UiEventHub.
 */
package kr.co.talvorix.ui.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.ui.search.data.SearchPagingSource
import androidx.annotation.NonNull

@HiltViewModel
class SearchViewModel @Inject constructor(
    @NonNull private val repository: SearchPagingSource,
    @NonNull private val appPref: AppPreferences
) : RepositoryViewModel<Unit, List<ArkItem<*>>>(repository, 10.minutes, true), UiEventListener {
    private val listenerDelegate = UiEventHub()

    private val keywordLiveData = MutableLiveData<List<*>>()

    val relatedKeywords: LiveData<List<*>> get() = keywordLiveData

    /**
     * Holds the search text; its initial empty value is skipped by the collector in init.
     */
    val keywordFlow = MutableStateFlow("")

    val itemEvents get() = listenerDelegate.getItemEvents()

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        return data as? List<ArkItem<*>> ?: listOf()
    }

    // The intro lists as last loaded or edited; an empty keyword shows them again.
    private val originalLiveData: LiveData<List<ArkItem<*>>> get() = requestLiveData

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

    init {
        // An empty keyword restores the original list, any other keyword is searched
        keywordFlow.drop(1).debounce(300).onEach { keyword ->
            when {
                // originalLiveData is requestLiveData itself, so this assigns the current value
                // back, which delivers it to observers again.
                keyword.isEmpty() -> requestLiveData.value = originalLiveData.value
                else -> searchAndPublish(keyword)
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun searchAndPublish(keyword: String) {
        repository.searchKeyword(keyword).also { relatedKeywordList ->
            keywordLiveData.postOrSetValue(relatedKeywordList)
        }
    }

    private fun updateList(updater: (MutableList<RecentKeywordItem>) -> Unit) {
        // Works on a copy; with no loaded list there is nothing to edit and the call returns.
        val list = requestLiveData.value?.toMutableList() ?: return
        val targetIndex = list.indexOfFirst { it is RecentKeywordList }

        // If no RecentKeywordList exists the index is -1, getOrNull gives null, and the copied
        // list is republished unchanged.
        val updatedItem = list.getOrNull(targetIndex) as? RecentKeywordList

        updatedItem?.list?.let { keywordList ->
            val newList = keywordList.toMutableList()
            updater(newList)
            // For [A, RecentKeywordList([k1, k2]), B], removing k1 puts RecentKeywordList([k2]) at
            // index 1, leaving A and B in place.
            list[targetIndex] = RecentKeywordList(newList)
        }

        requestLiveData.value = list
    }

    fun deleteKeyword(keyword: String, keywordId: Int) {
        viewModelScope.launch {
            repository.deleteKeyword(keywordId)
            // The preference entry is removed inside the updater, so it is only removed when a
            // RecentKeywordList is present in the loaded list.
            updateList { list ->
                appPref.remove(keyword)
                list.removeIf { it.keywordId == keywordId }
            }
        }
    }

    fun clearKeywordHistory() {
        viewModelScope.launch {
            repository.clearHistory()
            updateList { list ->
                list.forEach {
                    appPref.remove(it.keyword)
                }
                list.clear()
            }
        }
    }
}

/*
 * Drives an outlet search screen: text written to keywordState is debounced and either restores
 * requestLiveData from results or fetches matches from the repository into items. UI callbacks are
 * all forwarded to one UiEventHub, whose item events are exposed through itemEvents. removeItem
 * deletes recent keywords from the repository and appPref, then rewrites the RecentKeywordList
 * entry inside requestLiveData's list. loadData only casts its argument.
 */
package kr.co.talvorix.ui.outlet_search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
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
import kr.co.talvorix.ui.outlet_search.data.OutletSearchPagingSource

@HiltViewModel
class OutletSearchViewModel @Inject constructor(
    private val repository: OutletSearchPagingSource,
    private val appPref: AppPreferences,
) : RepositoryViewModel<Unit, List<ArkItem<*>>>(repository, 10.minutes, true), UiEventListener {

    /**
     * Shared sink for every UiEventListener override below.
     */
    private val listeners = UiEventHub()

    override fun onPositions(data: ModulePositionsData) = listeners.onPositions(data)
    val itemEvents get() = listeners.getItemEvents()
    override fun onScroll(data: ModuleScrollData) = listeners.onScroll(data)
    override fun onItem(data: ModuleLandingData) = listeners.onItem(data)
    override fun onAction(data: ModuleAssociatedViewData) = listeners.onAction(data)
    override fun onSelection(data: ModuleItemData) = listeners.onSelection(data)

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        // Null or any non-list input yields an empty list; element types are not checked.
        return data as? List<ArkItem<*>> ?: emptyList()
    }

    private val _items: MutableLiveData<List<ArkItem<*>>> = MutableLiveData()

    val items: LiveData<List<ArkItem<*>>>
        get() = _items

    /**
     * The view writes keywords here; its starting "" never triggers a search because of drop(1).
     */
    val keywordState = MutableStateFlow("")

    init {
        // Skip the initial empty value, then search as the keyword settles
        keywordState
            .drop(1)
            .debounce(300)
            .onEach { keyword ->
                if (keyword.isEmpty()) {
                    // A cleared keyword shows the value held in results again instead of
                    // searching.
                    requestLiveData.value = results.value
                } else {
                    // Typing "a" then "ab" within 300 ms runs one search, for "ab" only.
                    loadSearchResults(keyword)
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadSearchResults(keyword: String) {
        // A null result leaves items as an empty list.
        val result = repository.searchByKeyword(keyword)
        _items.postOrSetValue(
            mutableListOf<ArkItem<*>>().apply {
                // The shortcut, when present, goes before the keyword entries.
                result?.shortcut?.let(::add)
                addAll(result?.keywords.orEmpty())
            }
        )
    }

    /**
     * A null item clears every recent keyword; repository.removeRecentKeyword still receives the
     * null.
     */
    fun removeItem(item: RecentKeywordItem? = null) = viewModelScope.launch {
        repository.removeRecentKeyword(item)
        updateItems { list ->
            if (item == null) {
                list.forEach {
                    appPref.remove(it.keyword)
                }
                list.clear()
            } else {
                appPref.remove(item.keyword)
                list.remove(item)
            }
        }
    }

    private fun updateItems(update: (MutableList<RecentKeywordItem>) -> Unit) {
        // Without a current list nothing is removed from the view.
        val current = requestLiveData.value ?: return
        val newList = current.toMutableList()

        // With no RecentKeywordList, index is -1, getOrNull returns null, and an unchanged copy is
        // still reassigned.
        val index = newList.indexOfFirst { it is RecentKeywordList }
        (newList.getOrNull(index) as? RecentKeywordList)?.list?.let { list ->
            val keywords = list.toMutableList()
            update.invoke(keywords)

            // A new RecentKeywordList replaces the old entry rather than mutating it.
            newList[index] = RecentKeywordList(keywords)
        }
        requestLiveData.value = newList
    }
}

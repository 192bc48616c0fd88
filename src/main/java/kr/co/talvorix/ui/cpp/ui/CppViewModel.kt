/*
 * Loads a CPPModel through the repository for a code read from a URL query, exposes its header,
 * and edits its module list for wish toggles and option expansion. Fetched models land in
 * requestLiveData, inherited from RepositoryViewModel; loadData unwraps their module list and
 * header is derived from them. Every edit copies moduleList, replaces SearchItemV2 entries with
 * copies, and assigns a new model, so observers see a fresh list. UI callbacks are forwarded to
 * one UiEventHub, whose event streams are exposed at the end.
 */
package kr.co.talvorix.ui.cpp.ui

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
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
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.ui.cpp.data.CPPHeader
import kr.co.talvorix.ui.cpp.data.CPPModel
import kr.co.talvorix.ui.cpp.data.CppPagingSource
import kr.co.talvorix.ui.cpp.data.CppRequest

@HiltViewModel
class CppViewModel @Inject constructor(
    private val repository: CppPagingSource,
    private val authSessionHelper: AuthManager,
) : RepositoryViewModel<CppRequest, CPPModel>(
    repository,
    10.minutes,
    true
), UiEventListener {
    /**
     * Receives every forwarded UI callback below; the event properties at the end read from this
     * same hub.
     */
    private val listener = UiEventHub()

    // Header of the current model, emitted on the IO dispatcher
    val header: LiveData<CPPHeader?> =
        requestLiveData.switchMap { cppModel ->
            liveData(
                context = coroutineContext + ArkDispatchers.ioDispatcher
            ) {
                // switchMap drops the previous inner liveData for each new model, so only the
                // latest model's header, possibly null, reaches observers.
                emit(cppModel.header)
            }
        }

    /**
     * Stays empty until loadByUrl finds a cppCode parameter; no other member sets it.
     */
    var cppCode: String = ""
        private set

    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        // A value that is not a CPPModel, or a model with no module list, yields an empty list
        // instead of failing.
        return (data as? CPPModel)?.moduleList ?: emptyList()
    }

    fun isLoggedIn(): Boolean = authSessionHelper.isUserLoggedIn()

    // Reads the cpp code from the url's query and loads it
    fun loadByUrl(urlString: String) {
        // A URL without the parameter changes nothing; for "...?cppCode=A1", cppCode becomes "A1"
        // and CppRequest("A1") is fetched.
        Uri.parse(urlString).getQueryParameter("cppCode")?.let { code ->
            cppCode = code
            fetchData(CppRequest(code))
        }
    }

    // Flips the like status of the item at the position in the list right away
    fun toggleWishAt(position: Int) {
        // Makes no network call. An index out of range, an item that is not a SearchItemV2, or no
        // loaded list leaves everything unchanged.
        requestLiveData.value?.moduleList?.toMutableList()?.let { mutable ->
            val item = mutable.getOrNull(position) as? SearchItemV2 ?: return
            mutable[position] = item.copy(likeStatus = !item.likeStatus, shouldAnimate = true)
            requestLiveData.value = requestLiveData.value?.copy(moduleList = mutable)
        }
    }

    /**
     * Reads likeStatus as it stands now, so after toggleWishAt has flipped an item to liked, that
     * liked state is what gets sent.
     */
    fun toggleWishCheckedAt(position: Int): Job = viewModelScope.launch {
        requestLiveData.value?.moduleList?.toMutableList()?.let { mutable ->
            val item = mutable.getOrNull(position) as? SearchItemV2 ?: return@launch
            val toggledWishStatus = !item.likeStatus

            // A currently liked item goes through addWishAndTrack and any other through
            // removeWish; both report success as a Boolean.
            val wishUpdated = if (!toggledWishStatus) addWishAndTrack(item) else removeWish(item)

            // Failure undoes the flip: an item read as liked (true) whose add fails is set back to
            // false.
            if (!wishUpdated) {
                // The list is read again after the suspended call, and the item is reverted only
                // if the same itemNo still sits at position; otherwise the failure leaves the list
                // as is.
                requestLiveData.value?.moduleList?.toMutableList()?.let { current ->
                    val currentItem = (current.getOrNull(position) as? SearchItemV2)
                        ?.takeIf { it.itemNo == item.itemNo } ?: return@launch
                    current[position] = currentItem.copy(likeStatus = toggledWishStatus)
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    requestLiveData.value = requestLiveData.value?.copy(moduleList = current)
                }
            }
        }
    }

    private suspend fun addWishAndTrack(item: SearchItemV2): Boolean {
        // A null result counts as failure.
        val data = repository.addWishItem(item.itemNo)
        if (data != null) {
            TrackingManager.trackEvent {
                amplitude {
                    WishEventFactory.createAddToWishEvent(
                        "상품",
                        "CLP",
                        productWishCount = data.totalProductWishCount
                    )
                }
            }
        }
        // True only when the add call returned a body, which is also the only case where the wish event is
        // sent.
        return data != null
    }

    private suspend fun removeWish(item: SearchItemV2): Boolean {
        // Removal is not tracked; its Boolean is passed on as is.
        return repository.removeWishItem(item.itemNo)
    }

    fun selectCheckedAt(item: SearchItemV2, position: Int, selectionCallback: (List<OptionModel>) -> Unit) : Job = viewModelScope.launch {
        // With no list loaded, the options are never requested.
        requestLiveData.value?.moduleList ?: return@launch
        with(repository.loadProductOptions(item.itemNo)) {
            // An empty option list skips both the callback and any change to optionExpand.
            if (isEmpty()) return@launch
            // The callback runs before the list is updated.
            selectionCallback(this)
        }
        // The list is copied after the call, so changes made while it ran are kept.
        requestLiveData.value?.moduleList?.toMutableList()?.let {
            // Exactly one item ends up checked: the one at position; every other SearchItemV2
            // is unchecked.
            it.forEachIndexed { currentPosition, arkItem ->
                val currentItem = arkItem as? SearchItemV2 ?: return@forEachIndexed
                it[currentPosition] = currentItem.copy(optionExpand = currentPosition == position)
            }
            requestLiveData.value = requestLiveData.value?.copy(moduleList = it)
        }
    }

    fun clearChecked() {
        // Sets optionExpand to false on each SearchItemV2 and leaves other items untouched;
        // nothing happens while no list is loaded.
        requestLiveData.value?.moduleList?.toMutableList()?.let { mutable ->
            mutable.forEachIndexed { currentPosition, arkItem ->
                val currentItem = arkItem as? SearchItemV2 ?: return@forEachIndexed
                mutable[currentPosition] = currentItem.copy(optionExpand = false)
            }
            requestLiveData.value = requestLiveData.value?.copy(moduleList = mutable)
        }
    }

    /**
     * Each callback is forwarded to the hub unchanged and returns what the hub returns.
     */
    override fun onPositions(data: ModulePositionsData) = listener.onPositions(data)
    override fun onScroll(data: ModuleScrollData) = listener.onScroll(data)
    override fun onItem(data: ModuleLandingData) = listener.onItem(data)
    override fun onAction(data: ModuleAssociatedViewData) = listener.onAction(data)
    override fun onSelection(data: ModuleItemData) = listener.onSelection(data)

    /**
     * Custom getters, so each read asks the hub again instead of caching a stream.
     */
    val positionsEvent get() = listener.getPositionEvents()
    val landingEvent get() = listener.getLandingEvents()
    val selectionEvent get() = listener.getItemEvents()
}

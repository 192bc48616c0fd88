/*
 * Supplies a paged module list and its header to the screen, and relays module UI events through a
 * shared hub. The base RepositoryViewModel passes loaded data to loadData, which pulls out the
 * module items. The header is derived separately from each request value. Every UiEventListener
 * callback goes unchanged into one UiEventHub, whose item and landing streams are exposed as
 * LiveData.
 */
package kr.co.talvorix.ui.all_item_list.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.ui.all_item_list.data.AllItemListHeaderModel
import kr.co.talvorix.ui.all_item_list.data.AllItemListModel
import kr.co.talvorix.ui.all_item_list.data.AllItemListPagingSource

@HiltViewModel
class AllItemListViewModel @Inject constructor(
    repository: AllItemListPagingSource,
) : RepositoryViewModel<String, AllItemListModel>(
    repository,
    10.minutes,
    true,
), UiEventListener {

    /**
     * All callbacks below feed this one hub, and the event getters read from it.
     */
    private val listeners = UiEventHub()

    /**
     * Each new value of requestLiveData starts a liveData block on the IO dispatcher that emits
     * that value's header, which may be null.
     */
    val header: LiveData<AllItemListHeaderModel?> = requestLiveData.switchMap {
        liveData<AllItemListHeaderModel?>(
            context = coroutineContext + ArkDispatchers.ioDispatcher,
        ) {
            emit(it.header)
        }
    }

    /**
     * Returns the model's moduleList, or an empty list when data isn't an AllItemListModel or its
     * moduleList is null.
     */
    override suspend fun loadData(data: Any?): List<ArkItem<*>> = (data as? AllItemListModel)?.moduleList ?: emptyList()

    /**
     * Both come from the shared hub: itemEvents from its item events, landingEvents from its landing
     * events.
     */
    val itemEvents: LiveData<Event2<ModuleItemData>>
        get() = listeners.getItemEvents()

    val landingEvents: LiveData<Event2<ModuleLandingData>>
        get() = listeners.getLandingEvents()

    override fun onPositions(data: ModulePositionsData) {
        listeners.onPositions(data)
    }

    override fun onScroll(data: ModuleScrollData) {
        listeners.onScroll(data)
    }

    override fun onItem(data: ModuleLandingData) {
        listeners.onItem(data)
    }

    override fun onAction(data: ModuleAssociatedViewData) {
        listeners.onAction(data)
    }

    override fun onSelection(data: ModuleItemData) {
        listeners.onSelection(data)
    }

}

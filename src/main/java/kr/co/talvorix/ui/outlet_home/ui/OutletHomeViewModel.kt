/*
 * Exposes the cached outlet home list to the UI and forwards every module event it receives to one
 * UiEventHub. Loading goes through the OutletHomePagingSource repository with a refreshDuration of
 * ten minutes, and loadData turns the raw result into the processed list. Landing events come back
 * out through getEvents as LiveData.
 */
package kr.co.talvorix.ui.outlet_home.ui

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.etc.extension.processItems
import kr.co.talvorix.ui.outlet_home.data.OutletHomePagingSource

@HiltViewModel
class OutletHomeViewModel @Inject constructor(
    repository: OutletHomePagingSource
) : RepositoryViewModel<Unit, List<ArkItem<*>>>(
    repository,
    refreshDuration = 10.minutes,
), UiEventListener {

    /**
     * One hub both receives the forwarded events and supplies the landing LiveData.
     */
    private val listeners = UiEventHub()

    /**
     * Null or non-list data yields an empty list; the cast cannot check element types, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    protected override suspend fun loadData(data: Any?): List<ArkItem<*>> =
        (data as? List<ArkItem<*>>)?.processItems() ?: emptyList()

    fun getEvents(): LiveData<Event2<ModuleLandingData>> = listeners.getLandingEvents()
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

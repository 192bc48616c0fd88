/*
 * Supplies the cached boutique module list to the screen and forwards module UI events to a shared
 * event hub. The base RepositoryViewModel hands fetched data to loadData. Each UiEventListener
 * callback passes its data straight to the hub, and of the hub's streams only landingEvents is
 * exposed here.
 */
package kr.co.talvorix.ui.boutique.ui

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
import kr.co.talvorix.ui.boutique.data.BoutiqueListRepository

@HiltViewModel
class BoutiqueViewModel @Inject constructor(
    repository: BoutiqueListRepository
) : RepositoryViewModel<Unit, List<ArkItem<*>>>(repository, 10.minutes, true), UiEventListener {

    /**
     * One hub receives every callback below and supplies landingEvents.
     */
    private val listeners = UiEventHub()

    /**
     * The cast checks only that data is a List, because element types are erased at runtime; any
     * other value gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadData(data: Any?): List<ArkItem<*>> = data as? List<ArkItem<*>> ?: emptyList()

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

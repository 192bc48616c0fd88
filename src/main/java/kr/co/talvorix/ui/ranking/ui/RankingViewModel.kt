/*
 * Ranking screen view model that gets RankingModel data through RankingPagingSource and turns it
 * into list items. It also acts as the UI event listener for the modules shown. Every listener
 * callback is handed unchanged to one UiEventHub, and the public event properties read back from
 * that same hub, so views report events here and observers subscribe here.
 */
package kr.co.talvorix.ui.ranking.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import kr.co.talvorix.ui.home.data.RankingModel
import kr.co.talvorix.ui.ranking.data.RankingPagingSource

@HiltViewModel
class RankingViewModel @Inject constructor(
    repository: RankingPagingSource
) : RepositoryViewModel<String, RankingModel>(repository, 10.minutes, true), UiEventListener {
    private val listenerDelegate = UiEventHub()

    /**
     * A getter, so each read asks the hub again rather than storing a reference.
     */
    val selectionEvents get() = listenerDelegate.getItemEvents()

    val landingEvents get() = listenerDelegate.getLandingEvents()

    val scrollEvents get() = listenerDelegate.getScrollEvents()

    /**
     * A null or non-RankingModel value yields an empty list instead of failing the load.
     */
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        return (data as? RankingModel)?.moduleList ?: listOf()
    }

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
}

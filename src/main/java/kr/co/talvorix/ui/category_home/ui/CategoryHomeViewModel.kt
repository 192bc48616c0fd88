/*
 * Publishes the result of a category home fetch to the UI as two LiveData streams. The base
 * RepositoryViewModel runs the fetch through the injected ServicePagingSource with a Unit request.
 * After each result, bindFetchResult first delegates to the base implementation, then copies the
 * response's data and errorModule into their LiveData on the main dispatcher.
 */
package kr.co.talvorix.ui.category_home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.event.LoadStatusEvent
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.ui.category_home.data.CategoryHomeData
import kr.co.talvorix.ui.category_home.data.CategoryHomeResponse
import kr.co.talvorix.ui.category_home.data.ServicePagingSource

/*
카테고리(구글로 말하면 토픽)
 */
@HiltViewModel
class CategoryHomeViewModel @Inject constructor(
    repository: ServicePagingSource
) : RepositoryViewModel<Unit, CategoryHomeData>(
    repository,
    10.minutes,
    true
) {
    /**
     * Holds null until the first fetch is bound, and returns to null whenever a response carries
     * no data.
     */
    private val mutableData = MutableLiveData<CategoryHomeResponse?>()
    val data: LiveData<CategoryHomeResponse?> = mutableData

    /**
     * Ignores its argument and returns an empty item list.
     */
    override suspend fun loadData(data: Any?): List<ArkItem<*>> {
        return listOf()
    }

    /**
     * Holds the response's errorModule, separate from the fetchEvent that the base class passes to
     * bindFetchResult.
     */
    private val mutableErrorModule = MutableLiveData<ErrorModuleData?>()
    val errorModule: LiveData<ErrorModuleData?> = mutableErrorModule

    override suspend fun bindFetchResult(bindResponse: Boolean, request: Unit, response: CategoryHomeData, fetchEvent: MutableLiveData<LoadStatusEvent>) {
        super.bindFetchResult(bindResponse, request, response, fetchEvent)
        // The values are assigned through value, which LiveData requires on the main thread, so
        // the block switches dispatchers first.
        withContext(ArkDispatchers.mainDispatcher) {
            mutableData.value = response.data
            mutableErrorModule.value = response.errorModule
        }
    }
}

package kr.co.talvorix.ui.category_home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.time.minutes
import kr.co.talvorix.ui.category_home.data.CategoryHomeData
import kr.co.talvorix.ui.category_home.data.ServicePagingSource

/*
카테고리(구글로 말하면 토픽)
 */
@HiltViewModel
class CategoryHomeViewModel @Inject constructor(
    repository: ServicePagingSource
) : RepositoryViewModel<Unit, CategoryHomeData>(
    repository,
    minutes(10),
    true
) {
    private val mutableData = MutableLiveData<Any>()
    val data: LiveData<Any> = mutableData

    override suspend fun loadData(data: CategoryHomeData): List<Any> {
        return listOf()
    }

    /**
     * Holds the response's errorModule, separate from the fetchEvent that the base class passes to
     * applyResponse.
     */
    private val mutableFetchEvent = MutableLiveData<Any>()
    val fetchEvent2: LiveData<Any> = mutableFetchEvent

    override suspend fun applyResponse(bindResponse: Boolean, request: Unit, response: CategoryHomeData, fetchEvent: MutableLiveData<*>) {
        super.applyResponse(bindResponse, request, response, fetchEvent)
        // LiveData.value may only be set on the main thread, so both values are assigned inside
        // the main dispatcher, one after the other.
        withContext(ArkDispatchers.mainDispatcher) {
            mutableData.value = response.data
            mutableFetchEvent.value = response.errorModule
        }
    }
}

/*
 * A base ViewModel that loads data through a CacheRepository and exposes it as a list of ArkItem
 * values. fetchData and fetchDataGet record the current request, post a loading event and call
 * repository.fetch. Each response passed back is bound into requestLiveData, and results then runs
 * loadData on the IO dispatcher for every new value. loadPage and search start paging loads,
 * tracked in fetchJobs by their status LiveData, and a new fetch cancels and resets all of them.
 * Failures are turned into user messages on fetchEvent or pagingEvent, and every coroutine runs
 * under job, which onCleared cancels.
 */
package kr.co.talvorix.arklibrary.arch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.logging.AppLogger

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlin.KotlinNullPointerException
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.co.talvorix.arklibrary.api.FetchException
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.data.PageResponse
import kr.co.talvorix.arklibrary.arch.event.ListStatusEvent
import kr.co.talvorix.arklibrary.arch.event.LoadStatusEvent
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue
import kr.co.talvorix.arklibrary.util.time.TimeSpan
import kr.co.talvorix.arklibrary.util.time.millis
import kr.co.talvorix.arklibrary.util.time.now

import retrofit2.HttpException

abstract class RepositoryViewModel<Request : Any, Response : Any> constructor(
    private val repository: CacheRepository<Request, Response>,
    private val refreshDuration: TimeSpan = 0.millis,
    protected val alwaysRequestDataSource: Boolean = false,
    protected val fetchFailedMessage: String = "일시적인 오류로 연결할 수 없습니다.\n잠시 후 다시 시도해주세요.",
    protected val networkFailedMessage: String = "네트워크에 접속할 수 없습니다.\n네트워크 연결 상태를 확인해주세요.",
    protected val pagingFailedMessage: String = "일시적인 오류로 다음 페이지를 불러올 수 없습니다." +
        "\n잠시 후 다시 시도해주세요."
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched through this scope, so cancelling it in onCleared stops
     * all pending fetches and paging loads.
     */
    private val job = Job()

    protected abstract suspend fun loadData(data: Any?): List<ArkItem<*>>

    /**
     * Holds at most one job per paging status LiveData, because loadPage and search cancel the
     * previous entry before storing a new one; finished jobs stay in the map until they are
     * replaced.
     */
    protected val fetchJobs = mutableMapOf<MutableLiveData<ListStatusEvent>, Job>()

    /**
     * The bind functions compare against this value, so a response for a request that has since
     * been replaced is dropped.
     */
    var currentRequest: Request? = null
    /**
     * Set only after search binds a page successfully, so a failed search can be retried with the
     * same url; refresh and fetchData clear it.
     */
    var lastQuery: String? = null
    /**
     * Zero means no fetch result has been bound yet, and refresh then never starts a timed reload.
     */
    protected var lastRefreshTime: TimeSpan = 0.millis

    val requestLiveData = MutableLiveData<Response>()
    /**
     * Each value set on requestLiveData is passed to loadData as Any? on the IO dispatcher, inside
     * this ViewModel's job.
     */
    val results: LiveData<List<ArkItem<*>>> = requestLiveData.switchMap {
        liveData(coroutineContext + ArkDispatchers.ioDispatcher) {
            emit(loadData(it))
        }
    }

    open val fetchEvent: MutableLiveData<LoadStatusEvent> = MutableLiveData()
    open val pagingEvent: MutableLiveData<ListStatusEvent> = MutableLiveData()

    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    fun hasRefreshDuration(): Boolean {
        return refreshDuration > 0.millis
    }

    protected open suspend fun bindFetchResult(
        bindResponse: Boolean,
        request: Request,
        response: Response,
        fetchEvent: MutableLiveData<LoadStatusEvent>
    ) = withContext(ArkDispatchers.mainDispatcher) {
        // Drops results from a request that is no longer current, so a slow earlier fetch cannot
        // overwrite newer data.
        if (request == currentRequest) {
            fetchEvent.value = LoadStatusEvent.createSuccess()
            if (bindResponse) requestLiveData.value = response
            lastRefreshTime = now()
        }
    }

    protected open suspend fun handleFetchError(
        e: Exception,
        fetchEvent: MutableLiveData<LoadStatusEvent>
    ) = withContext(ArkDispatchers.mainDispatcher) {
        // On the JVM, coroutine cancellation throws this exception type, so cancelled jobs end
        // silently without posting a failure.
        if (e is CancellationException) return@withContext
        // For example, an HttpException with a message shows that message, and one with no message
        // shows fetchFailedMessage. An IOException shows networkFailedMessage without logging, and
        // any other type, such as IllegalStateException, is logged first.
        val message = when (e) {
            is FetchException,
            is HttpException,
            is KotlinNullPointerException -> e.message ?: fetchFailedMessage
            else -> {
                // Unexpected errors are reported; all others are shown as a network failure
                if (e !is IOException) AppLogger.logThrowable(e)
                networkFailedMessage
            }
        }
        fetchEvent.value = LoadStatusEvent.createFailed(message)
    }

    protected open suspend fun handlePagingError(
        e: Exception,
        pagingEvent: MutableLiveData<ListStatusEvent>
    ) = withContext(ArkDispatchers.mainDispatcher) {
        if (e is CancellationException) return@withContext
        // Unlike handleFetchError, a KotlinNullPointerException is not in the first branch here,
        // so it is logged and shown as a network failure.
        val message = when (e) {
            is FetchException,
            is HttpException -> e.message ?: pagingFailedMessage
            else -> {
                if (e !is IOException) AppLogger.logThrowable(e)
                networkFailedMessage
            }
        }
        pagingEvent.value = ListStatusEvent.createFailed(message)
    }

    protected open suspend fun bindPageResult(
        bindResponse: Boolean,
        request: Request,
        pageResponse: PageResponse<Response>,
        page: Int,
        pagingEvent: MutableLiveData<ListStatusEvent>
    ) = withContext(ArkDispatchers.mainDispatcher) {
        if (request == currentRequest) {
            if (bindResponse) requestLiveData.value = pageResponse.response
            pagingEvent.value = if (pageResponse.isLastPage) {
                ListStatusEvent.createAllLoaded()
            } else {
                ListStatusEvent.createSuccess()
            }
        }
    }

    protected open suspend fun bindPagingResult(
        bindResponse: Boolean,
        requestUrl: String,
        pageResponse: PageResponse<Response>,
        pagingEvent: MutableLiveData<ListStatusEvent>
    ) = withContext(ArkDispatchers.mainDispatcher) {
        // No currentRequest check is made here, so a search result is bound even if fetchData has
        // started a new request in the meantime.
        if (bindResponse) requestLiveData.value = pageResponse.response
        pagingEvent.value = if (pageResponse.isLastPage) {
            ListStatusEvent.createAllLoaded()
        } else {
            ListStatusEvent.createSuccess()
        }
        lastQuery = requestUrl
    }

    open fun refresh(force: Boolean = false) {
        lastQuery = null
        // && binds tighter than ||, so force alone is enough. Otherwise, with a five-minute
        // duration and a last bind at time T, a call at T+6min reloads and a call at T+4min does
        // nothing.
        if (force || hasRefreshDuration() && lastRefreshTime > 0.millis && lastRefreshTime + refreshDuration < now()) {
            currentRequest?.let {
                fetchData(it, force = true)
            }
        }
    }

    open fun fetchData(
        request: Request,
        force: Boolean = false
    ) = launch {
        // Cancels paging loads tied to the old request and resets their status, so the list does
        // not keep the old request's paging state.
        fetchJobs.forEach { (listStateEvent, job) ->
            listStateEvent.value = ListStatusEvent.createReset()
            job.cancel()
        }
        currentRequest = request
        lastQuery = null
        fetchEvent.value = LoadStatusEvent.createLoading()
        try {
            // Each response the repository delivers is bound and sets fetchEvent to success.
            // Exceptions from the fetch or from binding both end in handleFetchError.
            repository.fetch(request, force, alwaysRequestDataSource) {
                bindFetchResult(true, request, it, fetchEvent)
            }
        } catch (e: Exception) {
            handleFetchError(e, fetchEvent)
        }
    }

    // Fetches without binding the response and returns the last received one
    open suspend fun fetchDataGet(
        request: Request,
        force: Boolean = false
    ): Response? {
        fetchJobs.forEach { (listStateEvent, job) ->
            listStateEvent.postOrSetValue(ListStatusEvent.createReset())
            job.cancel()
        }
        currentRequest = request
        lastQuery = null
        fetchEvent.postOrSetValue(LoadStatusEvent.createLoading())
        var response: Response? = null
        try {
            repository.fetch(request, force, alwaysRequestDataSource) {
                bindFetchResult(false, request, it, fetchEvent)
                // Remains null if the fetch fails or the callback never runs.
                response = it
            }
        } catch (e: Exception) {
            handleFetchError(e, fetchEvent)
        }
        return response
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
        viewModelScope.cancel()
    }

    open fun loadPage(page: Int) {
        // Paging needs both an earlier request and a bound response; without either, the call does
        // nothing and posts no event.
        val request = currentRequest ?: return
        val response = requestLiveData.value ?: return

        pagingEvent.value = ListStatusEvent.createLoading()
        // Only the newest page load may report into pagingEvent, so the earlier one is cancelled.
        fetchJobs[pagingEvent]?.cancel()
        fetchJobs[pagingEvent] = launch {
            try {
                repository.fetchPage(request, response, page) {
                    bindPageResult(true, request, it, page, pagingEvent)
                }
            } catch (e: Exception) {
                handlePagingError(e, pagingEvent)
            }
        }
    }

    open fun search(query: String?) {
        // Ignores null or empty queries, and the url whose result was last bound, to avoid
        // reloading the same page.
        if (query.isNullOrEmpty() || query == lastQuery) return
        pagingEvent.value = ListStatusEvent.createLoading()
        fetchJobs[pagingEvent]?.cancel()
        fetchJobs[pagingEvent] = launch {
            try {
                repository.fetchByUrl(query) {
                    bindPagingResult(true, query, it, pagingEvent)
                }
            } catch (e: Exception) {
                handlePagingError(e, pagingEvent)
            }
        }
    }
}

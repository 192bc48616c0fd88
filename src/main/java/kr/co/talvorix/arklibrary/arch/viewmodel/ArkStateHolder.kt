/*
 * A base ViewModel that loads a request through a CacheRepository, keeps the latest response in
 * requestLiveData and turns it into list items on the IO dispatcher, while publishing refresh and
 * paging status as LiveData events. fetchData and awaitFetchData set the current request and load
 * it; loadPage, awaitLoadPage and search then fetch further pages, tracking running jobs by their
 * status LiveData. Repository callbacks switch to the main dispatcher, and the request-based ones
 * drop results whose request no longer equals the current one, so an older fetch cannot overwrite
 * a newer one. Failures become failure events carrying either the exception message or one of the
 * constructor's messages. Saved scroll values seed remembered lazy list and grid states.
 */
package kr.co.talvorix.arklibrary.arch.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import java.io.IOException

import kotlin.KotlinNullPointerException
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.logging.AppLogger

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

/**
 * The default refreshDuration of zero turns off timed refresh, and alwaysRequestDataSource is
 * passed to every repository.fetch call as forceRequestDataSource.
 */
abstract class ArkStateHolder<Request: Any, Response>(
    private val repository: CacheRepository<Request, Response>,
    private val refreshDuration: TimeSpan = 0.millis,
    protected val alwaysRequestDataSource: Boolean = false,
    protected val fetchFailedMessage: String = "일시적인 오류로 연결할 수 없습니다.\n잠시 후 다시 시도해주세요.",
    protected val networkFailedMessage: String = "네트워크에 접속할 수 없습니다.\n네트워크 연결 상태를 확인해주세요.",
    protected val pagingFailedMessage: String = "일시적인 오류로 다음 페이지를 불러올 수 없습니다.\n잠시 후 다시 시도해주세요."
): ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings. It is the
     * parent of every coroutine launched here and is cancelled in onCleared.
     */
    private val job: Job = SupervisorJob()
    /**
     * Maps a paging status LiveData to the job currently loading into it. Starting a new fetch
     * resets each tracked LiveData and cancels its job, but entries are never removed, so finished
     * jobs stay in the map.
     */
    protected val jobs = mutableMapOf<MutableLiveData<ListStatusEvent>, Job>()
    /**
     * Used only as the initial scroll position when a lazy state is first remembered.
     */
    open var firstVisibleItemIndex = 0
    open var firstVisibleItemScrollOffset = 0
    /**
     * The request of the latest fetch. fetchResponse and fetchPage compare their own request
     * against it and drop any mismatch as stale.
     */
    var request: Request? = null
    /**
     * The last URL that search loaded successfully. search skips an identical query, and refresh
     * clears it so the same URL can be searched again.
     */
    var query: String? = null
    val requestLiveData = MutableLiveData<Response>()
    /**
     * switchMap starts a new builder for each posted response, and only the newest source is
     * observed. A response superseded before buildItems finishes is therefore never emitted.
     */
    val resultLiveData: LiveData<List<ArkItem<*>>> = requestLiveData.switchMap {
        // Adding the IO dispatcher after coroutineContext replaces the main dispatcher but keeps
        // job, so onCleared also cancels pending item builds.
        liveData(context = coroutineContext + ArkDispatchers.ioDispatcher) {
            emit(buildItems(it))
        }
    }
    open val refreshState: MutableLiveData<LoadStatusEvent> = MutableLiveData()
    open val pagingState: MutableLiveData<ListStatusEvent> = MutableLiveData()

    /**
     * Starts at zero, so the first timed refresh always passes the elapsed-time check.
     */
    protected var lastRefreshTime: TimeSpan = 0.millis

    /**
     * A duration of zero or less disables the time-based branch of refresh; only force can trigger
     * a reload then.
     */
    fun hasRefreshDuration(): Boolean {
        return refreshDuration > 0.millis
    }

    /**
     * May receive null when Response is a nullable type.
     */
    protected abstract suspend fun buildItems(data: Response?): List<ArkItem<*>>

    override val coroutineContext: CoroutineContext
        get() = ArkDispatchers.mainDispatcher + job

    /**
     * 로딩 상태가 변경됐을 때 호출됩니다.
     *
     * @param bindResponse [PageResponse.response]를 ViewModel에서 관리할 지 여부
     * @param response 로딩 완료된 응답
     * @param fetchEvent 상태관리 [MutableLiveData]
     * */
    protected open suspend fun fetchResponse(
        bindResponse: Boolean,
        request: Any?,
        response: Response,
        fetchEvent: MutableLiveData<LoadStatusEvent>
    ) {
        // The result is applied on the main thread because it sets LiveData values directly.
        withContext(ArkDispatchers.mainDispatcher) {
            if (request != this@ArkStateHolder.request) {
                return@withContext
            }

            // The null check matters only when Response is nullable. With bindResponse false,
            // awaitFetchData gets the data without changing requestLiveData.
            if (response != null && bindResponse) {
                requestLiveData.value = response
            }

            // The refresh timestamp is updated even when the response is not bound.
            lastRefreshTime = now()
            fetchEvent.value = LoadStatusEvent.createSuccess()
        }
    }

    /**
     * 로딩 오류가 발생했을 때 호출됩니다.
     *
     * @param fetchEvent 상태관리 [MutableLiveData]
     * */
    protected open suspend fun handleFetchError(
        e: Exception,
        fetchEvent: MutableLiveData<LoadStatusEvent>
    ) {
        withContext(ArkDispatchers.mainDispatcher) {
            // CancellationException comes first, so a fetch cancelled by a newer one shows no
            // failure. Exceptions whose message is meant for the user fall back to
            // fetchFailedMessage when it is null. IOException gets the network message, and any
            // other exception is handed to AppLogger.logAndRethrow before that message is set.
            when (e) {
                is CancellationException -> return@withContext
                is FetchException, is HttpException, is KotlinNullPointerException -> {
                    fetchEvent.value =
                        LoadStatusEvent.createFailed(e.message ?: fetchFailedMessage)
                }
                is IOException -> fetchEvent.value = LoadStatusEvent.createFailed(networkFailedMessage)
                else -> {
                    AppLogger.logAndRethrow(e)
                    fetchEvent.value = LoadStatusEvent.createFailed(networkFailedMessage)
                }
            }
        }
    }

    /**
     * 다음 페이지 로딩 오류가 발생했을 때 호출됩니다.
     *
     * @param pagingEvent 상태관리 [MutableLiveData]
     * */
    protected open suspend fun handlePagingError(
        e: Exception,
        pagingEvent: MutableLiveData<ListStatusEvent>
    ) {
        withContext(ArkDispatchers.mainDispatcher) {
            // Same mapping as handleFetchError, except KotlinNullPointerException is not singled
            // out and pagingFailedMessage is the fallback.
            when (e) {
                is CancellationException -> return@withContext
                is FetchException, is HttpException -> {
                    pagingEvent.value =
                        ListStatusEvent.createFailed(e.message ?: pagingFailedMessage)
                }
                is IOException -> pagingEvent.value = ListStatusEvent.createFailed(networkFailedMessage)
                else -> {
                    AppLogger.logAndRethrow(e)
                    pagingEvent.value = ListStatusEvent.createFailed(networkFailedMessage)
                }
            }
        }
    }

    /**
     * Applies one loaded page to requestLiveData and reports on pagingEvent whether more pages
     * remain.
     */
    protected open suspend fun fetchPage(
        bindResponse: Boolean,
        request: Any?,
        pageResponse: PageResponse<Response>,
        page: Int,
        pagingEvent: MutableLiveData<ListStatusEvent>
    ) {
        withContext(ArkDispatchers.mainDispatcher) {
            // A page for an older request must not be merged into the current list.
            if (request != this@ArkStateHolder.request) {
                return@withContext
            }

            // A page with a null response still updates the paging status.
            pageResponse.response?.let {
                if (bindResponse) {
                    requestLiveData.value = it
                }
            }

            // ALL_LOADED signals that no further pages exist, and SUCCESS allows the next
            // loadPage.
            pagingEvent.value = if (pageResponse.isLastPage) {
                ListStatusEvent.createAllLoaded()
            } else {
                ListStatusEvent.createSuccess()
            }
        }
    }

    /**
     * No stale-request check here: the URL search alone decides the result.
     */
    protected open suspend fun fetchPageByUrl(
        bindResponse: Boolean,
        requestUrl: String,
        pageResponse: PageResponse<Response>,
        pagingEvent: MutableLiveData<ListStatusEvent>,
    ) {
        withContext(ArkDispatchers.mainDispatcher) {
            pageResponse.response?.let {
                if (bindResponse) {
                    requestLiveData.value = it
                }
            }

            pagingEvent.value = if (pageResponse.isLastPage) {
                ListStatusEvent.createAllLoaded()
            } else {
                ListStatusEvent.createSuccess()
            }

            // query is stored only after a page arrives, so a failed search leaves it unchanged
            // and the same URL can be retried.
            query = requestUrl
        }
    }

    /**
     * Example: with refreshDuration of 30 s and the last success at 100 s, a call at 140 s checks
     * 130 < 140 and forces a fetch; at 120 s it does nothing. Without a current request, nothing
     * is fetched either way.
     */
    open fun refresh(force: Boolean = false) {
        query = null
        if (force || (hasRefreshDuration() && lastRefreshTime.plus(refreshDuration) < now())) {
            request?.let {
                fetchData(
                    request = it,
                    force = true
                )
            }
        }
    }

    @Composable
    open fun createLazyGridState(): LazyGridState {
        // remember reads these values only on first composition; later changes to the fields do
        // not move an existing state.
        return rememberLazyGridState(
            initialFirstVisibleItemIndex = firstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset = firstVisibleItemScrollOffset
        )
    }

    @Composable
    open fun createLazyListState(): LazyListState {
        return rememberLazyListState(
            initialFirstVisibleItemIndex = firstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset = firstVisibleItemScrollOffset
        )
    }

    open fun fetchData(request: Request, force: Boolean = false): Job {
        // Runs on the main dispatcher, so the LiveData values here are set synchronously.
        return launch {
            // Cancel currently RUNNING all jobs.
            jobs.forEach { (liveData, job) ->
                liveData.value = ListStatusEvent.createReset()
                job.cancel()
            }

            // The request is set before fetching so callbacks for it match, and any earlier
            // fetch's callbacks are discarded.
            this@ArkStateHolder.request = request

            val refreshLiveData = refreshState
            refreshLiveData.value = LoadStatusEvent.createLoading()

            try {
                // forceRefresh is passed through to the repository; refresh always calls this with
                // force true.
                repository.fetch(
                    request = request,
                    forceRefresh = force,
                    forceRequestDataSource = alwaysRequestDataSource
                ) { pageResponse ->
                    fetchResponse(
                        bindResponse = true,
                        request = request,
                        response = pageResponse,
                        fetchEvent = refreshLiveData
                    )
                }
            } catch (e: Exception) {
                handleFetchError(e = e, fetchEvent = refreshLiveData)
            }
        }
    }

    /**
     * 데이터를 불러오고 마지막으로 받은 응답을 반환합니다.
     * 응답은 ViewModel에 바인딩하지 않습니다.
     * */
    open suspend fun awaitFetchData(request: Request, force: Boolean): Response? {
        // Runs in the caller's context, so postOrSetValue is used instead of assigning value.
        jobs.forEach { (liveData, job) ->
            liveData.postOrSetValue(ListStatusEvent.createReset())
            job.cancel()
        }

        this.request = request

        val refreshLiveData = refreshState
        refreshLiveData.postOrSetValue(LoadStatusEvent.createLoading())

        var result: Response? = null
        try {
            repository.fetch(
                request = request,
                forceRefresh = force,
                forceRequestDataSource = alwaysRequestDataSource
            ) { response ->
                fetchResponse(
                    bindResponse = false,
                    request = request,
                    response = response,
                    fetchEvent = refreshLiveData
                )
                // Set on every callback, even one fetchResponse dropped as stale. The last
                // delivered response wins.
                result = response
            }
        } catch (e: Exception) {
            handleFetchError(e = e, fetchEvent = refreshLiveData)
        }
        // Null when the fetch failed or the callback never ran.
        return result
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
        // job cancels coroutines launched through this scope; viewModelScope covers anything
        // started there.
        viewModelScope.cancel()
    }

    /**
     * 다음 페이지를 불러옵니다.
     * */
    open fun loadPage(page: Int) {
        // Paging needs a current request and a loaded response. Otherwise it returns without
        // emitting any event.
        val request = request ?: return
        val response = requestLiveData.value ?: return
        val pagingLiveData = pagingState

        // notify loading
        pagingLiveData.value = ListStatusEvent.createLoading()

        // Cancelling the previous job keeps at most one tracked page load per status LiveData.
        jobs[pagingLiveData]?.cancel()
        jobs[pagingLiveData] = launch {
            try {
                // The repository gets the current response, presumably to merge the next page into
                // it.
                repository.fetchPage(request, response, page) { pageResponse ->
                    fetchPage(
                        bindResponse = true,
                        request = request,
                        pageResponse = pageResponse,
                        page = page,
                        pagingEvent = pagingLiveData
                    )
                }
            } catch (e: Exception) {
                handlePagingError(e, pagingLiveData)
            }
        }
    }

    /**
     * 다음 페이지를 불러오고 받은 응답을 반환합니다.
     * 응답은 ViewModel에 바인딩하지 않습니다.
     * */
    open suspend fun awaitLoadPage(page: Int): Response? {
        // Sets pagingState.value directly, so it must be called on the main thread.
        var result: Response? = null
        val request = request ?: return result
        val response = requestLiveData.value ?: return result
        val pagingLiveData = pagingState

        pagingLiveData.value = ListStatusEvent.createLoading()

        // The previous paging job is cancelled, but this call is not stored in jobs, so a later
        // fetchData cannot cancel it.
        jobs[pagingLiveData]?.cancel()

        try {
            repository.fetchPage(request, response, page) { pageResponse ->
                fetchPage(
                    bindResponse = false,
                    request = request,
                    pageResponse = pageResponse,
                    page = page,
                    pagingEvent = pagingLiveData
                )
                // Holds only the page's own response, which may be null.
                result = pageResponse.response
            }
        } catch (e: Exception) {
            handlePagingError(e, pagingLiveData)
        }
        return result
    }

    open fun search(query: String?) {
        // Empty queries and the last successfully loaded URL are ignored.
        if (query.isNullOrEmpty() || query == this.query) return

        val pagingLiveData = pagingState

        pagingLiveData.value = ListStatusEvent.createLoading()

        jobs[pagingLiveData]?.cancel()
        jobs[pagingLiveData] = launch {
            try {
                // The query string is passed to the repository as a URL.
                repository.fetchByUrl(query) { pageResponse ->
                    fetchPageByUrl(
                        bindResponse = true,
                        requestUrl = query,
                        pageResponse = pageResponse,
                        pagingEvent = pagingLiveData
                    )
                }
            } catch (e: Exception) {
                handlePagingError(e, pagingLiveData)
            }
        }
    }
}

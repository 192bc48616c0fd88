/*
 * Serves a response for a request by trying an in-memory timed cache, then a local data source,
 * then a remote one, all on the IO dispatcher. fetch checks the cache unless refresh is forced and
 * hands every response through the overridable loadFromSource hook to the caller's callback. It
 * then merges remote results into the local source and caches the hook's result. fetchPage and
 * fetchByUrl skip the cache: they try the local source before the remote one, pass results through
 * loadPage or loadPageByUrl, and afterwards save the page or evict the URL locally when the remote
 * source answered. Private extensions reach paging and storage only through casts to PageFetcher
 * or FullDataSource, so a source lacking those yields null.
 */
package kr.co.talvorix.arklibrary.arch.data

import app.logging.AppLogger
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.api.FetchException
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.arklibrary.util.time.TimeSpan
import kr.co.talvorix.arklibrary.util.time.millis

/**
 * Caching repository
 */
@Suppress("RedundantSuspendModifier")
abstract class CacheRepository<Request, Response>(
    protected val remoteDataSource: BaseDataSource<Request, Response>? = null,
    protected val localDataSource: PagedDataSource<Request, Response>? = null,
    private val cachingDuration: TimeSpan = 0.millis, // Zero or negative means cache is disabled
    private val cachingCapacity: Int = 20
) {
    /**
     * Built even when caching is disabled; every read and write to it goes through
     * isCachingEnabled.
     */
    protected val cache = TimedLruCache<Request, Response>(cachingCapacity, cachingDuration)

    /**
     * With the default 0.millis this is false, so getCachedResponse returns null and cacheResponse
     * stores nothing.
     */
    protected val isCachingEnabled: Boolean get() = cachingDuration > 0.millis

    /**
     * onSuccess can run twice: on a cache hit with forceRequestDataSource true, the cached
     * response is delivered first and the source response after it. FetchException is thrown when
     * neither source returns a response.
     */
    open suspend fun fetch(
        request: Request,
        forceRefresh: Boolean,
        forceRequestDataSource: Boolean,
        onSuccess: suspend (Response) -> Unit
    ) {
        withContext(ArkDispatchers.ioDispatcher) {
            if (!forceRefresh) {
                // Returns cached response
                getCachedResponse(request)?.let { cache ->
                    loadFromSource(
                        request,
                        cache,
                        forceRefresh,
                        forceRequestDataSource,
                        onSuccess
                    )

                    if (forceRequestDataSource) {
                        // Needs to go further to update from the data source.
                    } else {
                        return@withContext // Stops here with the cached response
                    }
                }
            }

            // Fetches from the local data source first, then from the remote one
            var fetchedFromRemote = false
            // Holds whichever source answered, local or remote. The local one wins when it returns
            // non-null, and the flag is set only when the remote source supplied the value.
            // Example: local returns null and remote returns R, so R is used and the flag is true.
            val remoteResponse = localDataSource?.fetch(request, forceRefresh)
                ?: remoteDataSource?.fetch(request, forceRefresh)?.also { fetchedFromRemote = true }
                ?: throw FetchException()

            // The hook's return value, not the raw fetched one, is what gets merged and cached, so
            // an override can reshape it.
            val loadedResponse =
                loadFromSource(request, remoteResponse, forceRefresh, forceRequestDataSource, onSuccess)

            try {
                // Only remote results are merged locally, so a response the local source already
                // gave is not written back; it is still cached on the next line whatever its
                // source.
                if (fetchedFromRemote) localDataSource?.mergeResponse(request, loadedResponse)
                cacheResponse(request, loadedResponse)
            } catch (e: Exception) {
                // A merge or cache failure reaches logAndRethrow after onSuccess has already run.
                AppLogger.logAndRethrow(e)
            }
        }
    }

    /**
     * Does not read or write the cache; lastRequest and lastResponse are passed to the source to
     * derive the requested page.
     */
    suspend fun fetchPage(
        lastRequest: Request,
        lastResponse: Response?,
        page: Int,
        onSuccess: suspend (PageResponse<Response>) -> Unit
    ) {
        withContext(ArkDispatchers.ioDispatcher) {
            var fetchedFromRemote = false
            // The local source answers only if it is a PageFetcher and returns non-null. Otherwise
            // the remote source is asked, and if that also yields null, FetchException is thrown.
            val pageResponse = localDataSource?.let {
                withContext(ArkDispatchers.ioDispatcher) { it.pageRequest(lastRequest, lastResponse, page) }
            } ?: withContext(ArkDispatchers.ioDispatcher) {
                remoteDataSource?.pageRequest(lastRequest, lastResponse, page)
            }?.also { fetchedFromRemote = true } ?: throw FetchException()

            val loadedResponse =
                loadPage(lastRequest, lastResponse, pageResponse, page, onSuccess)
            try {
                // The loaded page is stored only if the local source is a FullDataSource;
                // otherwise savePage returns null and nothing is written.
                if (fetchedFromRemote) localDataSource?.let {
                    withContext(ArkDispatchers.ioDispatcher) {
                        it.savePage(lastRequest, loadedResponse, page)
                    }
                }
            } catch (e: Exception) {
                AppLogger.logAndRethrow(e)
            }
        }
    }

    /**
     * Uses the same local-then-remote order as fetchPage, keyed by URL instead of request and
     * page.
     */
    suspend fun fetchByUrl(
        url: String,
        onSuccess: suspend (PageResponse<Response>) -> Unit
    ) {
        withContext(ArkDispatchers.ioDispatcher) {
            var fetchedFromRemote = false
            val pageResponse = localDataSource?.let {
                withContext(ArkDispatchers.ioDispatcher) { it.requestByUrl(url) }
            } ?: withContext(ArkDispatchers.ioDispatcher) {
                remoteDataSource?.requestByUrl(url)
            }?.also { fetchedFromRemote = true } ?: throw FetchException()

            loadPageByUrl(url, pageResponse, onSuccess)
            try {
                // After a remote answer, the URL's entry is evicted locally rather than the result
                // being stored, and only when the local source is a FullDataSource.
                if (fetchedFromRemote) localDataSource?.let {
                    withContext(ArkDispatchers.ioDispatcher) {
                        it.evictUrl(url)
                    }
                }
            } catch (e: Exception) {
                AppLogger.logAndRethrow(e)
            }
        }
    }

    /**
     * The default hook delivers the response unchanged and returns it; an override decides what
     * fetch merges and caches.
     */
    protected open suspend fun loadFromSource(
        request: Request,
        response: Response,
        forceRefresh: Boolean,
        forceRequestDataSource: Boolean,
        onSuccess: suspend (Response) -> Unit
    ): Response {
        onSuccess(response)

        return response
    }

    protected open suspend fun loadPage(
        lastRequest: Request,
        lastResponse: Response?,
        pageResponse: PageResponse<Response>,
        page: Int,
        onSuccess: suspend (PageResponse<Response>) -> Unit
    ): Response {
        onSuccess(pageResponse)

        // The cast is unchecked because Response is a type parameter; fetchPage passes the
        // returned value to savePage.
        @Suppress("UNCHECKED_CAST")
        return pageResponse.response as Response
    }

    protected open suspend fun loadPageByUrl(
        requestUrl: String,
        pageResponse: PageResponse<Response>,
        onSuccess: suspend (PageResponse<Response>) -> Unit
    ): Response {
        onSuccess(pageResponse)

        @Suppress("UNCHECKED_CAST")
        return pageResponse.response as Response
    }

    // A page or URL request reaches only a source that also fetches pages, and a page is stored or
    // a URL evicted only in a source that keeps pages.
    @Suppress("UNCHECKED_CAST")
    private suspend fun DataSource2<Request, Response>.pageRequest(request: Request, prevResponse: Response?, page: Int) =
        (this as? PageFetcher<Request, Response>)?.fetchPage(request, prevResponse, page)

    /**
     * Returns null for a source that is not a PageFetcher, which lets fetchByUrl fall back to the
     * remote source.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun DataSource2<Request, Response>.requestByUrl(url: String) =
        (this as? PageFetcher<Request, Response>)?.fetchByUrl(url)

    @Suppress("UNCHECKED_CAST")
    private suspend fun PagedDataSource<Request, Response>.savePage(request: Request, response: Response, page: Int) =
        (this as? FullDataSource<Request, Response>)?.storePage(request, response, page)

    @Suppress("UNCHECKED_CAST")
    private suspend fun PagedDataSource<Request, Response>.evictUrl(url: String) =
        (this as? FullDataSource<Request, Response>)?.evictByUrl(url)

    /**
     * Overridable; fetch calls it for every response it loads from a source, remote or local.
     */
    protected open suspend fun cacheResponse(request: Request, response: Response) {
        withContext(ArkDispatchers.ioDispatcher) {
            if (isCachingEnabled)
                cache.put(request, response)
        }
    }

    /**
     * Overridable; a non-null result is what makes fetch stop before the sources unless
     * forceRequestDataSource is set.
     */
    protected open suspend fun getCachedResponse(request: Request): Response? {
        return withContext(ArkDispatchers.ioDispatcher) {
            if (isCachingEnabled)
                cache.get(request)
            else
                null
        }
    }
}

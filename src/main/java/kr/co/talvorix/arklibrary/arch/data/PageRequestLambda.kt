/*
 * Wraps a page fetch. It returns null without fetching when the source is not a PageFetcher, so
 * callers must tell that null apart from a PageResponse.
 */
package kr.co.talvorix.arklibrary.arch.data

import kotlinx.coroutines.CoroutineScope

class PageRequestLambda(val dataSource: DataSource2<Any?, Any?>, val request: Any?, val prevResponse: Any?, val page: Int) {
    suspend fun invoke(scope: CoroutineScope): PageResponse<Any?>? {
        return (dataSource as? PageFetcher<Any?, Any?>)?.fetchPage(request, prevResponse, page)
    }
}

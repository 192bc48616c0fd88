/*
 * Wraps a fetch by URL; it returns null without fetching when the source is not a PageFetcher.
 */
package kr.co.talvorix.arklibrary.arch.data

import kotlinx.coroutines.CoroutineScope

class UrlRequestLambda(val dataSource: DataSource2<Any?, Any?>, val url: String) {
    suspend fun invoke(scope: CoroutineScope): PageResponse<Any?>? {
        return (dataSource as? PageFetcher<Any?, Any?>)?.fetchByUrl(url)
    }
}

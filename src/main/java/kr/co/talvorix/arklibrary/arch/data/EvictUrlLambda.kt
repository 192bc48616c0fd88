/*
 * Wraps an eviction by URL; it does nothing when the source is not a FullDataSource.
 */
package kr.co.talvorix.arklibrary.arch.data

import kotlinx.coroutines.CoroutineScope

class EvictUrlLambda(val dataSource: PagedDataSource<Any?, Any?>, val url: String) {
    suspend fun invoke(scope: CoroutineScope) {
        (dataSource as? FullDataSource<Any?, Any?>)?.evictByUrl(url)
    }
}

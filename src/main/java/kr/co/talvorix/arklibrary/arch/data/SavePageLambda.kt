/*
 * Wraps storing a page; the store is skipped without notice when the source is not a
 * FullDataSource.
 */
package kr.co.talvorix.arklibrary.arch.data

import kotlinx.coroutines.CoroutineScope

class SavePageLambda(val dataSource: PagedDataSource<Any?, Any?>, val request: Any?, val response: Any?, val page: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        (dataSource as? FullDataSource<Any?, Any?>)?.storePage(request, response, page)
    }
}

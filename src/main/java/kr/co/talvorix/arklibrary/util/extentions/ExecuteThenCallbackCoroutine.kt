/*
 * Runs the receiver lambda on the caller's context, then block on Dispatchers.IO, then passes the
 * result to callback back on the caller's context.
 */
package kr.co.talvorix.arklibrary.util.extentions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> (()->Unit).ExecuteThenCallbackCoroutine(
    callback: (T) -> Unit,
    block: () -> T
) {
    invoke()
    val result = withContext(Dispatchers.IO) {
        block()
    }
    callback(result)
}

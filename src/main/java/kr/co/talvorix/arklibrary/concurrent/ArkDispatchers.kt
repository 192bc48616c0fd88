/*
 * Gathers the standard Main, IO and Default coroutine dispatchers in one object, and adds a
 * dispatcher over ArkExecutors' two-thread pool that is built only on first access.
 */
package kr.co.talvorix.arklibrary.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

object ArkDispatchers {
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * [ArkExecutors] 의 고정 thread pool 에서 동작하는 dispatcher
     */
    private val lazyScope = lazy {
        ArkExecutors.getFixedThreadPool().asCoroutineDispatcher()
    }
}

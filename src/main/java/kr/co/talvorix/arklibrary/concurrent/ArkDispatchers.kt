package kr.co.talvorix.arklibrary.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The dispatchers are resolved once, so each getter always returns the same instance.
 */
object ArkDispatchers {
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.c()

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.a()

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.b()

    /**
     * [ArkExecutors] 의 고정 thread pool 에서 동작하는 dispatcher
     */
    private val lazyScope = lazy {
        // Created on first access, and it wraps the two-thread pool, so at most two tasks run on
        // it at once.
        ArkExecutors.getFixedThreadPool().asCoroutineDispatcher()
    }

    fun getIoDispatcher() = ioDispatcher

    fun getDefaultDispatcher() = defaultDispatcher

    fun getMainDispatcher() = mainDispatcher
}

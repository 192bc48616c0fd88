package kr.co.talvorix.arklibrary.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Suppress("MayBeConstant")
object ArkExecutors {
    /**
     * main thread 에서 작업을 실행하는 executor
     */
    private val mainThreadExecutor: Executor = MainThreadExecutor()

    /**
     * 코어 숫자만큼 thread 를 쌓아두고 사용하는 고정 thread pool
     */
    private val coreThreadPool by lazy {
        // Uses at least two threads even on one core: 1 core gives 2 threads, 8 cores give 8.
        Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        )
    }

    /**
     * 필요에 따라 thread 를 생성하는 cached thread pool
     */
    private val cachedThreadPool by lazy { Executors.newCachedThreadPool() }

    /**
     * 2개까지만 사용하는 고정 thread pool
     */
    private val fixedThreadPool by lazy { Executors.newFixedThreadPool(2) }

    /**
     * @return [fixedThreadPool]
     */
    fun getFixedThreadPool(): Executor = fixedThreadPool
}

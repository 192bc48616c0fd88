/*
 * Base list view holder that calls onRefresh on the main thread in a loop: first after
 * initialDelay, then after each period, driven by a coroutine on Dispatchers.Default. The job
 * field holds the only handle to that loop. Call cancelPolling before startPolling so that no
 * earlier loop is left running.
 */
package kr.co.talvorix.common.ui.listing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder

/**
 * [kotlinx.coroutines.delay]를 타이머 대신 사용
 */
abstract class AutoRefreshViewHolder<Item : ArkItem<*>> protected constructor(itemView: android.view.View) : ArkViewHolder<Item>(itemView) {
    private var initialDelay: Long = 0L
    private var period: Long = 0L
    private var job: Job? = null

    /**
     * async work는 mainThread에서 작동하지 않도록 주의해야 함.
     */
    abstract fun onRefresh()

    open fun startPolling() {
        // Each call makes a fresh scope, so overwriting job drops the last reference to any loop
        // still running.
        job = CoroutineScope(Dispatchers.Default).launch {
            delay(initialDelay)

            // The loop runs until the job is cancelled, which takes effect at a delay or
            // withContext suspension.
            repeat(Int.MAX_VALUE) {
                withContext(Dispatchers.Main) {
                    onRefresh()
                }
                delay(period)
            }
        }
    }

    open fun cancelPolling() {
        job?.cancel()
        job = null
    }

    override fun observeLifecycle() {
        super.observeLifecycle()

        // Cancelling first keeps repeated lifecycle observation from stacking loops.
        cancelPolling()

        startPolling()
    }

    override fun onRecycled() {
        cancelPolling()

        super.onRecycled()
    }
}

/*
 * Builds an event flow in which each emitted value reaches at most one collector. Values are
 * wrapped in ConsumableValue and held in a MutableSharedFlow, and every collector is wrapped in
 * UnconsumedCollector, which forwards a value only if it is first to flip that value's flag.
 */
package kr.co.talvorix.arklibrary.arch.event

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * With the default replay of 1, a value emitted before anyone collects stays cached for the first
 * collector.
 */
fun <T> createEventFlow(replay: Int = 1): MutableEventFlow<T> =
    SharedEventFlow(
        replay = replay,
    )

private class SharedEventFlow<T>(
    replay: Int,
) : MutableEventFlow<T> {
    private val _sharedFlow =
        MutableSharedFlow<ConsumableValue<T>>(
            replay = replay,
        )

    override suspend fun collect(collector: FlowCollector<T>) {
        _sharedFlow.collect(UnconsumedCollector(collector))
    }

    override suspend fun emit(value: T) {
        _sharedFlow.emit(ConsumableValue(value))
    }

    /**
     * [ConsumableValue]을 한 번만 [collector]로 방출시키는 [FlowCollector] 구현체
     */
    private class UnconsumedCollector<T>(
        private val collector: FlowCollector<T>,
    ) : FlowCollector<ConsumableValue<T>> {
        override suspend fun emit(value: ConsumableValue<T>) {
            // getAndSet returns the old flag, so only the first collector to see a value gets
            // false; replayed values that were already consumed are skipped.
            if (!value.tryConsume()) {
                collector.emit(value.value)
            }
        }
    }
}

/**
 * 처음 한번 소비되면 그 이후에 소비되지 않는 값.
 */
private class ConsumableValue<T>(
    val value: T,
) {
    private val consumed = AtomicBoolean(false)

    fun tryConsume(): Boolean = consumed.getAndSet(true)
}

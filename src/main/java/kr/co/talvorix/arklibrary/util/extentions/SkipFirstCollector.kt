package kr.co.talvorix.arklibrary.util.extentions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Drops one value while skipFlag is set, then forwards the rest
class SkipFirstCollector<T>(
    private val collector: FlowCollector<T>,
    private val skipFlag: Ref.BooleanRef
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The skipped value is dropped, not buffered; later values pass straight through.
        if (skipFlag.element) {
            skipFlag.element = false
        }
        else collector.emit(value)
    }
}

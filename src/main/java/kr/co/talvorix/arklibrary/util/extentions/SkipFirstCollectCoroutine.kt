/*
 * Collects through a SkipFirstCollector, so one emission is dropped while skipFlag is true;
 * callers sharing the Ref can observe or re-arm it.
 */
package kr.co.talvorix.arklibrary.util.extentions

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.SkipFirstCollectCoroutine(
    collector: FlowCollector<T>,
    skipFlag: Ref.BooleanRef
) {
    collect(
        SkipFirstCollector(
            collector,
            skipFlag
        )
    )
}

/*
 * Runs suspend blocks at once on the calling thread without dispatching. The start functions
 * install the completion context's thread context around the first run and wrap the completion
 * with the debug probe. A synchronous result or exception is reported to that probe. If the block
 * suspends, it resumes the probe itself later. The scope runners pass the block's immediate
 * outcome through makeCompletingOnce on the ScopeCoroutine. They then turn the resulting state
 * into a return value, COROUTINE_SUSPENDED, or a thrown cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

fun <T> startCoroutineUndispatched(
    block: suspend () -> T,
    completion: Continuation<T>
) {
    val probe = probeCoroutineCreated(completion)

    // dispatch 없이 현재 스레드에서 바로 실행한다.
    val r = try {
        val context = completion.context
        // Thread-context elements of completion.context are active while the block runs, and the
        // finally block restores them even if it throws.
        val result = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(probe)
        } finally {
            restoreThreadContext(context, result)
        }
    } catch (e: Throwable) {
        // A synchronous throw is reported to the probe as a failure, and the early return keeps
        // the success branch from also resuming it.
        probe.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the probe later on its own, so only an
    // immediate value is delivered here.
    if (r !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probe.resumeWith(Result.success(r as T))
    }
}

fun <R, T> startCoroutineUndispatchedWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    val probe = probeCoroutineCreated(completion)

    val r = try {
        val context = completion.context
        val result = updateThreadContext(context, null)
        try {
            // This mirrors startCoroutineUndispatched, except that receiver is bound as the
            // block's receiver.
            block.startCoroutineUninterceptedOrReturn(receiver, probe)
        } finally {
            restoreThreadContext(context, result)
        }
    } catch (e: Throwable) {
        probe.resumeWith(Result.failure(e))
        return
    }
    if (r !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probe.resumeWith(Result.success(r as T))
    }
}

fun <R, T> runWithScope(
    receiver: ScopeCoroutine<T>,
    r: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(r, receiver)
    } catch (e: Throwable) {
        // A throw is wrapped rather than propagated, so makeCompletingOnce still records it as the
        // scope's final state.
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
        val state = receiver.makeCompletingOnce(result)
        when {
            // Children of the scope are still running, so the caller suspends and the scope
            // completes later.
            state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            // An exceptional final state is rethrown, whether the block threw or the scope was
            // cancelled.
            state is CompletedExceptionally -> throw state.cause
            else -> state.unboxState()
        }
    }
}

fun <R, T> runWithTimeoutScope(
    receiver: ScopeCoroutine<T>,
    r: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(r, receiver)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) result else {
        val state = receiver.makeCompletingOnce(result)
        when {
            state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            state is CompletedExceptionally -> {
                val cause = state.cause
                // 이 scope 자신의 timeout이면 예외 대신 block의 결과를 돌려준다.
                if (cause is TimeoutCancellationException && cause.coroutine === receiver) {
                    // If the block itself threw, its own exception is rethrown rather than the
                    // timeout.
                    if (result is CompletedExceptionally) throw result.cause
                    result
                } else throw cause
            }
            else -> state.unboxState()
        }
    }
}

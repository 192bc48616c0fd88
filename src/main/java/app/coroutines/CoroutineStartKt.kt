/*
 * Starts coroutines through the interceptor from their context, using cancellable resumption, so
 * the first step is dispatched rather than run inline. If starting throws, the given completion is
 * resumed with that failure and the exception is then rethrown to the caller. The three entry
 * points differ only in what they start: an existing continuation, a suspend block, or a suspend
 * block with a receiver.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun startCoroutineCatchingNoDispatch(
    receiver: Continuation<Unit>,
    fatalCompletion: Continuation<Any?>
) {
    try {
        receiver
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The failure goes to fatalCompletion, not to receiver itself, before resumeWithFailure
        // rethrows it.
        resumeWithFailure(fatalCompletion, e)
    }
}

fun <T> startCoroutineCatching(
    block: suspend () -> T,
    completion: Continuation<T>
) {
    try {
        // createCoroutineUnintercepted only builds the coroutine. intercepted wraps it so that the
        // first resume goes through the context's dispatcher.
        block.createCoroutineUnintercepted(completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

fun <R, T> startCoroutineWithReceiverCatching(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        block
            .createCoroutineUnintercepted(
                receiver,
                completion
            )
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

// completion을 실패로 재개한 뒤 예외를 다시 던진다.
private fun <T> resumeWithFailure(completion: Continuation<T>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}

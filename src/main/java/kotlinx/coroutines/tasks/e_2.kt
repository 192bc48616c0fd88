@file:JvmName("e_2")

package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.b_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * If the task is already complete, its outcome is returned or thrown without suspending.
 */
private suspend fun <T> b(task: Task<T>, cancellable: b_2?): T {
    // fast path
    if (task.isComplete) {
        val e = task.exception
        // The exception is checked before isCanceled, so a failure wins. A cancelled task with no
        // exception becomes a CancellationException.
        return if (e == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(
            a_2.a,
            OnCompleteListener { result ->
                val exception = result.exception
                if (exception == null) {
                    if (result.isCanceled) {
                        // A cancelled task cancels the continuation, so the caller sees a
                        // CancellationException.
                        cont.cancel()
                    } else {
                        cont.resume(result.result)
                    }
                } else {
                    cont.resumeWithException(exception)
                }
            }
        )

        // Runs only when a cancellable is given. Task.a passes null, so cancelling the caller
        // leaves the task running.
        if (cancellable != null) cont.invokeOnCancellation { cancellable.a() }
    }
}

/**
 * [Task]가 반환하는 비동기 결과를 Kotlin 코루틴으로 기다리기 위해 사용하는 suspend 확장 함수입니다.
 *
 * 이 함수는 Task의 완료를 기다리며, 취소할 수 있는 리스너를 설정하지 않습니다. 즉, 단순히 결과만 기다릴 때 사용합니다.
 *
 * 사용 예:
 * ```kotlin
 * val task: Task<MyResponse> = ...
 * val result = task.a()
 * ```
 *
 * @return Task가 성공적으로 완료되었을 경우 결과를 반환합니다.
 * @throws Exception Task가 실패한 경우 해당 예외를 던집니다.
 */
suspend fun <T> Task<T>.a(): T {
    return b(this, null)
}

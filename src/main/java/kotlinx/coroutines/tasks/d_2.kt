package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.b_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * [Deferred] 객체가 완료되면 취소 또는 결과를 Task에 연결해주는 클래스입니다.
 *
 * 취소로 끝난 경우 [cancellable]을 취소하고, 그 밖에는 결과나 예외를 [taskCompletionSource]에 전달합니다.
 *
 * @property cancellable 작업을 취소할 때 사용하는 [b_2]
 * @property deferred Coroutine 실행 결과를 나타내는 [Deferred] 객체.
 * @property taskCompletionSource Coroutine 실행 결과를 Task 결과에 반영하는 [TaskCompletionSource]
 */
internal class d_2(
    private val cancellable: b_2,
    private val deferred: Deferred<Any?>,
    private val taskCompletionSource: TaskCompletionSource<Any?>
) : (Throwable?) -> Unit {

    /**
     * A deferred that ended by cancellation is passed to the cancellable and not to the completion
     * source.
     */
    override fun invoke(e: Throwable?) {
        if (e is CancellationException) {
            cancellable.a()
            return
        }

        // Only valid once the deferred has completed, which holds when this runs as its completion
        // handler.
        val exception = deferred.getCompletionExceptionOrNull()
        if (exception == null) {
            taskCompletionSource.c(deferred.getCompleted())
        } else {
            // The completion source takes only an Exception, so an Error or other Throwable is
            // wrapped.
            taskCompletionSource.b(
                exception as? Exception ?: RuntimeExecutionException(exception)
            )
        }
    }
}

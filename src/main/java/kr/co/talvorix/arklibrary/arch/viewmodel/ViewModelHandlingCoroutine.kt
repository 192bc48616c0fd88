package kr.co.talvorix.arklibrary.arch.viewmodel

import kr.co.talvorix.arklibrary.arch.event.LoadStatusEvent
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue

/**
 * [ViewModel] 이 [Repository] 를 통해 동작을 처리하는 것과 관련한 코루틴 유틸 함수들 정의
 */

fun RepositoryViewModel<*, *>.handleWithFetchEvent(
    block: suspend () -> Unit
) {
    // Loading and Stopped bracket block, and the finally runs even when block throws.
    withIoScope {
        try {
            fetchEvent.postOrSetValue(LoadStatusEvent.Loading())

            block()
        } catch (e: Exception) {
            // Any Exception, cancellation included, goes to handleFetchError along with
            // fetchEvent.
            handleFetchError(e, fetchEvent)
        } finally {
            // Reached on success and on failure, so fetchEvent never stays at Loading.
            fetchEvent.postOrSetValue(LoadStatusEvent.Stopped())
        }
    }
}

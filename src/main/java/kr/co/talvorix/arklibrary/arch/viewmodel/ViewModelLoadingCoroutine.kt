package kr.co.talvorix.arklibrary.arch.viewmodel

import kotlinx.coroutines.coroutineScope
import kr.co.talvorix.arklibrary.arch.event.LoadStatusEvent
import kr.co.talvorix.arklibrary.util.extentions.postOrSetValue

/**
 * [ViewModel] 상에서 데이터를 받아오는 동안 리프레시 상태를 표시하기 위한 코루틴 관련 함수들 정의
 */


suspend fun ArkStateHolder<*, *>.loadWithRefreshState(
    block: suspend () -> Unit
) {
    // Any Exception thrown by block, cancellation included, is caught here and passed to
    // handleFetchError.
    coroutineScope {
        try {
            refreshState.postOrSetValue(LoadStatusEvent.Loading())

            block()
        } catch (e: Exception) {
            handleFetchError(e, refreshState)
        } finally {
            // Runs on success and on failure, so refreshState never stays at Loading.
            refreshState.postOrSetValue(LoadStatusEvent.Stopped())
        }
    }
}

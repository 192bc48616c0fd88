/*
 * Builds Event2 values for LoadStatus through the factory only. A failure must carry a message;
 * the other states carry none.
 */
package kr.co.talvorix.arklibrary.arch.event

/**
 * [LoadStatus] 이벤트다.
 */
class LoadStatusEvent private constructor(
    status: LoadStatus,
    message: String? = null,
) : Event2<LoadStatus>(status, message) {
    companion object LoadStatusEventFactory {
        fun createFailed(
            message: String,
        ): LoadStatusEvent = LoadStatusEvent(status = LoadStatus.FAILED, message = message)

        fun createLoading() = LoadStatusEvent(status = LoadStatus.LOADING)

        fun createSuccess() = LoadStatusEvent(status = LoadStatus.SUCCESS)
    }
}

/*
 * Wraps a ListStatus in an Event2 so that each owner consumes it once. Instances come only from
 * the factory, and only the failed case carries a message.
 */
package kr.co.talvorix.arklibrary.arch.event

/**
 * 리스트에 대한 이벤트.
 */
class ListStatusEvent private constructor(
    private val status: ListStatus,
    message: String? = null,
) : Event2<ListStatus>(status, message) {

    /**
     * Still returns the status after the event was consumed.
     */
    fun getStatus() = status

    companion object ListStatusEventFactory {
        fun createFailed(
            message: String,
        ) = ListStatusEvent(status = ListStatus.FAILED, message = message)

        fun createAllLoaded() = ListStatusEvent(status = ListStatus.ALL_LOADED)

        fun createLoading() = ListStatusEvent(status = ListStatus.LOADING)

        fun createReset() = ListStatusEvent(status = ListStatus.RESET)

        fun createSuccess() = ListStatusEvent(status = ListStatus.SUCCESS)
    }
}

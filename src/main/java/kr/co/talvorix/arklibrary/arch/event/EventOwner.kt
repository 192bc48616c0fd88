package kr.co.talvorix.arklibrary.arch.event

/**
 * EventOwner 는 특정 이벤트 데이터의 소유자의 정체성을 가져야한다.
 */
interface EventOwner {
    /**
     * Equal ids share one consumption, so each consumer needs a distinct id.
     */
    fun getOwnerId(): String
}

package kr.co.talvorix.arklibrary.arch.event

/**
 * [EventFlow] 호출을 [flow]에 위임하는 구현체
 */
private class EventFlowDelegate<T>(private val flow: EventFlow<T>) : EventFlow<T> by flow

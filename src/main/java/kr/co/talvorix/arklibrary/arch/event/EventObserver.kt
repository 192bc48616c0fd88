package kr.co.talvorix.arklibrary.arch.event

import androidx.lifecycle.Observer

/**
 * 특정 주체가 주어졌을때만 옵져빙 하는 주체가 다루는 [Event2] 데이터만 읽기를 허용한다.
 * @see EventOwner
 */
class EventObserver<T>(
    private val owner: EventOwner,
    private val onEventUnHandledContent: (T, String?) -> Unit
) : Observer<Event2<T>> {
    override fun onChanged(value: Event2<T>) {
        // Events this owner already handled are dropped, so re-delivery after resubscribing does
        // nothing.
        value.getContentIfNotHandled(owner)?.let {
            onEventUnHandledContent(it, value.getMessage())
        }
    }
}

/*
 * Bounded queue of analytics events, with room for 512, drained on flush.
 */
package app.analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue : EventDispatcher {
    private val lock = Any()

    private val queue = ArrayBlockingQueue<AnalyticsEvent>(512)

    private var handler: ((event: AnalyticsEvent) -> Unit)? = null

    override fun flush(receiver: ((event: AnalyticsEvent) -> Unit)?) {
        // Draining happens under the lock and delivery happens outside it. A null receiver still
        // empties the queue, and those events are dropped.
        val events = synchronized(lock) {
            handler = receiver
            arrayListOf<AnalyticsEvent>().also { queue.drainTo(it) }
        }
        events.forEach {
            receiver?.invoke(it)
        }
    }
}

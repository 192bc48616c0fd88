/*
 * TimerTask that, on each run, sends a blank message from obtainMessage to a weakly held handler.
 * The timer therefore does not keep the handler alive, and once the handler is collected, runs do
 * nothing.
 */
package kr.co.talvorix.common.ui.listing

import android.os.Handler
import java.lang.ref.WeakReference
import java.util.TimerTask

class HandlerTimerTask(handler: Handler) : TimerTask() {

    private val handlerRef: WeakReference<Handler> = WeakReference(handler)

    override fun run() {
        val handler = handlerRef.get()
        handler?.let {
            val msg = handler.obtainMessage()
            handler.sendMessage(msg)
        }
    }
}

/*
 * Passes each message and its weakly held target to block, dropping messages once the target is
 * collected; it uses the creating thread's Looper.
 */
package kr.co.talvorix.arklibrary.util

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

class WeakHandler<T : Any>(ref: T, block: (T, Message) -> Unit) : Handler() {
    private val target = WeakReference(ref)
    private val callback : (T, Message) -> Unit = block

    override fun handleMessage(msg : Message) {
        super.handleMessage(msg)
        target.get()?.let {
            callback(it, msg)
        }
    }

}

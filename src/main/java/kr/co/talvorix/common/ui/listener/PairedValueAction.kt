package kr.co.talvorix.common.ui.listener

import android.view.View

// Reports the flag/index pair to the listener, then passes the view to the callback.
private class PairedValueAction protected constructor() : () -> Unit {

    var listener: PairListener? = null
    var flag: Boolean = false
    var index: Int = 0
    var callback: ((View?) -> Unit)? = null
    var view: View? = null

    /**
     * Fields are read at invoke time, so later changes take effect. Listener fires before
     * callback, and a null one is skipped.
     */
    override fun invoke() {
        listener?.onPair(flag to index)
        callback?.invoke(view)
    }
}

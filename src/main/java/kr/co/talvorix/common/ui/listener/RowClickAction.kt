/*
 * Function object that reports index, view and item as ModulePositionsData to listener, then
 * passes view to callback. Fields are assigned before invoking, and a null listener or callback is
 * simply skipped.
 */
package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem

private class RowClickAction protected constructor() : () -> Unit {

    var listener: PositionsListener? = null
    var index: Int = 0
    var view: View? = null
    var item: ArkItem<*>? = null
    var callback: ((View?) -> Unit)? = null

    override fun invoke() {
        listener?.onPositions(ModulePositionsData(index, view, item))
        callback?.invoke(view)
    }

}

/*
 * Unregisters itself after the view's next attach or detach event; detaching also clears the
 * adapter of a RecyclerView.
 */
package kr.co.talvorix.arklibrary.arch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class FragmentDetachListener: View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        (v as? RecyclerView)?.adapter = null
    }
}

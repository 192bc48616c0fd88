/*
 * A SwipeRefreshLayout that blocks pull-to-refresh while any child other than the last one can
 * still scroll up, checking either that child or its direct children, and otherwise falls back to
 * the base check on the target view.
 */
package kr.co.talvorix.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeRefreshLayout constructor(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    /**
     * Only one level is inspected: a ViewGroup counts as scrollable if any of its direct children
     * can scroll, and its own scroll state is not checked.
     */
    private fun canScrollChildVertically(child: View, direction: Int): Boolean {
        return if (child is ViewGroup) {
            child.children.any { it.canScrollVertically(direction) }
        } else child.canScrollVertically(direction)
    }

    // The last child is left out; the base implementation handles the target view.
    override fun canChildScrollUp(): Boolean {
        if (childCount > 1) {
            val childCount = childCount - 1
            for (i in 0 until childCount) {
                // Direction -1 asks whether the view can scroll toward its top.
                if (canScrollChildVertically(getChildAt(i), -1)) return true
            }
        }
        return super.canChildScrollUp()
    }

    companion object
}

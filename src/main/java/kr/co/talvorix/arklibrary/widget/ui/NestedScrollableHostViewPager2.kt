/*
 * Lets a single child that scrolls along the same axis as an enclosing ViewPager2 keep swipes
 * while it can still scroll, and hands them to the pager otherwise. Each intercepted event goes
 * through handleTouchForParentPager, which finds the nearest ViewPager2 ancestor, records the
 * start point on down and, on move, asks the direct parent to stop or resume intercepting, a
 * request that Android passes up the hierarchy to the pager.
 */
package kr.co.talvorix.arklibrary.widget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableHostViewPager2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun isViewPagerScrollableInDirection(orientation: Int, direction: Float): Boolean {
        // The sign is flipped because a positive delta (finger moving right or down) needs content
        // toward the start; e.g. dx = 30 checks canScrollHorizontally(-1).
        val checkNegativeDirection = -Math.signum(direction).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(checkNegativeDirection) == true
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(checkNegativeDirection) == true
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchForParentPager(ev: MotionEvent) {
        val parentPager = getParentViewPager() ?: return
        val orientation = parentPager.orientation
        // If the child cannot scroll either way along the pager's axis, nothing is requested and
        // the pager handles the gesture as usual.
        if (!isViewPagerScrollableInDirection(orientation, -1f) && !isViewPagerScrollableInDirection(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            // Keeps the parent from taking the gesture until a move shows its direction.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // The along-axis delta is halved, so a move must be clearly along that axis to count;
            // e.g. horizontal pager, dx = 20, dy = 12 gives 10 against 12, which counts as
            // cross-axis.
            val scaledDx = Math.abs(dx) * if (isHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the larger scaled delta lies across the pager's axis, in which case
                // the parent may intercept again.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (isViewPagerScrollableInDirection(orientation, if (isHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Climbs the ancestors until a ViewPager2 is found, or returns null at the root.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchForParentPager(ev)
        return super.onInterceptTouchEvent(ev)
    }
}

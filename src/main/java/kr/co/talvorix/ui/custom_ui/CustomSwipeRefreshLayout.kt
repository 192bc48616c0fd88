package kr.co.talvorix.ui.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * Lets sideways drags go to child views instead of starting pull-to-refresh.
 */
class CustomSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the starting position of the touch
                downX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Check if the user is trying to swipe horizontally
                val currentX = ev.x
                val dx = abs(currentX - downX)

                // Only horizontal distance is compared. With an 8 px slop, a 9 px sideways move
                // stops interception no matter how far the finger moved vertically.
                if (dx > touchSlop) {
                    // If swiping horizontally, do not intercept the touch event
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}

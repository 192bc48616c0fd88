/*
 * Lets a RecyclerView decline to intercept drags along an axis its layout manager cannot scroll,
 * judging the axis by the larger movement since touch-down. When fastStop is on, a touch-down also
 * halts an ongoing scroll. The fastStop value comes from the XML attribute or from setFastStop,
 * and a scroll listener keeps track of whether scrolling is under way.
 */
package kr.co.talvorix.ui.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kr.co.talvorix.R

class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :  RecyclerView(context, attrs, defStyleAttr) {
    private var lastX = 0f
    private var lastY = 0f
    private var scrolling = true
    private var fastStop = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OrientationAwareRecyclerView, 0 ,0)
        try {
            fastStop = typedArray.getBoolean(R.styleable.OrientationAwareRecyclerView_fastStop, false)
        } finally {
            typedArray.recycle()
        }

        addOnScrollListener(object: OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val lm = layoutManager ?: return super.onInterceptTouchEvent(e)
        when (e?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                // A touch-down halts any scroll; if scrolling is still set afterwards, super
                // receives a copied ACTION_UP instead, and the copy is recycled because obtain
                // draws it from a shared pool.
                if (fastStop) {
                    stopScroll()
                    if (scrolling) {
                        val ev = MotionEvent.obtain(e)
                        ev.action = MotionEvent.ACTION_UP
                        val handled = super.onInterceptTouchEvent(ev)
                        ev.recycle()
                        return handled
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                // Both distances are measured from the touch-down point, which moves never update:
                // dx 10 with dy 30 counts as vertical, and a tie counts as horizontal.
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                val isMoveVertical = dy > dx
                val canIgnoreScroll = if (isMoveVertical) {
                    !lm.canScrollVertically()
                } else {
                    !lm.canScrollHorizontally()
                }
                // Returning false leaves the drag to the parent, for example a vertical drag over
                // a horizontal list.
                if (canIgnoreScroll) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    fun setFastStop(isFastStop: Boolean) {
        fastStop = isFastStop
    }
}

/*
 * Wraps a single scrollable child placed inside a RecyclerView and decides, for each touch event
 * it sees while intercepting, whether its parent chain may steal the gesture. It finds the nearest
 * ancestor RecyclerView, reads that view's LinearLayoutManager orientation, and asks whether the
 * child can scroll along that axis. It then calls requestDisallowInterceptTouchEvent on its direct
 * parent, which passes the request up to the ancestors. It never intercepts on its own; it only
 * returns the FrameLayout default.
 */
package kr.co.talvorix.arklibrary.widget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the parent RecyclerView from intercepting touches while the child
 * can still scroll along the parent's orientation.
 */
class NestedScrollableHostRecyclerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    /**
     * Set on ACTION_DOWN; move deltas are measured from the down point, not from the previous
     * move.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Walks up the parents and yields null when no RecyclerView ancestor exists.
     */
    private val parentRecyclerView: RecyclerView?
        get() {
            var currentView: View? = parent as? View
            while (currentView != null && currentView !is RecyclerView) {
                currentView = currentView.parent as? View
            }
            return currentView as? RecyclerView
        }

    /**
     * Only the first child is consulted.
     */
    private val child: View?
        get() = if (childCount > 0) { getChildAt(0) } else null

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The sign is flipped: a positive delta (finger moving right or down) asks whether the
        // content can scroll back toward its start. Orientation 0 or 1 matches LinearLayoutManager
        // HORIZONTAL or VERTICAL; any other value throws.
        val direction = -(Math.signum(delta).toInt())
        return when (orientation) {
            0 -> {
                child?.canScrollHorizontally(direction) ?: false // Horizontal orientation
            }
            1 -> {
                child?.canScrollVertically(direction) ?: false // Vertical orientation
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    private fun handleTouchEvent(e: MotionEvent) {

        val parentRecyclerView = parentRecyclerView
        val parentLayoutManager = parentRecyclerView?.layoutManager
        // Nothing happens unless the ancestor uses a LinearLayoutManager or a subclass of it.
        if (parentLayoutManager !is LinearLayoutManager) { return }

        val parentOrientation = parentLayoutManager.orientation

        // If the child cannot scroll either way along the parent's axis, events are left alone and
        // the parent intercepts as usual.
        if (canScrollInDirection(parentOrientation, -1f) || canScrollInDirection(parentOrientation, 1f)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = e.x
                    lastTouchY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - lastTouchX
                    val dy = e.y - lastTouchY

                    val isHorizontalScroll = (parentOrientation == LinearLayoutManager.HORIZONTAL)
                    // Movement along the parent's axis is halved. Example, horizontal parent: dx
                    // 30 and dy 20 give 15 and 20, so with a slop of 16 the vertical test wins and
                    // the gesture is released.
                    val scaledDx = Math.abs(dx) * if (isHorizontalScroll) 0.5f else 1f
                    val scaledDy = Math.abs(dy) * if (isHorizontalScroll) 1f else 0.5f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // A gesture that is mostly across the parent's axis is released to the
                        // ancestors.
                        if (isHorizontalScroll == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Along the axis, the child keeps the gesture only while it can still
                            // scroll that way; otherwise the parent takes over.
                            if (canScrollInDirection(parentOrientation,
                                    if (isHorizontalScroll) { dx} else { dy }
                                )
                            ) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
                else -> {}
            }
        } else {
            return
        }

    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // Always defers to the default result; the call above only changes the parent's permission
        // to intercept.
        return super.onInterceptTouchEvent(e)
    }
}

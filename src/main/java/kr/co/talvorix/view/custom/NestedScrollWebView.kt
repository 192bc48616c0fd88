/*
 * Wraps a WebView so that vertical drags are shared with a nested scrolling parent and an
 * enclosing ViewPager2 does not take swipes meant for the page. onAttachedToWindow looks up the
 * nearest ViewPager2 ancestor. ACTION_DOWN turns off its user input and starts a vertical nested
 * scroll; input returns in onOverScrolled when scrollY equals the value seen at touch down, or on
 * detach. onTouchEvent works on a copy of each event shifted by nestedOffsetY, and the
 * NestedScrollingChild methods all forward to childHelper.
 */
package kr.co.talvorix.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class NestedScrollWebView(context: Context?, attrs: AttributeSet? = null) : WebView(context!!, attrs), NestedScrollingChild {

    var scrollListener: OnScrollChangedListener? = null

    var pager: ViewPager2? = null

    /**
     * Out arrays reused on each move; given the argument order in onTouchEvent, scrollOffset
     * receives the parent's consumed distances and scrollConsumed the window offset.
     */
    private val scrollOffset = IntArray(2) { 0 }
    private val scrollConsumed = IntArray(2) { 0 }

    /**
     * lastScrollY is scrollY after the previous move; initialScrollY copies it at touch down for
     * the comparison in onOverScrolled.
     */
    private var lastScrollY = 0
    private var initialScrollY = 0

    /**
     * Total distance the parent has shifted this view during the current gesture, reset at
     * ACTION_DOWN.
     */
    private var nestedOffsetY = 0
    private var lastX = 0
    private var lastY = 0
    private var horizontalSwipe = false
    private var touchSlop: Int = ViewConfiguration.get(this.context).scaledTouchSlop

    private val hasHorizontalScroll get() = canScrollHorizontally(1) || canScrollHorizontally(-1)
    private var childHelper = NestedScrollingChildHelper(this)

    /**
     * Must stay below childHelper's declaration, since the setter writes through childHelper and
     * initializers run in order.
     */
    init {
        isNestedScrollingEnabled = true
    }

    // 상위 뷰를 따라 올라가며 ViewPager2를 찾음
    private fun findPager(target: View?): ViewPager2? {
        // Checks the direct parent: a ViewPager2 is returned, a null parent or one that is not a
        // View ends with null, and any other View parent is searched in turn.
        var pager: ViewPager2? = null
        var parentView: View? = null
        target?.run {
            if (parent is ViewPager2 || parent == null) {
                pager = parent as? ViewPager2
            } else {
                parentView = parent as? View
                pager = parentView?.run {
                    findPager(parentView)
                }
            }
        }
        return pager
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onAttachedToWindow() {
        // Re-resolved on each attach and cleared on detach, so pager always comes from the current
        // parent chain.
        pager = findPager(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Restores swiping so a touch that disabled it cannot leave the pager locked after this
        // view leaves the window.
        pager?.isUserInputEnabled = true
        pager = null
        super.onDetachedFromWindow()
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Overscroll at the same scrollY as when the touch began means the page did not move
        // vertically, so swiping goes back to the pager.
        if (this.initialScrollY == scrollY) {
            pager?.isUserInputEnabled = true
        }
    }


    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        scrollListener?.onScrollChanged(this, left, top, oldLeft, oldTop)
    }


    override fun onTouchEvent( ev: MotionEvent?): Boolean {
        // A copy, so offsetting leaves the caller's event untouched; it is recycled after
        // super.onTouchEvent.
        var event = MotionEvent.obtain(ev)
        val action = event.actionMasked
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
                pager?.isUserInputEnabled = false
                horizontalSwipe = false
                initialScrollY = lastScrollY
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaX: Int = lastX - x
                var deltaY: Int = lastY - y
                // Horizontal movement counts half: with touchSlop 8, a 12 px sideways drag scores
                // 6 and is ignored, while 20 px scores 10 and passes.
                val pointerSlopX = abs(deltaX) * .5f
                val pointerSlopY = abs(deltaY) * 1f
                if (pointerSlopX > touchSlop || pointerSlopY > touchSlop) {
                    // A vertical drag always blocks parent interception; a horizontal one blocks
                    // it only if the page scrolls sideways, and marks the gesture horizontal
                    // either way.
                    if (abs(deltaY) > abs(deltaX)) {
                        requestDisallowInterceptTouchEvent(true)
                    } else {
                        if (hasHorizontalScroll) {
                            requestDisallowInterceptTouchEvent(true)
                        }
                        horizontalSwipe = true
                    }
                }

                // Nested dispatch is skipped during a horizontal swipe while scrollY has not
                // changed since the last move.
                if (!(lastScrollY == scrollY && horizontalSwipe)) {
                    if (dispatchNestedPreScroll( 0, deltaY,  scrollOffset,  scrollConsumed)) {
                        // The parent's consumed part leaves deltaY, and the copy is shifted by the
                        // window offset so the next delta is measured from the moved position.
                        deltaY -= scrollOffset[1]
                        event.offsetLocation( 0f,  scrollConsumed[1].toFloat())
                        nestedOffsetY += scrollConsumed[1]
                    }
                    lastY = y - scrollConsumed[1]

                    val oldY = scrollY
                    // Scroll stops at 0: at scrollY 30 with deltaY -50, scrolledY is -30 and the
                    // remaining -20 is offered to the parent as unconsumed.
                    val newScrollY = Math.max(0, oldY + deltaY)
                    val scrolledY = newScrollY - oldY

                    if (dispatchNestedScroll( 0, scrolledY,  0, deltaY - scrolledY, scrollConsumed)) {
                        lastY -= scrollConsumed[1]
                        event.offsetLocation(0f, scrollConsumed[1].toFloat())
                        nestedOffsetY += scrollConsumed[1]
                    }
                }
                lastScrollY = scrollY
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                requestDisallowInterceptTouchEvent(false)
            }
            // Pager input is not restored here; that happens in onOverScrolled or on detach.
            MotionEvent.ACTION_UP -> {
                stopNestedScroll()
                requestDisallowInterceptTouchEvent(false)
            }
        }
        val handled = super.onTouchEvent(event)
        event.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    /**
     * Receives every scroll change from onScrollChanged, with the new and old positions.
     */
    interface OnScrollChangedListener {
        fun onScrollChanged(webView: WebView?, dx: Int, dy: Int, oldX: Int, oldY: Int)
    }

}

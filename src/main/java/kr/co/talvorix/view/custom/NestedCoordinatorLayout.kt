/*
 * Lets a CoordinatorLayout take part in nested scrolling both ways. As a parent it receives its
 * children's scroll steps, and as a child it forwards them to its own nested-scrolling ancestor.
 * Each step is offered first to this layout's own behaviors through the super call. The remainder
 * is dispatched upward through a NestedScrollingChildHelper, and both shares are summed into the
 * caller's consumed array. Starting or stopping a child's scroll starts or stops the upward scroll
 * of the same type.
 */
package kr.co.talvorix.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A CoordinatorLayout that also passes the nested scrolls of its children on to its own parent, so
 * a screen's coordinator inside the main one still moves the behaviors of the outer layout (the
 * bottom navigation).
 */
class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs), NestedScrollingChild3 {

    /**
     * Holds which ancestor accepted each scroll type. Nested scrolling is switched on here because
     * calls to setNestedScrollingEnabled during construction arrive while this field is still null
     * and are ignored.
     */
    private val childHelper = NestedScrollingChildHelper(this).apply { isNestedScrollingEnabled = true }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Started before the super call so it runs even when this layout's own behaviors accept.
        // The result is true if either side accepts, so the child keeps sending steps when only
        // the outer layout needs them.
        val outer = startNestedScroll(axes, type)
        return super.onStartNestedScroll(child, target, axes, type) || outer
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Own behaviors take their share first and only the rest goes up. With dy = 30, a behavior
        // taking 10 and the ancestor taking 15, the ancestor is offered 20 and consumed[1] becomes
        // 25.
        val own = IntArray(2)
        super.onNestedPreScroll(target, dx, dy, own, type)
        val outer = IntArray(2)
        dispatchNestedPreScroll(dx - own[0], dy - own[1], outer, null, type)
        consumed[0] = own[0] + outer[0]
        consumed[1] = own[1] + outer[1]
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray,
    ) {
        val own = IntArray(2)
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, own)
        // What own behaviors took is moved from unconsumed to consumed before the upward dispatch.
        // With dyUnconsumed = 40 and 10 taken here, the ancestor sees 10 more consumed and 30
        // unconsumed; its share lands in consumed before the 10 is added.
        dispatchNestedScroll(dxConsumed + own[0], dyConsumed + own[1], dxUnconsumed - own[0], dyUnconsumed - own[1], null, type, consumed)
        consumed[0] += own[0]
        consumed[1] += own[1]
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Releases the upward scroll of the same type once this layout's own behaviors have been
        // stopped.
        stopNestedScroll(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Called from the View constructor, before childHelper exists.
        @Suppress("UNNECESSARY_SAFE_CALL", "SENSELESS_COMPARISON")
        if (childHelper != null) childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    /**
     * Overloads without a type argument use TYPE_TOUCH.
     */
    override fun startNestedScroll(axes: Int): Boolean = startNestedScroll(axes, ViewCompat.TYPE_TOUCH)

    override fun startNestedScroll(axes: Int, type: Int): Boolean = childHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll() = stopNestedScroll(ViewCompat.TYPE_TOUCH)

    override fun stopNestedScroll(type: Int) = childHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(): Boolean = hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)

    override fun hasNestedScrollingParent(type: Int): Boolean = childHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray,
    ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int,
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?,
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}

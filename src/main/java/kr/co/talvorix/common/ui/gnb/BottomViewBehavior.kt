/*
 * A CoordinatorLayout behavior that slides the attached view down out of sight and back in
 * response to vertical nested scrolling. While a touch scroll runs, onNestedPreScroll moves the
 * view with the drag, either scaled to a measured header height or directly by dy.
 * onStopNestedScroll then snaps it fully in or out, and onNestedScroll starts a full slide when
 * scrolling reaches the content edge. Both go through slide, which animates translationY with one
 * reused ValueAnimator and updates offset. scrollTriggered blocks drag tracking and snapping after
 * an edge-triggered slide until the next touch scroll starts, and setEnabled switches everything
 * off.
 */
package kr.co.talvorix.common.ui.gnb

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import kotlin.math.max
import kotlin.math.min

class BottomViewBehavior @JvmOverloads constructor(
    var header: View? = null,
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Set only by setHeaderView; while it stays UNDEFINED and a header is present,
     * onNestedPreScroll does no tracking.
     */
    private var headerHeight = UNDEFINED
    /**
     * Accumulated header scroll distance, kept within 0..headerHeight by clampOffset and reset by
     * slide.
     */
    private var offset = 0
    private var snapEnabled = true
    private var fadeAnimator: ValueAnimator? = null
    private var scrollTriggered = false
    private var enabled = true
    private var nestedScrollType = UNDEFINED

    constructor(context: Context, attrs: AttributeSet) : this(null, context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        if (!enabled) return false
        return when (axes) {
            ViewCompat.SCROLL_AXIS_VERTICAL -> {
                // Only a new touch scroll clears the flag, so a following fling does not cancel an
                // edge-triggered slide animation.
                if (type == ViewCompat.TYPE_TOUCH) scrollTriggered = false

                if (!scrollTriggered) {
                    fadeAnimator?.cancel()
                }

                nestedScrollType = type

                true
            }
            else -> false
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (scrollTriggered || !enabled) return

        val newY = if (header != null) {
            // 헤더가 있는 경우 wrapping 해주는 container에 적용된 animation을 참조한다.
            if (headerHeight == UNDEFINED) return
            // Example: headerHeight 100, child height 60, offset 40 and dy 30 give offset 70 and
            // newY (70*60)/100 = 42 with integer division.
            offset = clampOffset(dy)
            ((offset * child.height) / headerHeight).toFloat()
        } else {
            // 그 외의 경우 해당 뷰에 대해 animation을 적용한다.
            max(0f, min(child.height.toFloat(), child.translationY + dy))
        }

        // Only a fully pushed-out position becomes INVISIBLE; any partial position stays visible.
        child.visibility =
            if (newY < child.height) View.VISIBLE
            else View.INVISIBLE
        child.translationY = newY
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        // Snaps after a scroll that started as touch, or when a non-touch (fling) scroll stops.
        if (
            !scrollTriggered &&
            snapEnabled &&
            enabled &&
            (nestedScrollType == ViewCompat.TYPE_TOUCH || type == ViewCompat.TYPE_NON_TOUCH)
        ) {
            val y = child.translationY
            // Example with height 60: translationY 30 hides, 29 shows, and 0 is left alone.
            if (y >= child.height * 0.5f) {
                slide(child, false, true)
            } else if (y != 0f) {
                slide(child, true, true)
            }
        }
    }

    private fun clampOffset(y: Int): Int {
        return (offset + y).coerceIn(0, headerHeight)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (!enabled) return

        if (dyConsumed == 0) {
            // Nothing consumed means the content is at its edge; each branch also requires
            // translationY to match, e.g. height 60 and dyUnconsumed -10 needs translationY 50 to
            // show.
            if (dyUnconsumed > 0 && child.translationY.toInt() == dyUnconsumed) { // 스크롤 다운
                scrollTriggered = true
                slide(child, false, true)
            } else if (dyUnconsumed < 0 && child.translationY.toInt() == child.height + dyUnconsumed) { // 스크롤 업
                scrollTriggered = true
                slide(child, true, true)
            }
        }
    }

    /**
     * 스크롤 액션에 의한 뷰 조작을 비활성화하거나 활성화 합니다.
     * */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * 헤더 뷰를 지정하고 그 높이를 측정합니다.
     */
    fun setHeaderView(headerView: View?) {
        // measure(0, 0) uses unspecified specs, so headerHeight is the header's unconstrained
        // height; null clears header but keeps the old height.
        header = headerView?.apply {
            measure(0, 0)
            headerHeight = measuredHeight
        }
    }

    fun slide(child: View?, toShow: Boolean, animate: Boolean) {
        child ?: return

        if (!enabled) return

        if (toShow) {
            child.visibility = View.VISIBLE
        }

        val translation = if (toShow) 0f else child.height.toFloat()

        // Already at the target: only hiding needs a visibility change, and offset is left as it
        // was.
        if (child.translationY == translation) {
            if (!toShow) {
                child.visibility = View.INVISIBLE
            }
            return
        }

        if (animate) {
            // Created once and reused; its update listener keeps the child given on this first
            // call.
            if (fadeAnimator == null) {
                fadeAnimator = ValueAnimator().apply {
                    interpolator = DecelerateInterpolator()
                    duration = 150L
                    addUpdateListener {
                        updateTranslation(child, this@BottomViewBehavior, it)
                    }
                }
            }
            fadeAnimator?.setFloatValues(child.translationY, translation)
            // Dropping old listeners keeps a single end listener; cancel then restarts from the
            // current translationY.
            fadeAnimator?.removeAllListeners()
            fadeAnimator?.addListener(HideOnAnimationEndListener(child))
            fadeAnimator?.cancel()
            fadeAnimator?.start()
        } else {
            if (!toShow) {
                child.visibility = View.INVISIBLE
            }
            child.translationY = translation
        }

        offset = if (toShow) 0 else headerHeight
    }

    /**
     * Hides the view only when an animation ends away from 0, i.e. after a hide slide;
     * cancellation changes nothing.
     */
    class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) {
            if (view.translationY != 0f) {
                view.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
    }

    companion object {
        private const val UNDEFINED = -1

        private fun updateTranslation(view: View, bottomViewBehavior: BottomViewBehavior, animator: ValueAnimator) {
            // Disabling the behavior mid-animation pins each frame at the full height, fully out
            // of sight.
            view.translationY = if (bottomViewBehavior.enabled) animator.animatedValue as Float else view.height.toFloat()
        }
    }

}

/*
 * Helpers for ViewPager2: finding a page's fragment, a fake-drag bounce hint, a parallax
 * transformer, and animated page scrolling. The fake-drag helpers turn a ValueAnimator's running
 * value into increments for fakeDragBy, tracking the last value. They call beginFakeDrag before
 * the first drag and endFakeDrag after the last.
 */
package kr.co.talvorix.etc.extension

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

fun Fragment.findPageFragment(position: Int): Fragment? {
    // This matches the "f" + itemId tag that FragmentStateAdapter gives its fragments. It finds a
    // page only when item ids equal positions, as they do with the default getItemId, and returns
    // null when that page has no fragment.
    return childFragmentManager.findFragmentByTag("f$position")
}

fun ViewPager2.playFakeDragBounce(
    distance: Float = 0.2f,
    duration: Long
) {
    var lastValue = 0f

    // The outward half moves a fraction of the pager width: with width 1000 and distance 0.2, it
    // drags 200 px out, then back.
    ValueAnimator.ofFloat(0f, width * distance).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            // fakeDragBy takes an increment, not a total, so each update passes only the change
            // since the last value.
            fakeDragBy(-(value - lastValue))
            lastValue = value
        }
        addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                // The return half starts where lastValue stopped (width × distance), so its
                // increments bring the total drag back to zero.
                ValueAnimator.ofFloat(width * distance, 0f).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        fakeDragBy(-(value - lastValue))
                        lastValue = value
                    }
                    addListener(object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationStart(animation: android.animation.Animator) {}
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            endFakeDrag()
                        }

                        override fun onAnimationCancel(animation: android.animation.Animator) {}
                        override fun onAnimationRepeat(animation: android.animation.Animator) {}
                    })
                    interpolator = AccelerateDecelerateInterpolator()
                    // Each half takes half the duration: 600 ms gives 300 ms out and 300 ms back.
                    this.duration = duration / 2
                }.start()
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        interpolator = AccelerateDecelerateInterpolator()
        this.duration = duration / 2
    }.start()
}

fun ViewPager2.setParallaxTransformer(factor: Float) {
    setPageTransformer { page, position ->
        page.scrollX = if (position <= -1f || position >= 1f) {
            0
        } else {
            (factor * page.width * position).toInt()
        }
    }
}

/**
 * Slides to the next page by dragging [itemWidth] pixels over [duration]; when a fake drag can't start (the user is
 * dragging), it jumps to [actualPosition] with the pager's own animation.
 */
fun ViewPager2.animatePageScroll(
    actualPosition: Int,
    duration: Long,
    itemWidth: Int,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {},
) {
    // A non-positive width, as for a step back or an unlaid pager, falls back to setCurrentItem.
    // onStart and onEnd run only on the animated path; the fallback calls neither.
    if (itemWidth <= 0 || !beginFakeDrag()) {
        setCurrentItem(actualPosition, true)
        return
    }
    var lastValue = 0
    ValueAnimator.ofInt(0, itemWidth).apply {
        addUpdateListener {
            val value = it.animatedValue as Int
            // Increments are skipped once the fake drag is no longer active, and endFakeDrag is
            // likewise called only while it still is.
            if (isFakeDragging) fakeDragBy(-(value - lastValue).toFloat())
            lastValue = value
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) = onStart()

            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (isFakeDragging) endFakeDrag()
                onEnd()
            }
        })
        interpolator = AccelerateDecelerateInterpolator()
        // The whole itemWidth is covered in one animation of the full duration, not split into
        // halves like the bounce.
        this.duration = duration
    }.start()
}

/**
 * Slides from the current page to [position] over [duration] ms (a banner's auto slide); a step back or a pager
 * that isn't laid out jumps with the pager's own animation.
 */
fun ViewPager2.scrollToPage(position: Int, duration: Long) =
    animatePageScroll(position, duration, width * (position - currentItem))

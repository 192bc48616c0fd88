/*
 * Fades one attached view in or out by animating its alpha over 350 ms, while listeners set
 * visibility: FadeInListener makes it VISIBLE when the animation starts, FadeOutListener sets GONE
 * when it ends or is cancelled. attachFadeController must be called first; until then both fade
 * calls return without effect. HeaderScrollListener reads scrollOffset and isHidden from here to
 * pick a fade.
 */
package kr.co.talvorix.common.ui.gnb

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class FadeViewController : FadeController {

    var view: View? = null
        private set

    var scrollOffset = 0
        private set

    private var animated = true

    var isHidden = false
        private set

    fun attachFadeController(view: View) {
        this.view = view
    }

    fun hideWithFade() {

        val target = view ?: return
        // A GONE view counts as hidden and is not faded again; an INVISIBLE view still runs the
        // fade-out.
        if (target.visibility == View.GONE) {
            return
        }

        if (animated) {
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
            animator.addListener(FadeOutListener(target, target))
            animator.duration = 350
            animator.start()
        } else {
            target.visibility = View.GONE
        }

    }

    fun showWithFade() {

        val target = view ?: return
        // Only VISIBLE counts as shown, so a GONE or INVISIBLE view fades in from alpha 0.
        if (target.visibility == View.VISIBLE) {
            return
        }

        if (animated) {
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
            animator.addListener(FadeInListener(startView = target, cancelView = target))
            animator.duration = 350
            animator.start()
        } else {
            target.visibility = View.VISIBLE
        }
    }

    class FadeOutListener(
        private val endView: View,
        private val cancelView: View,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            endView.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {
            // A cancelled fade-out still ends GONE rather than left partly transparent.
            cancelView.visibility = View.GONE
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    }

    class FadeInListener(
        private val cancelView: View,
        private val startView: View,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            startView.visibility = View.VISIBLE

        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
            cancelView.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    }


}

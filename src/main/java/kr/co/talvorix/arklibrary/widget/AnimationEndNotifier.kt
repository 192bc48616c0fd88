package kr.co.talvorix.arklibrary.widget

import android.animation.Animator

/**
 * 애니메이션 등 completion callback dispatch 목적으로 사용한다.
 */
class AnimationEndNotifier : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing.
    }

    /**
     * Also called after onAnimationCancel, so a cancel still dispatches onEnd.
     */
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing.
    }

    override fun onAnimationStart(animation: Animator) {
        // do nothing.
    }

    /**
     * Must be assigned before the end callback, or it throws UninitializedPropertyAccessException.
     */
    lateinit var onEnd: () -> Unit
}

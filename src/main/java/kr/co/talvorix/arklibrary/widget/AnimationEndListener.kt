/*
 * Animator listener that ignores start, repeat and cancel and calls the lateinit onEnd when the
 * animation ends, so onEnd must be set before attaching it.
 */
package kr.co.talvorix.arklibrary.widget

import android.animation.Animator

/**
 * 애니메이션이 종료 된 시점에대한 콜백이 필요할 때 사용합니다.
 */
class AnimationEndListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

    lateinit var onEnd: () -> Unit
}

/*
 * Builds chained view animations. Two extensions install a single end or repeat callback on an
 * Animation, and the sequencing helper uses the end callback to start each following animation.
 * The scale helper turns an array of AnimationData into ScaleAnimations, each starting where the
 * previous one stopped, and hands them to that sequencing helper.
 */
package kr.co.talvorix.etc.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * 애니메이션 리스너 셋
 */
fun Animation.setOnAnimationEnd(action: () -> Unit) {
    // An Animation keeps one listener, so this replaces any listener set before, including one set
    // by setOnAnimationRepeat.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            action()
        }

        override fun onAnimationRepeat(animation: Animation?) {}

    })
}

fun Animation.setOnAnimationRepeat(action: () -> Unit) {
    // This also replaces the single listener, so an end callback set earlier stops firing.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {
            action()
        }

    })
}

fun View.startAnimationSequence(vararg animations: Animation) {
    if (animations.isEmpty()) return
    // The loop stops one short of the end, so the last animation's listener is left as it was.
    // With three animations, the end of 0 starts 1 and the end of 1 starts 2.
    for (i in 0 until animations.size - 1) {
        animations[i].setOnAnimationEnd {
            this.startAnimation(animations[i + 1])
        }
    }
    // Only the first animation is started here; each later one starts from the previous one's end
    // callback.
    this.startAnimation(animations[0])
}

fun View.playScaleSequence(
    startX: Float,
    startY: Float,
    animationData: Array<AnimationData>,
    pivotX: Float = 0.5f,
    pivotY: Float = 0.5f
) {
    if (animationData.isEmpty()) return

    // Each step scales from the previous target. With start 1 and steps (2, 2) then (0.5, 0.5),
    // the view goes 1 → 2, then 2 → 0.5.
    var currentFromX = startX
    var currentFromY = startY
    val animationList = mutableListOf<Animation>()

    for (data in animationData) {
        val scaleAnim = ScaleAnimation(
            currentFromX,
            data.toX,
            currentFromY,
            data.toY,
            Animation.RELATIVE_TO_SELF,
            pivotX,
            Animation.RELATIVE_TO_SELF,
            pivotY
        ).apply {
            duration = data.duration
            // Keeps the end scale after each step, including the last, so the view does not snap
            // back to its unscaled size between steps.
            fillAfter = true
        }
        
        animationList.add(scaleAnim)
        currentFromX = data.toX
        currentFromY = data.toY
    }
    this.startAnimationSequence(*animationList.toTypedArray())
}

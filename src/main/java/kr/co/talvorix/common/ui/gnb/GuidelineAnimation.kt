/*
 * Animates a ConstraintLayout Guideline from start to end pixels over the given duration (200 ms
 * by default), moving either its begin or its end offset, and optionally runs a hook after each
 * frame's update.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.Guideline

class GuidelineAnimation(
    private val target: Guideline,
    private val start: Int,
    private val end: Int,
    private val direction: Edge,
    durationTime: Long = 200L,
    private val concurrentExecution: (() -> Unit)? = null,
) : Animation() {

    enum class Edge {
        BEGIN, END
    }

    init {
        duration = durationTime
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        when(direction) {
            Edge.BEGIN -> {
                // Interpolates by interpolatedTime and truncates to Int: start 0, end 300,
                // interpolatedTime 0.5 gives 150; start 300, end 0 runs the same path in reverse.
                target.setGuidelineBegin((start + (end - start) * interpolatedTime).toInt())
            }
            Edge.END -> {
                target.setGuidelineEnd((start + (end - start) * interpolatedTime).toInt())
            }
        }

        // runs on every animation frame.
        concurrentExecution?.invoke()
    }
}

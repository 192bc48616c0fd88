/*
 * Caps a fling's starting velocity and then runs a decay animation. Each frame's change in value
 * is passed to scrollBy. The velocity left when the animation stops is returned.
 */
package kr.co.talvorix.arklibrary.util.compose

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class SpeedLimitedFlingBehavior(
    private val decayAnimationSpec: DecayAnimationSpec<Float>
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // Clamp the fling velocity to +/-24000 before running the decay
        val limitedInitialVelocity =
            if (initialVelocity > 0) {
                // For example, 30000 becomes 24000; zero takes the other branch, where max(0,
                // -24000) keeps it 0.
                min(initialVelocity, 24000f)
            } else {
                max(initialVelocity, -24000f)
            }

        // At 1 px/s or less in magnitude no animation runs, and the clamped velocity is returned
        // as unconsumed.
        return if (abs(limitedInitialVelocity) > 1f) {
            var velocityLeft = limitedInitialVelocity
            var lastValue = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = limitedInitialVelocity
            )
                .apply {
                    animateDecay(decayAnimationSpec) {
                        // value is the total offset since the fling began at 0, so subtracting
                        // lastValue gives only this frame's step.
                        val delta = value - lastValue
                        val consumed = scrollBy(delta)
                        lastValue = value
                        velocityLeft = this.velocity
                        // When scrollBy takes over half a pixel less than asked, the scrollable
                        // could not move the full step. The decay then stops, and velocityLeft
                        // keeps the velocity of that frame.
                        if (abs(delta - consumed) > 0.5f) cancelAnimation()
                    }
                }
            // This velocity is handed back to the caller as unconsumed; after a decay that runs to
            // its end it is close to zero.
            velocityLeft
        } else limitedInitialVelocity
    }
}

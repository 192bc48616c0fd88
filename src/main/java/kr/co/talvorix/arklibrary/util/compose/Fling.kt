/*
 * Gives composables a remembered SpeedLimitedFlingBehavior built on the platform spline decay,
 * which is rebuilt only when that decay spec changes.
 */
package kr.co.talvorix.arklibrary.util.compose

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberSpeedLimitedFlingBehavior(): FlingBehavior {
    val flingSpec = rememberSplineBasedDecay<Float>()
    return remember(flingSpec) {
        SpeedLimitedFlingBehavior(flingSpec)
    }
}

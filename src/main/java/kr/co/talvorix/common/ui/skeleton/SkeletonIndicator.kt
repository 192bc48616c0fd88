/*
 * Draws a Compose skeleton placeholder: a gray full-size box with a shimmer image that slides
 * across it forever, and a full-width image chosen by the skeleton type drawn on top. A null type
 * renders nothing. The slide position is animated in pixels and converted back to dp for the
 * offset modifier.
 */
package kr.co.talvorix.common.ui.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kr.co.talvorix.R
import kr.co.talvorix.etc.extension.compose.getToDp
import theme2.AppColors
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth

@Composable
fun SkeletonIndicator(skeletonType: SkeletonType?) {
    // Returns before anything is remembered, so a null type draws nothing and starts no animation.
    if (skeletonType === null) return

    val infiniteTransition = rememberInfiniteTransition()
    // Moves the shimmer's x position from minus its own 386 dp width, fully off the left edge, to
    // the screen width, past the right edge, over 750 ms, restarting each cycle; the 250 ms delay
    // applies before the first cycle.
    val topOffset = infiniteTransition.animateFloat(
        initialValue = -386.dpToPxCeil().toFloat(),
        targetValue = getScreenWidth().toFloat(),
        animationSpec = infiniteRepeatable(
            tween(750, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(250, StartOffsetType.Delay),
        )
    )

    // Keyed on the type, so the drawable id is recomputed only when the type changes.
    val bottomImageId = remember(skeletonType) {
        when(skeletonType) {
            SkeletonType.A -> R.drawable.skeletonTypeA
            SkeletonType.B -> R.drawable.skeletonTypeB
            SkeletonType.C -> R.drawable.skeletonTypeC
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.getGray22()),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            modifier = Modifier
                .width(386.dp)
                .offset(x = topOffset.value.getToDp()),
            painter = painterResource(R.drawable.skeletonShimmer),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // Declared after the shimmer, so the Box draws it on top, top-aligned and cropped to fill
        // the width.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(bottomImageId),
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )
    }
}

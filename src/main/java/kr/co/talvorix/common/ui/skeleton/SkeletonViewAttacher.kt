/*
 * Attaches a View-based skeleton overlay to a ViewGroup: it inflates a two-image layout into the
 * root, shows the type's drawable in the left image and slides the right image across the screen.
 * The fields hold state from attach until detach. Attach is ignored while a binding exists, so
 * detach must run before attaching again. With a header, setup waits for the header's layout so
 * the overlay can sit below it.
 */
package kr.co.talvorix.common.ui.skeleton

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.databinding.TwoImageBinding
import kr.co.talvorix.etc.extension.runOnGlobalLayout
import kr.co.talvorix.etc.extension.scaleMatrixToScreenWidth
import kr.co.talvorix.etc.extension.setOnAnimationRepeat

internal class SkeletonViewAttacher : SkeletonAttacher {
    /**
     * Non-null only while a skeleton is attached; it blocks re-entry and lets deferred callbacks
     * stop after detach.
     */
    private var binding: TwoImageBinding? = null
    private var rootView: ViewGroup? = null
    private var headerView: View? = null
    private var bottomView: View? = null

    override fun attachSkeletonView(
        skeletonType: SkeletonType,
        rootViewGroup: ViewGroup,
        headerView: View?,
        bottomView: View?,
    ) {
        // A repeated attach without detach is ignored, even for a different type.
        if (binding != null) return

        binding = TwoImageBinding.inflate(LayoutInflater.from(rootViewGroup.context), rootViewGroup, true)
        rootView = rootViewGroup
        this.headerView = headerView
        this.bottomView = bottomView

        if (null != headerView) {
            // The overlay offset needs the header's measured height, so setup waits for its
            // layout.
            headerView.runOnGlobalLayout { applySkeleton(skeletonType = skeletonType) }
        }
        else {
            applySkeleton(skeletonType = skeletonType)
        }

    }

    fun detach() {
        // Removes the inflated container from its root; clearing the fields afterwards lets a
        // later attach proceed.
        binding?.let { rootView?.removeView(it.container) }

        binding = null
        rootView = null
        headerView = null
        bottomView = null
    }

    private fun applySkeleton(skeletonType: SkeletonType) {
        // A layout callback can fire after detach; the null binding then stops the work.
        val skeletonBinding = binding ?: return
        val drawable = getSkeletonDrawable(skeletonBinding.container.context, skeletonType)

        // Pushes the overlay down by the header height, e.g. a 120 px header gives translationY
        // 120; without a header it stays at 0.
        skeletonBinding.container.translationY = headerView?.measuredHeight?.toFloat() ?: 0f
        skeletonBinding.leftImage.setImageDrawable(drawable)
        skeletonBinding.leftImage.scaleMatrixToScreenWidth()

        skeletonBinding.container.runOnGlobalLayout { startSlideAnimation() }
        // Brings the bottom view to the front of its parent so it is drawn after siblings such as
        // the overlay added last.
        bottomView?.bringToFront()
    }

    private fun startSlideAnimation() {
        val skeletonBinding = binding ?: return
        // The slide starts fully off the left edge and ends past the right edge. It relies on
        // the shimmer image (rightImage) being measured, which is why it runs after layout.
        val startX = -skeletonBinding.rightImage.measuredWidth.toFloat()
        val endX = getScreenWidth().toFloat()

        // Example: a 300 px shimmer on a 1080 px screen slides from x -300 to 1080 in each 750 ms
        // cycle.
        TranslateAnimation(startX, endX, 0f, 0f).apply {
            duration = 750
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            fillAfter = true

            // Every repeat after the first waits a short delay before sliding again
            setOnAnimationRepeat {
                this@apply.startOffset = 250
            }
        }.let {
            skeletonBinding.rightImage.startAnimation(it)
        }
    }

    private fun getSkeletonDrawable(context: Context, skeletonType: SkeletonType): Drawable? {
        return when (skeletonType) {
            SkeletonType.A -> ContextCompat.getDrawable(context, R.drawable.skeletonTypeA)
            SkeletonType.B -> ContextCompat.getDrawable(context, R.drawable.skeletonTypeB)
            SkeletonType.C -> ContextCompat.getDrawable(context, R.drawable.skeletonTypeC)
        }
    }
}

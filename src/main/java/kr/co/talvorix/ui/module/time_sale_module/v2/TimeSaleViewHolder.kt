/*
 * Binds a time-sale item to a thumbnail layout and animates its discount badge. bindItem pushes
 * the item into the data binding and wires the click area to landing navigation, which also runs
 * the injected onClick. observeLifecycle hides the badge. A caller later invokes showAnimated to
 * reveal it with a scale pulse and a 200 ms fade of two overlay views. resetAlpha makes the badge
 * transparent again.
 */
package kr.co.talvorix.ui.module.time_sale_module.v2

import android.animation.ValueAnimator
import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.landingClick
import kr.co.talvorix.databinding.ThumbnailBindingBase
import kr.co.talvorix.etc.extension.AnimationData
import kr.co.talvorix.etc.extension.playScaleSequence
import app.module.data.TimeSaleItemV2Data

class TimeSaleViewHolder(
    private val binding: ThumbnailBindingBase,
    private val listener: UiEventListener,
    private val onClick: () -> Unit,
) : ArkViewHolder<TimeSaleItemV2Data>(binding.root) {

    fun resetAlpha() {
        binding.discountView.alpha = 0f
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        binding.discountView.visibility = View.INVISIBLE
    }

    fun showAnimated() {
        // The rate is compared as a string, so only exactly "0" skips the reveal; "0.0" or an
        // empty rate still shows the badge.
        if (item.discountRate != "0") {
            binding.discountView.visibility = View.VISIBLE
            // Alpha is restored here because resetAlpha may have left it at 0.
            binding.discountView.alpha = 1f
            applyStyle()
            startFadeAnimation()
        }
    }

    private fun applyStyle() {
        // Pulse from 0: 1.2 at 166 ms, 0.9 at 332 ms, 1.0 at 498 ms (the compose module's keyframes).
        binding.discountView.playScaleSequence(
            0f,
            0f,
            arrayOf(
                AnimationData(1.2f, 1.2f, 166),
                AnimationData(0.9f, 0.9f, 166),
                AnimationData(1.0f, 1.0f, 166),
            )
        )
    }

    private fun startFadeAnimation() {
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        valueAnimator.duration = 200
        // Each frame gives both fade overlays the same alpha, moving from transparent to opaque.
        valueAnimator.addUpdateListener { updateAlpha(it) }
        valueAnimator.start()
    }

    private fun updateAlpha(it: ValueAnimator) {
        binding.primaryFadeView.alpha = (it.animatedValue as Float)
        binding.secondaryFadeView.alpha = (it.animatedValue as Float)
    }

    override fun bindItem(item: TimeSaleItemV2Data) {
        binding.thumbnailData = item
        binding.clickArea.landingClick(
            listener = listener,
            url = item.landingUrl,
            uiEventData = item,
            amplitudeInfo = item.amplitudeInfo,
            trackingInfo = item.trackingInfo
        ) {
            onClick.invoke()
        }
        // Applies the new thumbnailData immediately rather than on the next frame.
        binding.executePendingBindings()
    }

}

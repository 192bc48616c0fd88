/*
 * Binds one color filter chip: it stores the model in the data binding, recolors the chip
 * background from the model's selected or deselected style, and sends clicks with the model's
 * tracking data to the shared listener. setColor reads binding.item, so bindItem must assign the
 * item before calling it.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeilInt
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.setOnClickEvent
import kr.co.talvorix.data.module.FilterTitleModel
import kr.co.talvorix.databinding.ImageTextBinding6

class ColorFilterViewHolder(
    private val binding: ImageTextBinding6,
    private val listener: UiEventListener,
) : ArkViewHolder<FilterTitleModel>(binding.root) {
    /**
     * Walks the root background from the ripple to the content layer to the color shape, mutating
     * each level so the recolor changes only this view's drawable and not state shared with other
     * views inflated from the same resource; a background of any other structure fails the casts.
     */
    private fun setColor(binding: ImageTextBinding6) {
        val rippleDrawable = binding.root.background.mutate() as RippleDrawable
        val layerDrawable = rippleDrawable.findDrawableByLayerId(R.id.content_layer).mutate() as LayerDrawable
        val drawable = layerDrawable.findDrawableByLayerId(R.id.color_shape).mutate() as GradientDrawable
        binding.item?.run {
            // When the chosen style object is null, the parser receives null for that color.
            val bgColor = if (isSelected) selected?.bgColor else deselected?.bgColor
            val borderColor = if (isSelected) selected?.borderColor else deselected?.borderColor
            drawable.setColor(ColorParser.parseColor(bgColor))
            // The stroke is 1dp, rounded up to whole pixels.
            drawable.setStroke(1.dpToPxCeilInt(), ColorParser.parseColor(borderColor))
        }
    }

    override fun bindItem(item: FilterTitleModel) {
        binding.item = item
        setColor(binding)
        binding.root.setOnClickEvent(listener, item, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        // Applies the bound item at once instead of on the next frame, so the view matches this
        // item as soon as binding returns.
        binding.executePendingBindings()
    }
}

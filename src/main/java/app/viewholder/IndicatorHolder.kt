/*
 * Paints an indicator dot: the content view gets a bordered background whose color is the active
 * or inactive hex string, chosen by IndicatorData.isSelected.
 */
package app.viewholder

import android.graphics.Color
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.setBorderedBackground
import kr.co.talvorix.databinding.SingleViewBinding

/***
 * 인디케이터 홀더
 */
class IndicatorHolder internal constructor(private val binding: SingleViewBinding) :
    ArkViewHolder<IndicatorData>(binding.root) {

    override fun bindItem(data: IndicatorData) {
        // Color.parseColor throws IllegalArgumentException if the chosen string is not a valid
        // color.
        val color = if (data.isSelected) {
            Color.parseColor(data.activeColor)
        } else {
            Color.parseColor(data.inactiveColor)
        }

        binding.content.setBorderedBackground(
            bgColor = color
        )

        binding.executePendingBindings()
    }
}

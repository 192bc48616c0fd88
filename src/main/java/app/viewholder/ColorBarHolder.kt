/*
 * Turns a VerticalMarginData into a colored spacer: the placeholder view takes the item's line
 * height and background color.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Color
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.databinding.PlaceholderBinding

/** 배경색이 입혀진 플레이스 홀더  */

class ColorBarHolder  internal constructor(private val binding: PlaceholderBinding) : ArkViewHolder<VerticalMarginData>(binding.root) {

    override fun bindItem(data: VerticalMarginData) {
        // lineHeight is in dp and is converted to whole pixels, then written into the view's
        // existing layout params rather than new ones.
        binding.placeholderView.layoutParams.height = data.lineHeight.dpToPxInt()
        // Color.parseColor throws IllegalArgumentException if backgroundColor is not a valid color
        // string.
        binding.placeholderView.setViewBackgroundColor(Color.parseColor(data.backgroundColor))

        binding.executePendingBindings()
    }
}

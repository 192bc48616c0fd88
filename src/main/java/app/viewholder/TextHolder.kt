/*
 * Renders a BadgeItem as a text badge with the item's text, background and border colors and a 1
 * dp stroke; unlike StyledTextHolder it passes no corner radius, so applyBackgroundStyle uses its
 * own default.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Color
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.applyBackgroundStyle
import kr.co.talvorix.data.module.BadgeItem
import kr.co.talvorix.databinding.TextItemBinding

class TextHolder internal constructor(private val binding: TextItemBinding) : ArkViewHolder<BadgeItem>(binding.root) {
    override fun bindItem(item: BadgeItem) {
        binding.textView.text = item.title
        binding.textView.setTextColor(Color.parseColor(item.textColor))
        binding.textView.applyBackgroundStyle(
            bgColorHex = item.bgColor,
            strokeWidth = 1.dpToPxInt(),
            strokeColorHex = item.borderColor
        )
        binding.executePendingBindings()
    }
}

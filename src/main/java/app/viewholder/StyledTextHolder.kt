/*
 * Renders a BadgeItem as a text badge using the item's own text, background and border colors as
 * given, with a 1 dp stroke and a 3 dp corner radius.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeilFloat
import kr.co.talvorix.arklibrary.util.extentions.dpToPxFloat
import android.graphics.Color
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.widget.applyBackgroundStyle
import kr.co.talvorix.data.module.BadgeItem
import kr.co.talvorix.databinding.ViewTextBinding

class StyledTextHolder internal constructor(private val binding: ViewTextBinding) :
    ArkViewHolder<BadgeItem>(binding.root) {
    override fun bindItem(item: BadgeItem) {
        binding.textView.text = item.title
        // textColor must be a valid color string, since no default is substituted and
        // Color.parseColor throws IllegalArgumentException otherwise.
        binding.textView.setTextColor(Color.parseColor(item.textColor))
        binding.textView.applyBackgroundStyle(
            bgColorHex = item.bgColor,
            strokeWidth = dpToPxCeil(1),
            strokeColorHex = item.borderColor,
            radius = 3.0f.dpToPxCeilFloat()
        )
        binding.executePendingBindings()
    }

}

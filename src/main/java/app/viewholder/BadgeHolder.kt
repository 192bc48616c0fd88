/*
 * Binds an ItemTag to one text view as a badge: empty colors are filled with defaults, then the
 * text color is parsed and the background is drawn with a 1 dp outline and the corner radius given
 * at construction.
 */
package app.viewholder

import android.graphics.Color
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.widget.applyBackgroundStyle
import kr.co.talvorix.data.module.ItemTag
import kr.co.talvorix.databinding.TitleTextBinding

/** 스타일드 텍스트 홀더  */
class BadgeHolder internal constructor(private val binding: TitleTextBinding, private val radius: Float) :
    ArkViewHolder<ItemTag>(binding.root) {
    override fun bindItem(item: ItemTag) {
        binding.textView.text = item.title

        // An empty text color falls back by title: the literal "쿠폰" gets #f52644, and any other
        // title gets #888888.
        val textColor = when {
            item.textColor.isEmpty() -> {
                if (item.title == "쿠폰") "#f52644" else "#888888"
            }
            else -> {
                item.textColor
            }
        }

        val bgColor = if (item.bgColor.isEmpty()) "#ffffff" else item.bgColor
        // A null or empty border color makes the outline reuse the resolved text color, so it
        // matches the text.
        val borderColor = if (item.borderColor.isNullOrEmpty()) textColor else item.borderColor

        binding.textView.setTextColor(Color.parseColor(textColor))
        binding.textView.applyBackgroundStyle(
            bgColorHex = bgColor,
            strokeWidth = dpToPxCeil(1),
            strokeColorHex = borderColor,
            radius = radius
        )
        binding.executePendingBindings()
    }
}

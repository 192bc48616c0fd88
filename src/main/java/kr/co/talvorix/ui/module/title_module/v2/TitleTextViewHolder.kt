/*
 * Renders a list of title segments as one line of styled text. bindItem walks the items in order
 * and colors each segment when its color is a valid hex string. It joins the segments with single
 * spaces and assigns the result to the text view.
 */
package kr.co.talvorix.ui.module.title_module.v2

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.isHexColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ItemContentBinding
import app.module.data.TitleModuleT2Data

class TitleTextViewHolder(
    private val binding: ItemContentBinding,
    private val listener: UiEventListener
) : ArkViewHolder<TitleModuleT2Data>(binding.root) {

    override fun bindItem(item: TitleModuleT2Data) {
        var spannable: CharSequence = ""

        item.items.forEach {
            val text = SpannableString(it.title)

            if (it.color.isNotEmpty() && it.color.isHexColor()) {

                // Three-digit shorthand is expanded by doubling each digit, so "#f0a" becomes
                // "ff00aa", because Color.parseColor needs six or eight digits.
                val color =
                    if (it.color.replace("#", "").length == 3)
                        it.color
                            .replace("#", "")
                            .toCharArray()
                            .joinToString(
                                separator = "",
                                transform = { char -> char.toString().repeat(2) }
                            )
                    else it.color.replace("#", "")

                // The color span covers the whole segment, and the exclusive flags keep it from
                // spreading to neighbouring segments.
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#$color")),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // A space is inserted only after text has accumulated, so an empty first title gives
            // the next segment no leading space.
            spannable =
                if (spannable.isEmpty()) {
                    text
                } else {
                    TextUtils.concat(spannable, " ", text)
                }
        }

        binding.textView.text = spannable
        binding.executePendingBindings()
    }
}

/*
 * Fills the no-result block: a title whose leading bold part gets a fixed color, a body line, an
 * optional clear-filter action, an icon loaded from a URL and optional vertical padding. Only the
 * subtitle takes clicks, and only when the model asks for the clear-filter button.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.updatePadding
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.setOnClickEvent
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.databinding.TextImageBinding

class ColoredTextViewHolder(
    private val binding: TextImageBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<SRPNoResultModel>(binding.root) {
    override fun bindItem(item: SRPNoResultModel) {
        val textColor = Color.parseColor("#222222")
        // length counts only the boldTitle characters, so the color span covers just that prefix;
        // with a null or empty boldTitle it stays 0 and the span is empty.
        var length = 0
        var titleText = ""
        item.boldTitle?.let {
            if (it.isNotEmpty()) {
                titleText += it
                length = it.length
            }
        }
        item.title?.let {
            if (it.isNotEmpty()) {
                titleText += it
            }
        }

        val builder = SpannableStringBuilder(titleText).apply {
            // For boldTitle "Shoes" and title " not found" the text is "Shoes not found", and
            // indexes 0 to 5 get the color.
            setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.countText.text = builder
        binding.titleText.text = item.body
        if (item.hasClearFilterButton) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.setOnClickEvent(listener, item, trackingInfo = null)
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        binding.iconImage.loadImage(item.iconUrl)
        item.verticalPadding?.let {
            // Top and bottom get the same value in pixels; when verticalPadding is null the root
            // keeps the padding it already has.
            binding.root.updatePadding(top = it.toInt().dpToPxInt(), bottom = it.toInt().dpToPxInt())
        }

        binding.executePendingBindings()
    }
}

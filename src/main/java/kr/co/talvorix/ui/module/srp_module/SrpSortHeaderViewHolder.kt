/*
 * Binds one sort option label: its text and style come from isSelected, and tapping the container
 * sends the whole model to the listener through trackDataClick.
 */
package kr.co.talvorix.ui.module.srp_module

import android.graphics.Color
import android.graphics.Typeface
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackDataClick
import kr.co.talvorix.data.module.SRPItemListHeaderSortModel
import kr.co.talvorix.databinding.FrameContainerBinding

/**
 * One sort option of the search result header; the selected one is bold on a grey background.
 */
class SrpSortHeaderViewHolder(
    private val binding: FrameContainerBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<SRPItemListHeaderSortModel>(binding.root) {

    override fun bindItem(item: SRPItemListHeaderSortModel) {
        binding.run {
            label.text = item.title

            // Both branches set text colour, typeface and background, so a recycled holder never
            // keeps the previous option's look.
            if (item.isSelected) {
                label.setTextColor(Color.parseColor("#222222"))
                // Passing the label's own typeface with BOLD keeps its family and makes it bold.
                label.setTypeface(
                    label.typeface,
                    Typeface.BOLD
                )
                container.setViewBackgroundColor(Color.parseColor("#f5f5f5"))
            } else {
                label.setTextColor(Color.parseColor("#888888"))
                // A normal variant is built first because setTypeface with style NORMAL uses the
                // given typeface unchanged, so a bold one left from an earlier bind would stay
                // bold.
                label.setTypeface(
                    Typeface.create(label.typeface, Typeface.NORMAL),
                    Typeface.NORMAL
                )
                container.setViewBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            container.trackDataClick(
                listener = listener,
                data = item,
            )

            executePendingBindings()
        }


    }
}

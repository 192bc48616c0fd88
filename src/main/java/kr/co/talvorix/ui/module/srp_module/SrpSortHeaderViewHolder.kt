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
 * The view passed up is null, and binding and listener are lateinit. Both must be assigned before
 * bindItem, or it throws UninitializedPropertyAccessException.
 */
class SrpSortHeaderViewHolder protected constructor() :
    ArkViewHolder<SRPItemListHeaderSortModel>(null) {

    private lateinit var binding: FrameContainerBinding

    private lateinit var listener: UiEventListener

    override fun bindItem(item: SRPItemListHeaderSortModel) {
        binding.run {
            label.text = item.title

            // Each branch sets text color, style and background. A recycled header therefore never
            // keeps the previous item's selected look.
            if (item.isSelected) {
                label.setTextColor(Color.parseColor("#222222"))
                // Passing the label's current typeface keeps its family and changes only the
                // style.
                label.setTypeface(
                    label.typeface,
                    Typeface.BOLD
                )
                container.setViewBackgroundColor(color = Color.parseColor("#f5f5f5"))
            } else {
                label.setTextColor(Color.parseColor("#888888"))
                label.setTypeface(
                    label.typeface,
                    Typeface.NORMAL
                )
                container.setViewBackgroundColor(color = Color.parseColor("#FFFFFF"))
            }

            container.trackDataClick(
                listener = listener,
                data = item,
            )

            executePendingBindings()
        }


    }
}

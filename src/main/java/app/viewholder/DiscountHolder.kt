/*
 * Binds a JalriNiaItem through the data binding, shows its discount rate as a percentage caption
 * and hands the item's landing URL and tracking data to trackItemClick on the whole row.
 */
package app.viewholder

import android.text.SpannableString
import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.JalriNiaItem
import kr.co.talvorix.databinding.ModuleInfoBinding

class DiscountHolder internal constructor(private val binding: ModuleInfoBinding, private val listener: UiEventListener) :
    ArkViewHolder<JalriNiaItem>(binding.root) {
    override fun bindItem(item: JalriNiaItem) {
        binding.setModule(item)

        // Only the exact string "0" hides the caption; any other value is shown with a percent
        // sign appended, so "20" displays as "20%".
        if (item.discountRate != "0") {
            binding.caption.visibility = View.VISIBLE
            val discountContent = SpannableString(item.discountRate + "%")
            binding.caption.text = discountContent
        } else {
            binding.caption.visibility = View.GONE
        }

        itemView.trackItemClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)

        binding.executePendingBindings()
    }
}

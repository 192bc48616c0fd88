/*
 * Shows a header title and, only when a non-empty description exists, a tooltip button that
 * displays that description.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.databinding.TooltipButtonBinding

class TooltipTextViewHolder(private val binding: TooltipButtonBinding) :
    ArkViewHolder<SRPItemHeaderModel>(binding.root) {

    override fun bindItem(item: SRPItemHeaderModel) {
        binding.textView.text = item.title

        // A null description counts as empty, so both null and an empty string hide the button.
        if (item.description?.isNotEmpty() == true) {
            binding.tooltipButton.tooltipText = item.description
            binding.tooltipButton.visibility = View.VISIBLE
        } else {
            binding.tooltipButton.visibility = View.GONE
            binding.constraintLayout.setOnClickListener(null)
        }
        binding.executePendingBindings()
    }
}

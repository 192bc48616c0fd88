/*
 * Renders a spacer row of item.height pixels that can also show a divider line. When the divider
 * is shown, the row grows by one dp so the line does not take space from the gap.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.view.View
import android.widget.LinearLayout
import filter.EmptyViewItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.databinding.ContainerBinding

class DividerViewHolder(
    private val binding: ContainerBinding,
) : ArkViewHolder<EmptyViewItem>(binding.root) {

    override fun bindItem(item: EmptyViewItem) {
        // Sets visibility on each bind, because a recycled holder may still have the divider from
        // an earlier item.
        binding.divider.visibility = if (item.isShowDividerLine) View.VISIBLE else View.GONE

        val height = when (item.isShowDividerLine) {
            // Example: if item.height is 40 and 1.dpToPx() returns 3, the container is set to 43
            // pixels tall.
            true -> item.height + 1.dpToPx()
            false -> item.height
        }

        // Replaces the container's layout params with full width and the computed height.
        binding.container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        )

        binding.executePendingBindings()
    }
}

/*
 * Binds a filter section title and replaces the root's layout params on each bind. The new params
 * are full width and wrap the height, with item.height as the top margin and no other margins.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.widget.LinearLayout
import android.view.ViewGroup
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.databinding.FilterOptionBinding
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalTitleItem

class SectionHeaderViewHolder(
    private val binding: FilterOptionBinding,
) : ArkViewHolder<NormalTitleItem>(binding.root) {

    override fun bindItem(item: NormalTitleItem) {
        binding.setFilterOption(item)
        binding.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // setMargins takes pixels, so item.height is used exactly as given, while the bottom
            // value 0.dpToPx is simply 0.
            setMargins(
                0,
                item.height,
                0,
                0.dpToPx,
            )
        }
        binding.executePendingBindings()
    }
}

/*
 * Binds a divider row by resizing, indenting and coloring the content view inside a slot layout.
 */
package kr.co.talvorix.ui.sort_bottom_sheet.view_holder

import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ColorParser
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.databinding.ViewSlotBinding

class DividerLineViewHolder(
        private val binding: ViewSlotBinding
) : ArkViewHolder<DividerLineData>(binding.root) {

    override fun bindItem(item: DividerLineData) {
        // The cast assumes content's parent is a ConstraintLayout and throws ClassCastException
        // otherwise.
        val params = binding.content.layoutParams as ConstraintLayout.LayoutParams
        params.height = item.height
        params.leftMargin = item.leftMargin
        params.rightMargin = item.rightMargin

        // Assigning the params back requests a new layout, which changing their fields alone does
        // not.
        binding.content.layoutParams = params
        binding.content.setViewBackgroundColor(ColorParser.parseColor(item.color))
    }


}

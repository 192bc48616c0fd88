/*
 * Draws one tab title with its selected or unselected look. Taps go through the click tracking
 * helper to the callback the parent supplies, together with the holder's current adapter position.
 */
package kr.co.talvorix.ui.module.tab_module

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.data.module.v2.TabTitleData
import kr.co.talvorix.databinding.ConstraintTextBinding3

class TabTitleViewHolder(
    private val binding: ConstraintTextBinding3,
    private val listener: UiEventListener,
    private val onItemSelected: ((TabTitleData, absoluteAdapterPosition: Int) -> Unit)?,
) : ArkViewHolder<TabTitleData>(binding.root) {

    /**
     * Starts from the unselected colour and font and swaps both when selected; the indicator view
     * is shown only for the selected tab and is GONE otherwise, so it takes no space.
     */
    private fun updateSelection(selected: Boolean) {
        var textColor = ContextCompat.getColor(context, R.color.tabTextUnselected)
        var typeFace = ResourcesCompat.getFont(context, R.font.fontUnselected)

        if (selected) {
            textColor =
                ContextCompat.getColor(context, R.color.tabTextSelected)
            typeFace = ResourcesCompat.getFont(context, R.font.fontSelected)
        }
        binding.textView.setTextColor(textColor)
        binding.textView.typeface = typeFace
        binding.view.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun bindItem(item: TabTitleData) {
        binding.textView.text = item.title

        updateSelection(item.isSelected)
        // The tap callback is set on every bind, so it refers to the item currently bound; a null
        // onItemSelected leaves only the tracking.
        binding.constraintLayout.trackItemSelect(
            listener = listener,
            item = item,
            trackingData = item.trackingInfo,
            amplitudeData = item.amplitudeInfo
        ) {
            onItemSelected?.invoke(item, absoluteAdapterPosition)
        }
        binding.executePendingBindings()
    }
}

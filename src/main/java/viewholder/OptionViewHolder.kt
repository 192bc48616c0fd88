/*
 * Binds a HotDealInfoData row. When it has sort options, countText shows the flagged option's
 * title, and tapping it opens a list dialog of option titles. Picking an index updates the label
 * and reports a ModulePositionsData holding that index, the tapped view and the current item to
 * the listener, if there is one.
 */
package viewholder

import android.view.View
import android.widget.TextView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.HotDealInfoData
import kr.co.talvorix.databinding.CountItemBinding

/**
 * 카운트 item_model의 holder
 */
class OptionViewHolder(
    private val binding: CountItemBinding,
    private val listener: UiEventListener?
) : ArkViewHolder<HotDealInfoData>(binding.root) {

    override fun bindItem(item: HotDealInfoData) {
        binding.setData(item.item)
        if (!item.item.sortOption.isNullOrEmpty()) {
            bindOptions()
        }
        binding.executePendingBindings()
    }

    private fun bindOptions() {
        val options = item.item.sortOption.map { it.title }
        var selectedPosition = 0
        for (optionsData in item.item.sortOption) {
            if (optionsData.isFlag) {
                // The flagged option's id is used as a list index, so it must equal that option's
                // position; with no flag, index 0 is shown.
                selectedPosition = optionsData.id
                break
            }
        }
        binding.countText.text = item.item.sortOption[selectedPosition].title
        // Rebuilt on every bind that has options, so the click uses the titles of the item just
        // bound.
        binding.countText.setOnClickListener { v ->
            showOptionsDialog(binding.countText, options, this, v)
        }
    }

    companion object {
        private fun showOptionsDialog(
            view: TextView,
            options: List<String>,
            holder: OptionViewHolder,
            v: View
        ) {
            ActivityAlertDialogBuilder(view.context)
                .setItems(options.toTypedArray()) { _, i -> handleDialogOptionClick(holder, v, i) }
                .show()
        }

        private fun handleDialogOptionClick(
            holder: OptionViewHolder,
            v: View,
            i: Int
        ) {
            // The dialog index is applied directly to sortOption, matching the order of the titles
            // passed to setItems.
            holder.onOptionSelected(v, i, holder.item.item.sortOption[i].title)
        }
    }

    /**
     * Updates the label locally before notifying the listener, so the text changes even when the
     * listener is null.
     */
    private fun onOptionSelected(view: View, optionPosition: Int, title: String?) {
        binding.countText.text = title
        listener?.onPositions(
            ModulePositionsData(
                optionPosition,
                view,
                item
            )
        )
    }
}

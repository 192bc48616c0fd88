/*
 * Binds one exhibition image row by giving the data binding layout the item and the shared view
 * model.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateLayoutParams
import app.event.EventExhibitionItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.ImageEventBinding

@StabilityInferred(parameters = 0)
class ExhibitionAllViewHolder(
    private val binding: ImageEventBinding,
    private val viewModel: ExhibitionAllViewModel
)
    : ArkViewHolder<EventExhibitionItem>(binding.root) {

    override fun bindItem(item: EventExhibitionItem) {
        binding.item = item
        binding.viewModel = viewModel
        // Sets the image height directly from item.heightInDp for each item.
        // executePendingBindings then applies the bindings at once, so a recycled row does not
        // show the previous item's data.
        binding.imageView.updateLayoutParams {
            height = item.heightInDp
        }
        binding.executePendingBindings()
    }
}

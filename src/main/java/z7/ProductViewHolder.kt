/*
 * Renders a CornerData item in a data-bound header row: it sets the binding model, attaches
 * tracked click handling to the whole row, then applies the bindings at once.
 */
package z7

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.data.module.CornerData
import kr.co.talvorix.databinding.PostHeaderBinding

class ProductViewHolder(
    private val binding: PostHeaderBinding,
    private val listener: UiEventListener
) : ArkViewHolder<CornerData>(binding.root) {
    override fun bindItem(item: CornerData) {
        binding.setModel(item)

        itemView.trackClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )

        // Applies the bound values now rather than on the next frame, so a recycled row doesn't
        // keep showing the previous item's values meanwhile.
        binding.executePendingBindings()
    }
}

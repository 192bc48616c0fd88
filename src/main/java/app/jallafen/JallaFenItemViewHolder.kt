/*
 * Binds one JallaFenItem into an ImageTextBinding7 row for the inner list of
 * JallaFenSectionViewHolder. A click on the row root goes to the shared UiEventListener with the
 * item's landing URL and tracking data, and the bindings are then applied at once.
 */
package app.jallafen

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.JallaFenItem
import kr.co.talvorix.databinding.ImageTextBinding7

class JallaFenItemViewHolder(
    private val binding: ImageTextBinding7,
    private val listener: UiEventListener
) : ArkViewHolder<JallaFenItem>(binding.root) {

    override fun bindItem(item: JallaFenItem) {
        binding.setItem(item)

        binding.root.trackItemClick(
            listener,
            item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo
        )

        binding.executePendingBindings()
    }
}

/*
 * Draws one cell of the brand pick grid. bindItem pushes the item into the data binding and makes
 * the whole cell record a click for the item's landing URL. attachScrollState then sizes the image
 * as a square from the screen width and the column count handed in by the parent grid holder.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateLayoutParams
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackImageItemClick
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageItemBinding

@StabilityInferred(parameters = 0)
class BrandPickImageViewHolder(
    private val binding: ImageItemBinding,
    private val listener: UiEventListener,
    private val spanCount: Int,
) : ArkViewHolder<ImageUrlAndLadingUrlItem>(binding.root) {
    override fun bindItem(item: ImageUrlAndLadingUrlItem) {
        binding.setItem(item)
        // The tracker sits on itemView, so a tap anywhere in the cell counts, not only on the
        // image.
        itemView.trackImageItemClick(
            listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo,
        )
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.image.run {
            // Square cell: screen width minus side margins, split across the grid columns
            run {
                (getScreenWidth() - 32.dpToPxInt()).div(spanCount).let { width ->
                    updateLayoutParams {
                        // Worked example: a 1080px screen at 3x density has 32dp = 96px, so (1080
                        // − 96) / 3 = 328px for both sides. Integer division drops any remainder.
                        this.width = width
                        this.height = width
                    }
                }
            }
        }
    }
}

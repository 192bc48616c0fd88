/*
 * Binds a SimpleItemData card: the item goes to the binding, a click on the whole card is tracked
 * through the optional listener, and pending bindings run at once. On attach, the root layout's
 * width is set from widthType.
 */
package app.ui.holder

import androidx.core.view.updateLayoutParams
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ConstraintCardBinding
import app.module.data.SimpleItemData

class ThreeColumnViewHolder(
    private val binding: ConstraintCardBinding,
    private val listener: UiEventListener? = null,
    private val widthType: ColumnWidth = ColumnWidth.ThreeColumnItem()
) : ArkViewHolder<SimpleItemData>(binding.root) {

    override fun bindItem(item: SimpleItemData) {
        binding.setItem(item)
        itemView.trackItemClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        // A width of zero or less leaves the layout's own width untouched.
        if (widthType.width > 0) {
            binding.rootLayout.updateLayoutParams {
                width = widthType.width
            }
        }
    }

    sealed class ColumnWidth(
        val width: Int
    ) {
        /**
         * The default is computed per instance; with a 1080 px screen and 48 dp converting to 144
         * px, (1080 − 144) / 3 gives 312 px per card.
         */
        data class ThreeColumnItem(
            val w: Int = ((getScreenWidth() - dpToPx(48)) / 3).toInt()
        ) : ColumnWidth(w)
    }
}

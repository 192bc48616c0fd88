/*
 * Binds a product module's header and click tracking, then rebuilds its tag badges inside a
 * FlowLayout on every bind. Each tag gets a freshly inflated BadgeHolder with fixed 3dp layout
 * params.
 */
package kr.co.talvorix.ui.module.hotdeal_product_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeilFloat
import kr.co.talvorix.arklibrary.util.extentions.dpToPxFloat
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import app.viewholder.BadgeHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClickWithListener
import kr.co.talvorix.databinding.FlowTagBinding
import kr.co.talvorix.databinding.TitleTextBinding
import app.module.data.HotDealProductModuleData

class ProductTagViewHolder(
    private val binding: FlowTagBinding,
    private val listener: UiEventListener
) : ArkViewHolder<HotDealProductModuleData>(binding.root) {

    override fun bindItem(item: HotDealProductModuleData) {
        binding.setViewModel(item)
        // With no landing URL, any click listener from an earlier bind is removed.
        item.landingUrl?.also {
            // Clicks are tracked with the landing URL, the whole module item and its tracking and
            // amplitude info.
            itemView.trackItemClickWithListener(listener, it, item, item.trackingInfo, item.amplitudeInfo)
        } ?: itemView.setOnClickListener(null)

        binding.flowLayout.apply {
            // Clearing first keeps a recycled holder from showing badges left over from its
            // previous item.
            removeAllViews()
            // A null tagList leaves the layout empty after the clear above.
            item.tagList?.forEach {
                // Inflating with attachToParent set to true adds each badge view straight into
                // flowLayout, so no separate addView call is needed.
                BadgeHolder(
                    TitleTextBinding.inflate(
                        LayoutInflater.from(this@ProductTagViewHolder.context),
                        binding.flowLayout,
                        true
                    ), 2f.dpToPxCeilFloat()
                ).apply {
                    // The layout params are set before bindItem, giving each badge 3dp by 3dp
                    // values.
                    itemView.layoutParams = FlowLayout.FlowLayoutParams(
                        3.dpToPxInt(),
                        3.dpToPxInt()
                    )
                }.bindItem(it)
            }
        }

        binding.executePendingBindings()
    }
}

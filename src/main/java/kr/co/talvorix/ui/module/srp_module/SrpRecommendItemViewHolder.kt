/*
 * Binds one recommended product card. It sets the model on the data binding, toggles the discount
 * label and loads the image with an error drawable as fallback. Click logging is attached to the
 * whole card only when the model carries an HTTP redirect link.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackTextClick
import kr.co.talvorix.data.module.RecoPickItemModel
import kr.co.talvorix.databinding.ProductInfoBinding

class SrpRecommendItemViewHolder(
    private val binding : ProductInfoBinding,
    private val listener : UiEventListener
) : ArkViewHolder<RecoPickItemModel>(binding.root) {
    override fun bindItem(item: RecoPickItemModel) {
        binding.productModel = item
        // GONE rather than INVISIBLE, so a hidden discount label takes up no space.
        binding.discountText.visibility = if (item.shouldShowDiscountRate) View.VISIBLE else View.GONE
        with(binding.imageView) {
            loadImage(
                item.image?.src,
                errorResId = R.drawable.errorImage
            )
            // Click logging is attached to the whole item only for a valid link
            itemView.setOnClickListener(null)
            // The listener was cleared first, so a recycled card never fires the previous item's
            // click. For example, a null or non-HTTP link leaves the card with no listener at all.
            item.clicklog_redirect_link?.let {
                if(it.isHttpUrl()) {
                    itemView.trackTextClick(
                        listener = listener,
                        clicklogLink = it,
                    )
                }
            }
        }
        binding.executePendingBindings()
    }
}

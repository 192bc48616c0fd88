/*
 * Binds a search header category title into a plain binding, outside any adapter: bind stores the
 * item, sets the title text and wires a tracked click to the item's landing URL.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.toSelectContentItem
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.SRPHeaderCategoryModel
import kr.co.talvorix.databinding.TitleCardBinding

class SrpItemPresenter(
    private val binding: TitleCardBinding,
    private val listener: UiEventListener,
) {
    /**
     * Set only by bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var item: SRPHeaderCategoryModel

    fun bind(item: SRPHeaderCategoryModel) {
        this.item = item
        binding.titleText.text = item.categoryName
        binding.rootLayout.trackItemClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = EventBundles.HeaderEvents.instance.clickHeaderTwo().toSelectContentItem(),
        )
    }
}

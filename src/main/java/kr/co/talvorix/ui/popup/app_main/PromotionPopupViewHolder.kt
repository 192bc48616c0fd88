/*
 * Binds a promotion popup item into the banner layout and makes the whole banner tappable. Each
 * tap logs tracking first, then hands the landing URL to the optional callback.
 */
package kr.co.talvorix.ui.popup.app_main

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.databinding.PromotionPopupBinding
import kr.co.talvorix.ui.home.data.PromotionPopupItem

/**
 * 홈 > 프로모션 팝업 배너 뷰홀더
 * */
class PromotionPopupViewHolder(
    private val binding: PromotionPopupBinding,
    private val onClick: ((landingUrl: String) -> Unit)?
) : ArkViewHolder<PromotionPopupItem>(binding.root) {
    override fun bindItem(item: PromotionPopupItem) {
        binding.setPopupItem(item)
        binding.root.setOnClickListener {
            TrackingManager.trackEvent {
                // The lambda yields null when the item has no tracking info.
                configureFirebaseLazy { item.trackingInfos?.clickContent }
            }

            onClick?.invoke(item.landingUrl)
        }
    }
}

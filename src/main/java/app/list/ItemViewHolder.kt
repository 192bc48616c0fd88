/*
 * Binds a BigItemData to an ItemSummaryBinding and attaches click tracking to the card root using
 * the item's landing URL and tracking data.
 */
package app.list

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.ItemSummaryBinding

import app.module.data.BigItemData

class ItemViewHolder(
  private val binding: ItemSummaryBinding,
  private val listener: UiEventListener,
)
  : ArkViewHolder<BigItemData>(binding.root) {

  /**
  아이템뷰홀더 바인딩
   */
  override fun bindItem(item: BigItemData) {
    binding.setViewModel(item)

    // Unlike DetailViewHolder, this call passes no item argument to trackLandingClick.
    binding.root.trackLandingClick(
      listener = listener,
      landingUrl = item.landingUrl,
      trackingData = item.trackingInfo,
      amplitudeData = item.amplitudeInfo,
    )

    binding.executePendingBindings()
  }
}

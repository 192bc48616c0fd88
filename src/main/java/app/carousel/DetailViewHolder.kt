package app.carousel

import android.view.View

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImageWithPlaceholder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.DetailCardBase

import app.module.data.SimpleItemData

/**
 * 내부 아이템 뷰홀더: 상품 카드 바인딩과 클릭 트래킹.
 */
class DetailViewHolder(
  private val binding: DetailCardBase,
  private val listener: UiEventListener,
)
  : ArkViewHolder<SimpleItemData>(binding.root) {

  /**
   * 아이템 데이터를 UI에 바인딩.
   * - 이미지 로딩/텍스트 바인딩
   * - 클릭 트래킹 연계
   * 할인율이나 정가가 "0"이면 해당 뷰를 숨깁니다.
   */
  override fun bindItem(item: SimpleItemData) {
    binding.apply {
      // UI 바인딩 갱신
      viewModel = item
      // This is a string comparison: only the exact text "0" hides the view; "0.0" or "00" do not.
      if(item.discountRate == "0") {
        discountRateView.visibility = View.GONE
      } else {
        discountRateView.visibility = View.VISIBLE
      }
      if(item.normalPrice == "0") {
        normalPriceView.visibility = View.GONE
      } else {
        normalPriceView.visibility = View.VISIBLE
      }
      imageView.loadImageWithPlaceholder(item.imageUrl, R.drawable.image_placeholder)
      // 랜딩 트래킹/클릭 이벤트
      root.trackLandingClick(
        listener = listener,
        landingUrl = item.landingUrl,
        item = item,
        trackingData = item.trackingInfo,
        amplitudeData = item.amplitudeInfo,
      )
      // Flushes the bindings now so the card shows this item before the next frame.
      executePendingBindings()
    }

  }
}

/*
 * Holds up to four badge views and fills them from two stored preference strings: the cart count
 * and a recent product image URL. attachBadgeViews stores the views, renders them once, then
 * listens on the app event bus for as long as the given owner lives. Each cart refresh event
 * re-reads the preferences and renders again. Every view write is null-safe, so the count LiveData
 * still updates when no views are attached.
 */
package kr.co.talvorix.common.ui.badge

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.widget.loadImage
import appevent.AppEvent
import appevent.EventBus

/**
 * [AppBadgeDataSource] 계약을 구현하는 위임 클래스.
 */
class AppBadgeDataSourceDelegate: AppBadgeDataSource {

    /**
     * Receives the raw stored string, including null or "0", before any visibility decision.
     */
    private val cartCountLiveData = MutableLiveData<String?>()
    override fun getBadgeData(): LiveData<String?> = cartCountLiveData

    /**
     * Kept as one instance so every attach registers the same observer object.
     */
    private val cartObserver = Observer<Event2<*>> { onRefreshEvent(it) }

    private var cartCountView: TextView? = null
    private var historyImageView: ImageView? = null
    private var productLayout: ViewGroup? = null
    private var productImageView: ImageView? = null

    /**
     * Only CartRefreshEvent content triggers a render; its payload is ignored and the stored
     * preferences are read instead.
     */
    private fun onRefreshEvent(event: Event2<*>) = with(event.getContent()) {
        if (this is AppEvent.CartRefreshEvent) {
            refreshBadges()
        }
    }

    /**
     * Drops the view references so the delegate no longer holds them once their screen is gone.
     */
    fun clearViews() {
        cartCountView = null
        historyImageView = null
        productLayout = null
        productImageView = null
    }

    /**
     * 저장된 장바구니 수와 최근 본 상품 URL로 배지 뷰를 갱신합니다.
     */
    fun refreshBadges() {
        val cartCount = MainApplication.instance.appPref.getString2("APP_REFRESH_INFO_CART_COUNT")
        val recentProductUrl = MainApplication.instance.appPref.getString2("APP_REFRESH_INFO_RECENT_PRODUCT_URL")

        cartCountLiveData.value = cartCount

        // A null, empty or "0" count hides the counter; "3", for example, shows it with the text
        // 3.
        cartCount?.takeIf {
            it.isNotEmpty() && it != "0"
        }?.let {
            cartCountView?.isVisible = true
            cartCountView?.text = cartCount
        } ?: run {
            cartCountView?.isVisible = false
        }

        // A null, empty or literal "empty" URL shows the history icon in place of the product
        // thumbnail.
        if (!recentProductUrl.isNullOrEmpty() && recentProductUrl != "empty") {
            historyImageView?.isVisible = false
            productLayout?.isVisible = true
            productImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            productImageView?.loadImage(
                imageUrl = recentProductUrl
            )
        } else {
            historyImageView?.isVisible = true
            productLayout?.isVisible = false
        }
    }

    override fun attachBadgeViews(
        lifecycleOwner: LifecycleOwner,
        cartCountView: TextView?,
        historyImageView: ImageView?,
        productLayout: ViewGroup?,
        productImageView: ImageView?,
    ) {
        this.cartCountView = cartCountView
        this.productLayout = productLayout
        this.historyImageView = historyImageView
        this.productImageView = productImageView

        // Renders straight away so the views show stored values without waiting for an event.
        refreshBadges()

        // Bound to lifecycleOwner, so events stop arriving once it is destroyed, but the stored
        // views stay until clearViews.
        EventBus.events().observe(
            lifecycleOwner,
            cartObserver
        )
    }
}

/*
 * Binds a banner row with an image, a description text and an optional landing link, and records a
 * Firebase brand-click event when the image is tapped. bindItem loads the image only when its URL
 * passes isHttpUrl and sets the title only when the description is non-empty. It then passes the
 * image to trackLandingClick with BannerClickTracker as the click callback. That callback runs a
 * chain of three nested singletons: the click asks TrackingManager to run TrackingParamsSetter,
 * which gives the hub a provider returning the third brand-click bundle.
 */
package kr.co.talvorix.ui.module.brand_tab_module

import android.os.Bundle
import android.view.View
import app.module.data.EmptyFavoriteBrandNameData
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.ImageTextBinding3

class BrandBannerViewHolder(
    private val binding: ImageTextBinding3,
    private val listener: UiEventListener
) : ArkViewHolder<EmptyFavoriteBrandNameData>(binding.root) {

    override fun bindItem(item: EmptyFavoriteBrandNameData) {
        binding.run {
            if (item.imageUrl != null && item.imageUrl.isHttpUrl()) {
                iconImage.loadImage(item.imageUrl)
            }

            if (!item.description.isNullOrEmpty()) {
                this.titleText.text = item.description
            }
            // With no landing URL, any click listener from an earlier bind is removed.
            if (item.landingUrl != null) {
                iconImage.trackLandingClick(listener, item.landingUrl, onViewClick = BannerClickTracker)
            } else {
                iconImage.setOnClickListener(null)
            }
            // Applies the pending data-binding changes now instead of on the next frame, so the
            // row is measured with its new content.
            executePendingBindings()
        }
    }

    // Sends the brand click event when the banner image is tapped
    private data object BannerClickTracker : (View) -> Unit {
        /**
         * As a data object it is one shared instance, so every bind passes the same callback and
         * no per-bind lambda is created.
         */
        override fun invoke(view: View) {
            TrackingManager
                .instance
                .trackEvent(TrackingParamsSetter)
        }

        private data object TrackingParamsSetter : (TrackingHub) -> Unit {
            override fun invoke(hub: TrackingHub) {
                hub.configureFirebase(
                    EmptyTrackingBundleProvider
                )
            }

            /**
             * Hands over a function rather than a bundle, so the bundle is read only when the hub
             * invokes it.
             */
            private data object EmptyTrackingBundleProvider : () -> Bundle? {
                override fun invoke(): Bundle? {
                    return EventBundles.BrandEvents.BrandClickEvents.instance.bundleThird
                }
            }
        }

    }
}

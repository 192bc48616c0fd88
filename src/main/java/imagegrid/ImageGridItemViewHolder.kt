/*
 * Binds one grid page into six fixed image views. Each view loads its image and gets a tracked
 * landing click for the matching entry. imageViewList is filled only in attachScrollState, so that
 * call must come before bindItem, or reading the lateinit list throws.
 */
package imagegrid

import android.widget.ImageView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.BadgeGridBinding
import app.module.data.GridImagePageData

internal class ImageGridItemViewHolder(
    private val binding: BadgeGridBinding,
    private val listener: UiEventListener
) : ArkViewHolder<GridImagePageData>(binding.root) {

    lateinit var imageViewList: List<ImageView>

    override fun bindItem(item: GridImagePageData) {
        // Views past the page's item count are skipped and keep what an earlier bind set; with 4
        // items, views 5 and 6 stay unchanged.
        imageViewList.forEachIndexed { index, imageView ->
            if (item.items.size > index) {
                imageView.loadImage(item.items[index].imageUrl)
                imageView.trackLandingClick(
                    listener = listener,
                    landingUrl = item.items[index].landingUrl,
                    trackingData = item.items[index].trackingInfo,
                    amplitudeData = item.items[index].amplitudeInfo,
                )
            }
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        imageViewList = with(binding) {
            mutableListOf(badgeImageView1, badgeImageView2, badgeImageView3, badgeImageView4, badgeImageView5, badgeImageView6)
        }
    }
}

/*
 * Fills a product search result card with its image, brand, name and prices, a row of badges, a
 * flow of tags, a like and review footer, and click tracking. bindItem is the only entry point. On
 * every call it rebuilds the badge and tag views and sets the visibility of each optional part, so
 * a recycled card never keeps the previous product's state. Badges are bound through TextHolder
 * and tags through BadgeHolder, and each is inflated straight into its container.
 */
package kr.co.talvorix.ui.module.srp_module

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import app.viewholder.BadgeHolder
import app.viewholder.TextHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.arklibrary.widget.loadImageWithPlaceholder
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClickLanding
import kr.co.talvorix.common.ui.listener.trackSimpleClick
import kr.co.talvorix.data.module.BadgeItem
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.databinding.MainLayoutBinding
import kr.co.talvorix.databinding.TextItemBinding
import kr.co.talvorix.databinding.TitleTextBinding
import kr.co.talvorix.etc.extension.formatNumberString

class ProductCardViewHolder(
    private val binding: MainLayoutBinding,
    private val listener: UiEventListener?
) : ArkViewHolder<SearchItem>(binding.root) {

    /**
     * Inflating with attachToRoot set to true adds the badge view to the container, so no
     * reference to the holder needs to be kept.
     */
    private fun addBadge(container: LinearLayout, badgeItem: BadgeItem) {
        val layoutInflater = LayoutInflater.from(container.context)
        val viewHolder = TextHolder(TextItemBinding.inflate(layoutInflater, container, true))
        viewHolder.bindItem(badgeItem)
    }

    override fun bindItem(item: SearchItem) {
        // Each card is half the screen width after 40 dp is taken off: on a 1080 px screen at 3x
        // density, that is (1080 - 120) / 2 = 480 px.
        val iconSize = (getScreenWidth() - dpToPx(40)) / 2
        binding.bannerLayout.layoutParams.width = iconSize
        binding.titleText.text = item.brandName
        binding.bannerTitle.text = item.name
        binding.priceText.text = item.price
        binding.bannerImage.loadImageWithPlaceholder(
            item.imageUrl,
            R.drawable.imagePlaceholder
        )
        binding.cardImage.loadImage(item.zoomIconUrl)
        // Old badges are cleared first because addBadge only appends, and a null badge list leaves
        // the row empty.
        binding.listContainer.removeAllViews()
        item.badgeList?.forEach { addBadge(binding.listContainer, it) }
        val tagImageUrl = item.tagImgUrl
        if (tagImageUrl.isNullOrEmpty()) {
            binding.headerImage.visibility = GONE
        } else {
            binding.headerImage.visibility = VISIBLE
            binding.headerImage.loadImage(tagImageUrl)
        }
        val discountRate = item.discountRate
        // A null, empty or "0" rate hides the discount, while "15" is shown as 15%.
        if (discountRate.isNullOrEmpty() || discountRate.toString() == "0") {
            binding.subtitleText.visibility = GONE
        } else {
            binding.subtitleText.visibility = VISIBLE
            binding.subtitleText.text = StringBuilder(discountRate).append("%").toString()
        }
        val originalPrice = item.originalPrice
        if (originalPrice.isNullOrEmpty() || originalPrice == "0") {
            binding.labelText.visibility = GONE
        } else {
            binding.labelText.visibility = VISIBLE
            val replaceOriginalPrice =
                if (originalPrice.contains(",")) originalPrice else originalPrice.formatNumberString()
            val spannableString = SpannableString(replaceOriginalPrice)
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, 0)
            binding.labelText.text = spannableString
        }
        // Tags are cleared for the same reason as badges, since each tag view is appended as it is
        // inflated.
        binding.tagFlowLayout.removeAllViews()
        item.tagList.forEach {
            val flowLayoutParams = FlowLayout.FlowLayoutParams(dpToPx(3), dpToPx(3))
            val viewHolder = BadgeHolder(
                TitleTextBinding.inflate(
                    LayoutInflater.from(context),
                    binding.tagFlowLayout,
                    true
                ), dpToPxCeil(2f)
            )
            viewHolder.itemView.layoutParams = flowLayoutParams
            viewHolder.bindItem(it)
        }
        // The footer row appears when either the like count or the review score is non-null and
        // not "0". An empty string counts as present here, unlike in the isNullOrEmpty checks
        // above.
        if ((item.likeCount != null && item.likeCount != "0") ||
            (item.reviewScore != null && item.reviewScore != "0")
        ) {
            binding.rootLayout.visibility = VISIBLE
            // Each half then hides on its own, so a product with reviews but no likes shows only
            // the review part.
            if (item.likeCount != null && item.likeCount != "0") {
                binding.footerLayout.visibility = VISIBLE
                binding.footerIcon.loadImage(item.likeImageUrl)
                binding.footerText.text = item.likeCount
            } else {
                binding.footerLayout.visibility = GONE
            }
            if (item.reviewScore != null && item.reviewScore != "0") {
                binding.headerLayout.visibility = VISIBLE
                binding.headerIcon.loadImage(item.reviewScoreImageUrl)
                binding.countText.text = item.reviewScore
            } else {
                binding.headerLayout.visibility = GONE
            }
        } else {
            binding.rootLayout.visibility = GONE
        }
        // Tapping the main layout reports a landing on item.landingUrl, while tapping the card
        // image sends a separate simple click.
        binding.bannerLayout.trackItemClickLanding(
            listener,
            item.landingUrl,
            item,
            item.trackingInfo,
            item.amplitudeInfo
        )
        binding.cardImage.trackSimpleClick(listener, item)
        // Runs pending binding work at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}

/*
 * Binds one brand ranking row. The item goes into the data binding first, and then the rank-change
 * type picks which of three views is visible: the change group with an arrow and a colored count,
 * the description text, or the divider. After that, a click handler is attached that passes the
 * item's tracking info, amplitude info and landing URL to the listener, and the pending bindings
 * are flushed.
 */
package app.ranking

import android.view.View
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.CardDetailBinding3
import app.module.data.RankingBrandData

class RankItemViewHolder(
    private val binding: CardDetailBinding3,
    private val listener: UiEventListener
) : ArkViewHolder<RankingBrandData>(binding.root) {

    override fun bindItem(item: RankingBrandData) {
        binding.setItem(item)

        // The type is compared ignoring case, so "up" and "Up" also match; any value that is not
        // UP, DOWN or NEW falls through to the last branch.
        if (item.rankChangeType.equals("UP", true)) {
            binding.imageRight.setImageDrawable(context.resolveDrawable(R.drawable.ic_rank_up))
            binding.countText.text = item.rankChange
            binding.countText.setTextColor(context.resolveColor(R.color.rank_up))
            binding.group.visibility = View.VISIBLE
            // Every branch sets all three visibilities, so a row that was bound before with
            // another type shows nothing left over.
            binding.descriptionText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else if (item.rankChangeType.equals("DOWN", true)) {
            binding.imageRight.setImageDrawable(context.resolveDrawable(R.drawable.ic_rank_down))
            binding.countText.text = item.rankChange
            binding.countText.setTextColor(context.resolveColor(R.color.rank_down))
            binding.group.visibility = View.VISIBLE
            binding.descriptionText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else if (item.rankChangeType.equals("NEW", true)) {
            // For NEW, no count or arrow is shown; the description text is shown in their place.
            binding.group.visibility = View.GONE
            binding.descriptionText.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
        } else {
            // Any unknown type shows only the divider.
            binding.group.visibility = View.GONE
            binding.descriptionText.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
        }

        binding.rootLayout.trackItemClick(listener = listener, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo, landingUrl = item.landingUrl)

        // Applies the setItem binding now instead of on the next frame, so the row already shows
        // its data when it is drawn.
        binding.executePendingBindings()
    }
}

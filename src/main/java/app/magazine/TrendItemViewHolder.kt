/*
 * Binds one magazine item card: it hands the item to the data binding, picks the background color
 * from the item's category and attaches a tracked click that carries its landing URL to the whole
 * card.
 */
package app.magazine

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.data.module.MagazineItem
import kr.co.talvorix.databinding.UserProfileBinding
import kr.co.talvorix.etc.extension.toLowerCaseLocale

class TrendItemViewHolder(
    private val binding: UserProfileBinding,
    private val listener: UiEventListener
): ArkViewHolder<MagazineItem>(binding.root) {

    override fun bindItem(item: MagazineItem) {
        binding.setUserModule(item)
        // The category is lowercased before the comparison, so "Trend" or "TREND" also get the
        // trend background and anything else gets the default.
        binding.root.setBackgroundColor(
            context.resolveColor(
                if (item.category.toLowerCaseLocale() == "trend") R.color.trendBackground else R.color.defaultBackground,
            ))
        itemView.trackClick(listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        binding.executePendingBindings()
    }
}

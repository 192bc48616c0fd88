/*
 * Shows a big banner as a circular ViewPager2 carousel that starts on a random page and advances
 * automatically. bindItem fills the adapter and jumps to a position deep inside the circular
 * range. The handler from createHandler moves one page forward on each message. The page-change
 * callback, registered on resume, resets the timer and updates the page-number text after every
 * selection, whether from a swipe or from the handler.
 */
package kr.co.talvorix.ui.module.big_banner_module.v1

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import banner.BigBannerAdapter
import kotlin.random.Random
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.arklibrary.util.extentions.recyclerView
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackBigBannerShow
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.databinding.BigBannerBinding
import kr.co.talvorix.etc.extension.setWidthByScreenMargin

class BigBannerV1ViewHolder(
    private val binding: BigBannerBinding,
    private val listener: UiEventListener,
) : TimedViewHolder<BigBannerData>(binding.root, 5000, 5000) {

    private val adapter = BigBannerAdapter(listener)
    private var currentPosition = 0
    private var pageCount = 0

    override fun bindItem(item: BigBannerData) {
        binding.setBanner(item)

        if (item.items.isEmpty().not()) {
            pageCount = item.items.size

            binding.bannerPager.adapter = adapter
            adapter.submitList2(item.items)

            val firstIndex = Random.nextInt(pageCount)
            binding.subtitleText.text = "${firstIndex + 1}"
            // Starting deep in the range leaves pages to swipe in both directions. With 4 pages
            // and firstIndex 2, the start is 42, and 42 % 4 = 2 matches the subtitle "3".
            currentPosition = pageCount * 10 + firstIndex
            binding.bannerPager.setCurrentItem(currentPosition, false)

            binding.container.trackBigBannerShow(listener, item)
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.bannerPager.apply {
            setWidthByScreenMargin(0, 0.8138888888888889)
            recyclerView.isNestedScrollingEnabled = false
            this@BigBannerV1ViewHolder.adapter.setCircular(true)

            recyclerView.attachSwipeGuard()
        }
    }

    override fun createHandler(): Handler = WeakHandler(this) { holder, _ ->
        holder.binding.run {
            // Steps from the pager's actual current item rather than the cached field, so a manual
            // swipe is not undone.
            holder.currentPosition = bannerPager.currentItem + 1

            subtitleText.text = "${holder.currentPosition}"
            bannerPager.setCurrentItem(holder.currentPosition)

            holder.itemView.tag = holder.currentPosition
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                stopTimer()

                // Maps the virtual circular position to a 1-based page number, using pageCount
                // from bindItem. For example, position 45 with 4 pages shows 2.
                binding.subtitleText.text = "${(position % pageCount + 1)}"

                startPolling()
            }
        }

    override fun onResumed() {
        super.onResumed()

        // Unregistering first keeps repeated resumes from adding the same callback twice.
        binding.bannerPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.bannerPager.registerOnPageChangeCallback(pageChangeCallback)
    }
}

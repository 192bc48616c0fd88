/*
 * Binds a looping banner pager for BigBannerV4Data, shows the 1-based page number in a subtitle
 * and moves forward one page on each handler message. bindItem fills the adapter and jumps to a
 * start position ten full loops in. attachScrollState sets up the pager and installs the
 * loop-enabled adapter. The page callback from observeLifecycle keeps the subtitle in step.
 * pageCount and currentPosition are shared by binding, the page callback and the slide callback.
 */
package kr.co.talvorix.ui.module.big_banner_module.v4

import android.os.Handler
import android.os.Message
import androidx.viewpager2.widget.ViewPager2
import app.banner3.BannerAdapter
import kotlin.random.Random
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.databinding.BigBannerBinding3
import kr.co.talvorix.etc.extension.scrollToPage
import kr.co.talvorix.etc.extension.setParallaxTransformer

class BigBannerV4ViewHolder(
    private val binding: BigBannerBinding3,
    private val listener: UiEventListener
) : TimedViewHolder<BigBannerV4Data>(
    binding.root, 5000L, 5000L
) {
    private val adapter = BannerAdapter(listener)
    /**
     * Real number of banners, used to fold looped positions back to a page index; only updated
     * when the bound list is non-empty.
     */
    private var pageCount = 0
    private var currentPosition = 0

    override fun bindItem(item: BigBannerV4Data) {
        binding.setBannerData(item)
        if (item.items.isNotEmpty()) {
            pageCount = item.items.size

            binding.viewPager.apply {
                // Ends any fake drag still in progress so the pager is not mid-drag when it is
                // repositioned below.
                if (isFakeDragging) endFakeDrag()
            }

            // Random start index lies in 0 until pageCount; otherwise the first banner is shown.
            val startIndex = if (item.isRandomMode) Random.nextInt(pageCount) else 0
            val startTitle = (startIndex + 1).toString()
            // Start deep inside the looped list so it can be swiped both ways
            val startPosition = pageCount * 10 + startIndex

            adapter.submitList(item.items)
            binding.subtitleText.text = startTitle
            currentPosition = startPosition
            // Jumps without animation. Example: 4 banners and startIndex 2 give position 42, and
            // the subtitle reads "3", matching 42 % 4 + 1 from the page callback.
            binding.viewPager.setCurrentItem(startPosition, false)

            // Click tracking is attached only when there are banners to show.
            binding.container.trackClick(listener, item, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo)
        }

        binding.executePendingBindings()
    }

    override fun createHandler(): Handler {
        return WeakHandler(this, AutoSlideCallback)
    }

    override fun observeLifecycle() {
        super.observeLifecycle()

        val b: BigBannerBinding3 = binding
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Stops the timer and calls startPolling on every selection, whether swiped or
                // auto-slid. The subtitle folds the looped position, so 45 with 4 banners shows
                // "2".
                stopTimer()
                b.subtitleText.text = "${(position % pageCount) + 1}"
                startPolling()
            }
        })
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.viewPager.apply {
            setParallaxTransformer(0.5f)

            // Keeps one neighbouring page laid out on each side of the current one.
            offscreenPageLimit = 1
            getRecyclerView().isNestedScrollingEnabled = false
            // The qualified name is needed because inside apply a bare adapter refers to the
            // pager's own property; looping is switched on before the adapter is attached.
            adapter = this@BigBannerV4ViewHolder.adapter.apply { setLoopEnabled(true) }

            getRecyclerView().attachSwipeGuard()
        }
    }

    /**
     * Stateless callback that receives the holder on each message. It reads the pager's current
     * item, adds one and scrolls there over 500 ms. It then stores the target both in
     * currentPosition and in itemView.tag.
     */
    private object AutoSlideCallback : (BigBannerV4ViewHolder, Message) -> Unit {
        override fun invoke(vh: BigBannerV4ViewHolder, msg: Message) {
            vh.currentPosition = vh.binding.viewPager.currentItem + 1

            vh.binding.viewPager.scrollToPage(vh.currentPosition, 500L)

            vh.itemView.tag = vh.currentPosition
        }
    }
}

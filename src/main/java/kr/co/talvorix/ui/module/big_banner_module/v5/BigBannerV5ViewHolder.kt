/*
 * Binds a looping banner pager for BigBannerV5Data with an indicator style chosen by
 * item.indicatorType, and steps one page per handler message. bindItem sizes the pager from the
 * item's height-to-width ratio and submits the items. It then either jumps to a randomized start
 * or, when item.curPosition holds a saved page, only redraws the indicator for it. The page
 * callback from attachScrollState updates the indicator, calls startTimer and writes the position
 * back into item.curPosition, so a later bind of the same item takes the saved-page branch.
 * scrollTargets exposes the pager's inner RecyclerView for scroll-state restoring.
 */
package kr.co.talvorix.ui.module.big_banner_module.v5

import android.os.Handler
import android.os.Message
import androidx.viewpager2.widget.ViewPager2
import app.banner3.BannerAdapter
import app.module.data.IndicatorType
import kotlin.random.Random
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import kr.co.talvorix.databinding.BigBannerV5Binding
import kr.co.talvorix.etc.extension.animatePrimaryIndicator
import kr.co.talvorix.etc.extension.animateSecondaryIndicator
import kr.co.talvorix.etc.extension.bindIndicatorItemClick
import kr.co.talvorix.etc.extension.bindPrimaryIndicatorWidth
import kr.co.talvorix.etc.extension.bindSecondaryIndicatorWidth
import kr.co.talvorix.etc.extension.setIndicatorDots
import kr.co.talvorix.etc.extension.setIndicatorText
import kr.co.talvorix.etc.extension.setupIndicatorRecycler
import kr.co.talvorix.etc.extension.setWidthByScreenMargin
import kr.co.talvorix.etc.util.PagerUtils

class BigBannerV5ViewHolder(
    private val binding: BigBannerV5Binding,
    private val listener: UiEventListener
) : TimedViewHolder<BigBannerV5Data>(binding.root, 5000L, 5000L), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Looping is enabled once, at construction, so every bind reuses the same looping adapter.
     */
    private val adapter = BannerAdapter(listener).apply {
        setLoopEnabled(true)
    }

    override fun createHandler(): Handler {
        return WeakHandler(this, AutoSlideCallback)
    }

    /**
     * Builds a fresh registry on each read. The key carries the adapter position, so the holder at
     * position 3 registers under "BigBannerV5ViewHolder_viewPager_3", and each list slot gets its
     * own entry.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val scrollRestoreRegistry = ScrollRestoreRegistry()
        scrollRestoreRegistry.register("BigBannerV5ViewHolder_viewPager_$absoluteAdapterPosition", binding.pager.getRecyclerView(), true)
        return scrollRestoreRegistry.getTargets()
    }

    override fun bindItem(item: BigBannerV5Data) {
        binding.setData(item)

        binding.pager.let { pager ->
            pager.setWidthByScreenMargin(0, item.height.toDouble() / item.width)

            adapter.submitList(item.items)
            // A single banner cannot be swiped, and AutoSlideCallback checks this same flag, so it
            // never auto-advances either.
            pager.isUserInputEnabled = item.items.size > 1

            if (item.curPosition == -1) {
                // curPosition of -1 means no saved page. The random offset runs from 0 to size -
                // 1, and coerceAtLeast(1) keeps the nextInt bound positive when the list is empty.
                val startPosition = PagerUtils.getCenteredStartIndex(item.items) + Random.nextInt(item.items.size.coerceAtLeast(1))
                pager.setCurrentItem(startPosition, false)
            } else {
                updateIndicator(item.curPosition)
            }

            // Indicator setup runs on every bind, after whichever position branch was taken.
            resetIndicator()
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.pager.apply {
            adapter = this@BigBannerV5ViewHolder.adapter

            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The raw looped position is passed on together with the item count.
                    updateIndicator(position)
                    startTimer()
                    // Saved on the data item, not the holder, so it survives the holder being
                    // rebound to other data.
                    item.curPosition = position
                }
            })
        }
    }

    /**
     * One-time indicator setup per type; any type not listed does nothing.
     */
    private fun resetIndicator() {
        when(item.indicatorType) {
            IndicatorType.DOT -> {
                binding.footerLayout.setupIndicatorRecycler()
            }
            IndicatorType.BAR -> {
                binding.headerLayout.bindPrimaryIndicatorWidth(item.items.size)
            }
            IndicatorType.BAR_PAGE -> {
                binding.bodyLayout.bindSecondaryIndicatorWidth(item.items.size)
            }
            IndicatorType.PAGE_ALL -> {
                binding.thumbnailLayout.bindIndicatorItemClick(listener, item)
            }
            else -> {}
        }
    }

    /**
     * Per-page indicator refresh; the two bar styles animate over 200 ms.
     */
    private fun updateIndicator(position: Int) {
        when(item.indicatorType) {
            IndicatorType.DOT -> {
                binding.footerLayout.setIndicatorDots(position, item.items.size)
            }
            IndicatorType.BAR -> {
                binding.headerLayout.animatePrimaryIndicator(200L, position, item.items.size)
            }
            IndicatorType.BAR_PAGE -> {
                binding.bodyLayout.animateSecondaryIndicator(200L, position, item.items.size)
            }
            IndicatorType.PAGE_ALL -> {
                binding.thumbnailLayout.setIndicatorText(position, item.items.size)
            }
            else -> {}
        }
    }

    /**
     * Stateless callback. Incrementing currentItem through the property moves the pager with a
     * smooth scroll, and the resulting onPageSelected calls startTimer again.
     */
    private object AutoSlideCallback: (BigBannerV5ViewHolder, Message) -> Unit {
        override fun invoke(holder: BigBannerV5ViewHolder, msg: Message) {
            if (holder.binding.pager.isUserInputEnabled) {
                holder.binding.pager.currentItem += 1
            }
        }
    }
}

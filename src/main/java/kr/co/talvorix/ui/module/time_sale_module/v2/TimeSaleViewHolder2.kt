/*
 * Binds a time-sale module to a circular ViewPager2 of item thumbnails, with a sliding indicator
 * bar and a countdown for the selected item. bindItem submits the items, restores the saved page
 * and sizes the indicator. The page callback then moves the indicator, rebinds the selected item
 * and refreshes its countdown. Two jobs share the holder's state: countdownJob redraws the
 * countdown for currentPosition, and resumeJob schedules an auto-slide after a 5000 ms delay.
 * Lifecycle callbacks start both jobs on observe and resume, and cancel them on pause or scroll
 * restore.
 */
package kr.co.talvorix.ui.module.time_sale_module.v2

import kr.co.talvorix.arklibrary.util.extentions.dpToPxFloat
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.recyclerView
import kr.co.talvorix.arklibrary.util.extentions.screenWidth
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.MultiPageBinding
import kr.co.talvorix.databinding.ThumbnailBindingBase
import kr.co.talvorix.etc.extension.CoroutineDelays
import kr.co.talvorix.etc.extension.animatePageScroll
import kr.co.talvorix.etc.extension.findViewHolderAt
import kr.co.talvorix.etc.extension.parseMillis
import kr.co.talvorix.etc.extension.toDays
import kr.co.talvorix.etc.extension.toHours
import kr.co.talvorix.etc.extension.toMinutes
import kr.co.talvorix.etc.extension.toSeconds
import kr.co.talvorix.etc.extension.twoDigits
import kr.co.talvorix.etc.util.PagerUtils
import app.module.data.TimeSaleItemV2Data
import app.module.data.TimeSaleModuleV2Data

class TimeSaleViewHolder2 (
    private val binding: MultiPageBinding,
    private val listener: UiEventListener
) : ArkViewHolder<TimeSaleModuleV2Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Repeating countdown refresh; replaced in startCountdown and cancelled in cancelJobs.
     */
    private var countdownJob: Job? = null
    /**
     * Pending auto-slide; rescheduled each time the pager goes idle, and cancelled by a thumbnail
     * click until the next idle state.
     */
    private var resumeJob: Job? = null
    /**
     * Indicator width in pixels, also the step of its start margin per item index.
     */
    private var itemWidth = 0
    /**
     * Index into items (0 until items.size), not an adapter position; read by the repeating
     * countdown.
     */
    private var currentPosition = 0
    /**
     * False after startCountdown, so the next selection activates its holder at once; after that,
     * holders are swapped only when the pager settles.
     */
    private var isAutoScrolling = false
    private var items: List<TimeSaleItemV2Data> = listOf()
    /**
     * One mapper builds a TimeSaleViewHolder for each TimeSaleItemV2Data. Because the adapter is
     * circular, pager positions can exceed items.size, which is why positions are reduced modulo
     * the item count.
     */
    private val adapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TimeSaleViewHolder::class,
                    { item -> item is TimeSaleItemV2Data },
                    { parent ->
                        TimeSaleViewHolder(
                            binding = ThumbnailBindingBase.inflate(
                                LayoutInflater.from(context),
                                parent,
                                false
                            ),
                            listener = listener,
                            onClick = { resumeJob?.cancel() }
                        )
                    }
                )
            )
        }
    ).apply { setCircular(true) }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Restart the auto-slide delay once the pager has settled
                resumeJob?.cancel()
                resumeJob = CoroutineDelays.launchDelayed(5000L) {
                    startAutoSlide()
                }

                // Example: lastPosition 500 settles on 501, so the holder at 500 has its alpha
                // reset, the holder at 501 is animated, and 501 is stored.
                if (isAutoScrolling) {
                    deactivateHolder(item.lastPosition)
                    activateHolder(binding.pager.currentItem)
                    item.lastPosition = binding.pager.currentItem
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == RecyclerView.NO_POSITION) return

            // Example: with 5 items, pager position 502 maps to item 2.
            val mod = position % items.size
            binding.setViewModel(items[mod])
            animateToPositionInternal(mod)
            // The countdown is computed off the main thread; updateCountdownState switches to Main
            // for its view writes.
            CoroutineScope(Dispatchers.IO).launch {
                updateCountdownState(mod)
            }
            currentPosition = mod
            if (!isAutoScrolling) {
                activateHolder(position)
                item.lastPosition = position
                isAutoScrolling = true
            }
        }
    }

    override fun bindItem(item: TimeSaleModuleV2Data) {
        this.items = item.items
        adapter.submitList2(items)

        // The saved start index is set once per data object; later binds reuse lastPosition, which
        // is stored on the data and survives rebinding.
        if (!item.isLoaded) {
            item.lastPosition = PagerUtils.getCenteredStartIndex(items)
            item.isLoaded = true
        }

        binding.pager.run {
            if (isFakeDragging) endFakeDrag()
            // Unregistering first keeps the callback attached only once when the same holder is
            // bound again.
            unregisterOnPageChangeCallback(pageCallback)
            registerOnPageChangeCallback(pageCallback)
            adapter = this@TimeSaleViewHolder2.adapter
            // One offscreen page, together with 24dp side padding and clipToPadding off, lets the
            // neighbouring pages show at the edges.
            offscreenPageLimit = 1
            setPageTransformer { page, position ->
                applyPageTranslation(page, position)
            }
            recyclerView.run {
                setPadding(24.dpToPxInt(), 0, 24.dpToPxInt(), 0)
                clipToPadding = false
                scrollToPosition(item.lastPosition)
            }
        }

        binding.rootLayout.run {
            // Indicator width is the usable screen width split evenly across the items
            itemWidth = ceil((screenWidth - 80f.dpToPxFloat()).toDouble() / item.items.size).toInt()

            layoutParams = layoutParams.apply {
                width = itemWidth
            }
        }

        binding.executePendingBindings()
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        startCountdown()
    }

    override fun onPaused() {
        super.onPaused()
        cancelJobs()
    }

    override fun onResumed() {
        super.onResumed()
        startCountdown()
    }

    override fun restoreScrollState() {
        super.restoreScrollState()
        cancelJobs()
    }

    /**
     * Registers the pager's inner RecyclerView under a per-position tag in a fresh registry each
     * time this is read.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register(getViewPagerTag(), binding.pager.recyclerView, true)
        }.getTargets()
    }

    /**
     * Position is the page offset from centre, so a page at 0.5 moves 6dp and a side page at 1
     * moves 12dp.
     */
    private fun applyPageTranslation(page: View, position: Float) {
        val shift = 12.dpToPxInt()
        page.translationX = position * shift
    }

    private fun startAutoSlide() {
        // Animates one page forward on the main thread. The page width subtracts both 24dp
        // paddings set in bindItem.
        CoroutineScope(Dispatchers.Main).launch {
            WeakReference(binding.pager).get()?.let { pager ->
                pager.animatePageScroll(
                    actualPosition = pager.currentItem + 1,
                    duration = 400L,
                    itemWidth = pager.width - 24.dpToPxInt() - 24.dpToPxInt(),
                    onStart = {
                        // Block touches on the pages while the slide animation runs
                        pager.recyclerView.run {
                            // Disables every attached page while the slide runs; onEnd re-enables
                            // them.
                            for (i in 0 until childCount) {
                                getChildAt(i).isEnabled = false
                            }
                        }
                    },
                    onEnd = {
                        pager.recyclerView.run {
                            for (i in 0 until childCount) {
                                getChildAt(i).isEnabled = true
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Nothing happens when no holder at that adapter position is attached.
     */
    private fun activateHolder(position: Int) {
        (binding.pager.recyclerView.findViewHolderAt(position) as TimeSaleViewHolder?)?.showAnimated()
    }

    private fun deactivateHolder(position: Int) {
        (binding.pager.recyclerView.findViewHolderAt(position) as TimeSaleViewHolder?)?.resetAlpha()
    }

    /**
     * The adapter position in the tag keeps each module's pager state separate.
     */
    private fun getViewPagerTag(): String {
        return "TimeSaleModuleV2ViewHolder_viewPager_$absoluteAdapterPosition"
    }

    private fun cancelJobs() {
        countdownJob?.cancel()
        resumeJob?.cancel()
    }

    /**
     * Both jobs are cancelled first, so running this from observeLifecycle and again from
     * onResumed leaves a single countdown loop.
     */
    private fun startCountdown() {
        countdownJob?.cancel()
        resumeJob?.cancel()

        countdownJob = CoroutineDelays.repeatWithDelay(interval = 100L) {
            updateCountdownState(currentPosition)
        }

        resumeJob = CoroutineDelays.launchDelayed(5000L) {
            startAutoSlide()
        }

        isAutoScrolling = false
    }

    /**
     * Animates the start margin from its current value to itemWidth × position; for example, 168
     * px × 3 gives 504 px over 200 ms. The start is 0 if the params carry no margins.
     */
    private fun animateToPositionInternal(position: Int) {
        val start = (binding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { MarginLayoutParamsCompat.getMarginStart(it) }
            ?: 0
        val end = itemWidth * position

        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener { applyAnimatedMargin(it) }
        animator.duration = 200L
        animator.start()
    }

    private fun applyAnimatedMargin(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        // The cast requires rootLayout to sit inside a ConstraintLayout; reassigning layoutParams
        // requests a new layout.
        val params = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = value
        binding.rootLayout.layoutParams = params
    }

    private suspend fun updateCountdownState(position: Int) {
        // A missing item or endTime gives 0, so remain is negative and the ended state is shown.
        val end = items.getOrNull(position)?.endTime?.parseMillis() ?: 0L
        val remain = end - Date().time

        // Once the sale has ended, every countdown field is hidden and originalPriceText shows a
        // fixed ended label instead.
        if (remain < 0) {
            withContext(Dispatchers.Main) {
                binding.run {
                    subtitleText.visibility = View.GONE
                    deliveryText.visibility = View.GONE
                    priceText.visibility = View.GONE
                    reviewText.visibility = View.GONE
                    discountText.visibility = View.GONE
                    ratingText.visibility = View.GONE
                    originalPriceText.text = "판매 종료"
                    originalPriceText.visibility = View.VISIBLE
                }
            }
            return
        }

        val days = "D-${remain.toDays()}"
        val hours = remain.toHours().twoDigits()
        val minutes = remain.toMinutes().twoDigits()
        val seconds = remain.toSeconds().twoDigits()

        withContext(Dispatchers.Main) {
            binding.run {
                // The day label and subtitle appear only when toDays() is above zero; otherwise
                // both are hidden.
                if (remain.toDays() > 0) {
                    originalPriceText.text = days
                    originalPriceText.visibility = View.VISIBLE
                    subtitleText.visibility = View.VISIBLE
                } else {
                    originalPriceText.visibility = View.GONE
                    subtitleText.visibility = View.GONE
                }

                deliveryText.visibility = View.VISIBLE
                priceText.visibility = View.VISIBLE
                reviewText.visibility = View.VISIBLE
                discountText.visibility = View.VISIBLE
                ratingText.visibility = View.VISIBLE
                // The hour, minute and second values reuse the delivery, review and rating text
                // views as countdown digits.
                deliveryText.text = hours
                reviewText.text = minutes
                ratingText.text = seconds
            }
        }
    }
}

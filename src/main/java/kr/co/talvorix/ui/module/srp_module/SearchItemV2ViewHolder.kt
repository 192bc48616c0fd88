/*
 * Binds a half-width search-result product card: a swipeable image pager with dot indicator, brand
 * and name, a wish button, prices, tag and badge rows, like and review counts, and a background
 * frame. bindItem sets the width and calls the bind helpers. attachScrollState gives the pager one
 * PagingAdapter that builds ImageViewHolder pages. observeLifecycle starts the wish-click
 * collector and may play a staggered bounce on the pager. The last page callback and the click Job
 * live on the holder. The page index is kept in the item's indicatorState, so a rebind shows the
 * same image again.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeilInt
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.dpToPxFloat
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.common.ui.listener.trackModuleClick
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.databinding.SearchItemV2Binding
import kr.co.talvorix.databinding.ImageOverlayBinding
import kr.co.talvorix.databinding.TitleTextBinding
import kr.co.talvorix.databinding.ViewTextBinding
import kr.co.talvorix.etc.extension.formatNumberString
import kr.co.talvorix.etc.extension.isSaveExpired
import kr.co.talvorix.etc.extension.playFakeDragBounce
import kr.co.talvorix.etc.extension.setImageWithCallbacks
import kr.co.talvorix.etc.util.PagerUtils
import app.viewholder.BadgeHolder
import app.viewholder.StyledTextHolder

class SearchItemV2ViewHolder(
    private val binding: SearchItemV2Binding,
    private val listener: UiEventListener?) :
    ArkViewHolder<SearchItemV2>(binding.root) {
    /**
     * Reads the app-wide preferences only when coreCache is first used, through cacheLazy.
     */
    private object AppCacheProvider : () -> AppPreferences {
        override fun invoke(): AppPreferences {
            return MainApplication.instance.appPref
        }
    }
    private val cacheLazy = lazy(AppCacheProvider)
    /**
     * The callback from the previous bind, kept so the next bindImages can unregister it;
     * otherwise callbacks for earlier items would keep writing their indicator state.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Null means no collector is running; startEventFlow checks this, so repeated observeLifecycle
     * calls never start a second one.
     */
    private var clickCollectJob: Job? = null
    /**
     * tryEmit never suspends and keeps at most one pending click, dropping the older one. With no
     * collector and no replay, a click is lost.
     */
    private val clickFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private class PageSelectionListener(
        private val binding: SearchItemV2Binding,
        private val item: SearchItemV2
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The modulo maps a circular pager's large positions onto real images; with 3 images,
            // page 301 selects dot 1. It is registered only for lists of more than one image, so
            // it never divides by zero.
            binding.indicator.select(position % item.imageUrlList.size)
            item.indicatorState = binding.indicator.state
        }
    }

    private class ImageItemMatcher : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean = item is ImageUrlAndLadingUrlItem
    }

    /**
     * One adapter per holder, reused for every bound item: attachScrollState attaches it,
     * bindImages refills it.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ImageViewHolder::class,
                    ImageItemMatcher(),
                    { parent ->
                        ImageViewHolder(ImageOverlayBinding.inflate(LayoutInflater.from(context), parent, false), listener)
                    }
                )
            )
        }
    )

    private val coreCache: AppPreferences
        get() = cacheLazy.value

    override fun bindItem(item: SearchItemV2) {
        // Two cards share the screen minus 4dp. On a 1080px screen at 3x density: (1080 - 12) / 2
        // = 534px.
        val width = (getScreenWidth() - 4.dpToPxCeilInt()) / 2
        binding.itemLayout.layoutParams.width = width
        bindImages(binding, item)
        bindTitle(binding, item)
        bindWishButton(binding, item)
        bindPrice(binding, item)
        bindTags(binding, item)
        bindChips(binding, item)
        bindBadges(binding, item)
        bindFrame(binding, item)

        // A tap on the whole card goes to the item's landing URL with its tracking data.
        binding.itemLayout.trackLandingClick(
            listener,
            item.landingUrl,
            item,
            item.trackingInfo,
            item.amplitudeInfo
        )

        binding.executePendingBindings()
    }

    override fun observeLifecycle() {
        super.observeLifecycle()
        startEventFlow()
        scrollToTodayItem()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        val pager = binding.imagePager
        // Keeps one neighbouring page built on each side.
        pager.offscreenPageLimit = 1
        pager.getRecyclerView().attachSwipeGuard()
        // With no item animator, the full-range refresh in bindImages rebinds pages without change
        // animations.
        pager.getRecyclerView().itemAnimator = null
        pager.adapter = adapter
    }

    override fun onRecycled() {
        super.onRecycled()
        // Clearing the job lets startEventFlow start a new collector when the holder is reused.
        clickCollectJob?.cancel()
        clickCollectJob = null
    }

    private fun bindImages(binding: SearchItemV2Binding, item: SearchItemV2) {
        // Only lists of more than one image loop.
        adapter.setCircular(item.imageUrlList.size > 1)

        // An empty list still gives one page, with an empty image URL plus the landing URL and
        // tracking data.
        val imageItemList = item.imageUrlList.takeIf {
            it.isNotEmpty()
        }?.map {
            ImageUrlAndLadingUrlItem(it, item.landingUrl, item.trackingInfo, item.amplitudeInfo)
        } ?: listOf(ImageUrlAndLadingUrlItem("", item.landingUrl, item.trackingInfo, item.amplitudeInfo))

        adapter.submitList2(imageItemList)
        // Asks every current page to rebind after the new list is submitted.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        binding.indicator.update(item.imageUrlList.size, item.indicatorState)

        binding.imagePager.apply {
            pageChangeCallback?.let {
                unregisterOnPageChangeCallback(it)
            }

            val callback = PageSelectionListener(binding, item)
            // A single image gets no callback, so its indicator keeps the state set above.
            if (item.imageUrlList.size > 1) {
                registerOnPageChangeCallback(callback)
            }
            pageChangeCallback = callback
            // ViewPager2.setCurrentItem throws IllegalStateException during a fake drag, which
            // playFakeDragBounce may leave running.
            if (isFakeDragging) {
                endFakeDrag()
            }
            // A circular pager starts in the middle so it can scroll both ways
            val startIndex = if (this@SearchItemV2ViewHolder.adapter.isCircular()) {
                PagerUtils.getCenteredStartIndex(item.imageUrlList)
            } else {
                0
            }
            // Adds the saved indicator position to the start index, so a rebound card returns to
            // its last image. With no saved state it opens at the start index.
            binding.imagePager.setCurrentItem(startIndex + (item.indicatorState?.position ?: 0), false)
        }
    }

    /**
     * Both the gap between staggered bounces and the length of each bounce.
     */
    private val scrollDelayMillis: Long = 600
    /**
     * animateItemNo holds adapter positions. The holder at entry i bounces after i × 600 ms, so
     * the third entry waits 1200 ms. The holder for the last entry also saves the current time,
     * which feeds isSameDay. Without a lifecycleScope nothing is launched.
     */
    private fun scrollToTodayItem() {
        val animateItemNo = item.animateItemNo
        if (animateItemNo != null && isSameDay()) {
            animateItemNo.forEachIndexed { index, position ->
                if (position == absoluteAdapterPosition) {
                    lifecycleScope?.launch {
                        if (index == animateItemNo.lastIndex) {
                            saveCurrentDate()
                        }
                        delay((index * scrollDelayMillis))
                        // Posting runs the bounce on the pager's message queue, after the work
                        // already queued there.
                        binding.imagePager.post {
                            binding.imagePager.playFakeDragBounce(
                                duration = scrollDelayMillis
                            )
                        }
                    }
                }
            }
        }
    }

    private fun bindTitle(binding: SearchItemV2Binding, item: SearchItemV2) {
        binding.brandText.text = item.brandName
        binding.nameText.text = item.name
    }

    private fun bindWishButton(binding: SearchItemV2Binding, item: SearchItemV2) {
        if (item.shouldAnimate) {
            // Cleared at once, so the JSON animation plays on this bind only and later rebinds
            // show the static icon.
            item.shouldAnimate = false
            binding.wishButton.setImageWithCallbacks(
                imageName = if (item.likeStatus) {
                    "lp_heart_on"
                } else {
                    "lp_heart_off"
                },
                imageType = ArkAnimationImageView.ImageType.LOCAL_JSON
            )
        } else {
            binding.wishButton.setImageWithCallbacks(
                imageName = if (item.likeStatus) {
                    "icon_list_heart_active"
                } else {
                    "icon_list_heart_default"
                },
                imageType = ArkAnimationImageView.ImageType.LOCAL_STATIC
            )
        }
        // The click only emits into clickFlow; the collector started by startEventFlow calls the
        // listener.
        binding.wishClickArea.setOnClickListener(::onWishClick)
    }

    private fun onWishClick(view: View) {
        clickFlow.tryEmit(Unit)
    }

    private fun bindPrice(binding: SearchItemV2Binding, item: SearchItemV2) {
        binding.lowestPriceView.visibility = if (item.isLowestPrice) View.VISIBLE else View.GONE
        binding.priceText.text = item.price

        binding.discountRateText.apply {
            // A null, empty or "0" rate hides the label; otherwise "15" shows as "15%".
            if (item.discountRate.isNullOrEmpty() || item.discountRate == "0") {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = StringBuilder(item.discountRate).append("%").toString()
            }
        }

        binding.originalPriceText.apply {
            if (item.originalPrice.isNullOrEmpty() || item.originalPrice == "0") {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // A value that already has a comma is shown as is; any other goes through
                // formatNumberString.
                val formattedPrice = if (item.originalPrice.contains(",")) {
                    item.originalPrice
                } else {
                    item.originalPrice.formatNumberString()
                }
                val spannableString = SpannableString(formattedPrice)
                // The strikethrough runs from 0 to the string's length, so it covers the whole
                // price.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    0
                )
                text = spannableString
            }
        }
    }

    private fun bindFrame(binding: SearchItemV2Binding, item: SearchItemV2) {
        val backgroundResId = if (item.optionExpand) {
            R.drawable.selectedBackground
        } else {
            R.drawable.defaultBackground
        }
        // optionExpand picks the selected background; otherwise the default one is used.
        binding.frameView.background = context.resolveDrawable(backgroundResId)

        // Registers the tracking view for module-click tracking with the card's current adapter
        // position.
        binding.trackingView.trackModuleClick(
            listener,
            absoluteAdapterPosition,
            item
        )
    }

    private fun bindTags(binding: SearchItemV2Binding, item: SearchItemV2) {
        // Reused holders must clear old views, or tags from earlier items would pile up. Each
        // badge is inflated straight into the container with 3dp spacing.
        binding.badgeContainer.removeAllViews()
        item.badgeList?.forEach { data ->
            StyledTextHolder(
                ViewTextBinding.inflate(LayoutInflater.from(context), binding.badgeContainer, true)
            ).let { styledTextHolder ->
                styledTextHolder.itemView.layoutParams = FlowLayout.FlowLayoutParams(3.dpToPxInt(), 3.dpToPxInt())
                styledTextHolder.bindItem(data)
            }
        }
    }

    private fun bindChips(binding: SearchItemV2Binding, item: SearchItemV2) {
        binding.chipContainer.apply {
            removeAllViews()
            // The chip row takes no space when the item has no tags.
            visibility = if (item.tagList.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            item.tagList.forEach { data ->
                BadgeHolder(
                    TitleTextBinding.inflate(LayoutInflater.from(this@SearchItemV2ViewHolder.context), binding.chipContainer, true),
                    3f.dpToPxFloat()
                ).also { badgeHolder ->
                    badgeHolder.itemView.layoutParams = FlowLayout.FlowLayoutParams(3.dpToPxInt(), 3.dpToPxInt())
                    badgeHolder.bindItem(data)
                }
            }
        }
    }

    private fun bindBadges(binding: SearchItemV2Binding, item: SearchItemV2) {
        // && binds tighter than ||, so the row shows when either count is non-null and not "0".
        // Each half is then set on its own: likeCount "12" with reviewScore "0" shows only the
        // like part.
        if (item.likeCount != null && item.likeCount != "0" || item.reviewScore != null && item.reviewScore != "0") {
            binding.badgeLayout.visibility = View.VISIBLE
            if (item.likeCount != null && item.likeCount != "0") {
                binding.likeLayout.visibility = View.VISIBLE
                binding.likeCountText.text = item.likeCount
            } else {
                binding.likeLayout.visibility = View.GONE
            }
            if (item.reviewScore != null && item.reviewScore != "0") {
                binding.reviewLayout.visibility = View.VISIBLE
                binding.reviewScoreText.text = item.reviewScore
            } else {
                binding.reviewLayout.visibility = View.GONE
            }
        } else {
            binding.badgeLayout.visibility = View.GONE
        }
    }

    /**
     * Returns what isSaveExpired reports for the time stored by saveCurrentDate; scrollToTodayItem
     * bounces only when this is true.
     */
    private fun isSameDay(): Boolean {
        return isSaveExpired(coreCache.getLong2(KEY_CURRENT_DATE))
    }

    private val isUserLoggedIn: Boolean
        get() = MainApplication.instance.authSessionHelper.isUserLoggedIn()

    // Wish clicks go to the listener twice: at once with the wish button, and after the debounce with the click area
    private fun startEventFlow() {
        // The debounce timeout is read once, when the collector is built. Logged-out users get 0
        // ms, so each click goes straight to the click-area call. A login change applies only
        // after recycling recreates the job. Without a lifecycleScope the job stays null and the
        // next call tries again.
        if (clickCollectJob == null) {
            clickCollectJob = lifecycleScope?.run {
                clickFlow
                    .onEach {
                        if (isUserLoggedIn) {
                            listener?.onPositions(ModulePositionsData(absoluteAdapterPosition, binding.wishButton, item))
                        }
                    }
                    .debounce(if (isUserLoggedIn) 500L else 0L)
                    .onEach {
                        listener?.onPositions(ModulePositionsData(absoluteAdapterPosition, binding.wishClickArea, item))
                    }
                    .launchIn(this)
            }
        }
    }

    private fun saveCurrentDate() {
        // Stores wall-clock milliseconds under a key used only by this holder.
        coreCache.putLong(KEY_CURRENT_DATE, Date().time)
    }

    companion object {
        private const val KEY_CURRENT_DATE = "KEY_CURRENT_DATE_SearchItemV2ViewHolder"

        object EmptyStateObject

        object EmptyFooterObject
    }
}

/*
 * Shows a horizontally paged image banner with a row of indicator dots laid over its lower edge.
 * bindItem hands the banner items to bannerAdapter and registers a page callback. That callback
 * folds the raw pager position back to an item index, stores the index in the bound item and
 * rebuilds the dots. attachScrollState gives the pager and the dot list their adapters and layout.
 * scrollTargets exposes the pager's inner RecyclerView under a position-based tag, and bindItem
 * skips its initial jump when state is already saved under that tag.
 */
package app.ui.banner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.ImageUrlItemBinding
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.databinding.ViewPagerBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.extension.setWidthByScreenMargin
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import app.module.data.BandBannerPageData

class BandBannerViewHolder(private val binding: ViewPagerBinding, private val listener: UiEventListener) : ArkViewHolder<BandBannerPageData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Kept so the next bindItem can unregister it first; otherwise every rebind would add another
     * callback, each writing to an earlier item.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Builds one page per ImageUrlAndLadingUrlItem as an ImageBannerViewHolder, passing this
     * holder's listener so page clicks go to the same listener.
     */
    private val bannerAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ImageBannerViewHolder::class,
                    {
                        it is ImageUrlAndLadingUrlItem
                    },
                    { parent ->
                        ImageBannerViewHolder(
                            binding = ImageUrlItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ),
                            listener = listener
                        )
                    }
                )
            )
        },
    ).apply {
        // RecyclerView holds back restoring adapter state until the adapter has items, so a
        // restore that arrives before bindItem is not lost on an empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Only a starting value; bindItem resets it from the item count on each bind.
        setCircular(true)
        setUseDiffer(false)
    }

    private val dotAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    IndicatorHolder::class,
                    {
                        it is IndicatorData
                    },
                    { parent ->
                        IndicatorHolder(
                            binding = SingleViewBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        )
                    }
                )
            )
        },
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Starts empty, so the dot row shows nothing until a page-selected callback fills it.
        submitList2(ArrayList())
    }

    /**
     * Read fresh on each access, so each outer-list position gets its own saved pager state, and a
     * holder rebound at another position uses another tag.
     */
    private val pagerTag: String get() = "BandBannerPageModuleViewHolder_viewPager_$absoluteAdapterPosition"

    /**
     * One dot per item, with only the current one flagged; e.g. currentPos 1 and size 3 give flags
     * false, true, false, and every dot gets the same two colour strings.
     */
    private fun createDots(currentPos: Int, size: Int): List<IndicatorData> =
        (0 until size).map { idx ->
            IndicatorData(idx == currentPos, "#4dffffff", "#ffffff")
        }

    override fun bindItem(item: BandBannerPageData) {
        // Null or empty items leave the previous pages, dots and callback in place; only
        // executePendingBindings runs.
        item.items?.let { items ->
            if (items.isNotEmpty()) {
                pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = null

                binding.recyclerView.visibility = if (items.size > 1) View.VISIBLE else View.GONE

                // A single banner is not circular, so it cannot be swiped past itself.
                bannerAdapter.setCircular(items.size > 1)
                bannerAdapter.submitList2(items)
                // Marks the first items.size positions changed, so pages that are already bound
                // are rebound with the new data.
                bannerAdapter.notifyItemRangeChanged(0, items.size)

                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The raw position is offset by the start jump, e.g. 3 items and position
                        // 3001 give index 1. Storing the index in item lets a later bind start on
                        // the same banner.
                        item.selectedPosition = position % items.size
                        dotAdapter.submitList2(
                            createDots(item.selectedPosition, items.size)
                        )
                    }
                }
                binding.pager.registerOnPageChangeCallback(callback)
                pageChangeCallback = callback

                // Start far from the first page so the circular pager can be swiped both ways
                if (scrollStates.getSavedState(pagerTag) == null) {
                    // With 3 items and selectedPosition 2 this goes to 3002, and 3002 % 3 = 2
                    // shows the same banner. It jumps without animation. When this changes the
                    // page, the callback registered above builds the dots.
                    binding.pager.setCurrentItem(items.size * 1000 + item.selectedPosition, false)
                }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Builds a new registry on each access, so the tag reflects the holder's current position.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry()
        .apply { register(pagerTag, binding.pager.getRecyclerView(), true) }
        .getTargets()

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.pager) {
            setWidthByScreenMargin(0, 0.26666666666666666)
            // No item animator, so the rebinds from notifyItemRangeChanged happen without change
            // animations.
            getRecyclerView().itemAnimator = null
            adapter = bannerAdapter
            getRecyclerView().addScrollStateListener(listener, BandBannerViewHolder::class)
        }

        with(binding.recyclerView) {
            addScrollStateListener(listener, BandBannerViewHolder::class)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = dotAdapter
            // Puts 9dp of spacing between the dots.
            addItemDecoration(SpacingItemDecoration(dpToPx(9), 0, 1))
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // UNSET clears the top constraint. Anchoring the bottom to the pager's bottom with a
                // 12dp margin places the dots over the lower edge of the banner.
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = binding.pager.id
                setMargins(0, 0, 0, dpToPx(12))
            }
        }
    }
}

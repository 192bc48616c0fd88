/*
 * Shows a brand pick module as a brand list (listView with itemAdapter) kept in step with a
 * ViewPager2 of per-brand pages (pagerAdapter). Tapping a brand moves the pager to that brand's
 * index and sends a tracking event. Any page change, from a swipe or from that tap, runs
 * selectItem, which rebuilds items with only the current brand flagged and scrolls the list to it.
 * items is the shared state: bindItem sets it, and the click lambda and the page callback read and
 * replace it. The pager's inner RecyclerView is exposed for scroll-state restore under a key built
 * from the adapter position.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.databinding.HomeSectionBinding
import kr.co.talvorix.databinding.PagerListBinding3
import kr.co.talvorix.databinding.SearchItemBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.SpacingItemDecoration

@StabilityInferred(parameters = 0)
internal class BrandPickV2ViewHolder(
    private val binding: PagerListBinding3,
    private val listener: UiEventListener,
) : ArkViewHolder<BrandPickV2Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * bindItem sets this and selectItem replaces it. The click lambda and the page callback both
     * read it, so it must be bound before either fires.
     */
    private lateinit var items: List<BrandPickV2Brand>

    private val itemAdapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        BrandPickClickViewHolder::class,
                        { it is BrandPickV2Brand },
                        { parent ->
                            BrandPickClickViewHolder(SearchItemBinding.inflate(LayoutInflater.from(context), parent, false)) { luxBrand ->
                                binding.pager.setCurrentItem(items.indexOf(luxBrand))
                                TrackingManager.trackEvent {
                                    configureFirebaseLazy { luxBrand.thumbnailTrackingInfo }
                                }
                            }
                        },
                    ),
                )
            },
        ).apply {
            setUseDiffer(false)
        }

    private val pagerAdapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        BrandPickListViewHolder::class,
                        { it is BrandPickV2Brand },
                        { parent ->
                            BrandPickListViewHolder(HomeSectionBinding.inflate(LayoutInflater.from(context), parent, false), listener)
                        },
                    ),
                )
            },
        )

    // Marks only the brand at newIndex as selected and scrolls the brand list to it
    private fun selectItem(newIndex: Int) {
        // Worked example: with three brands and newIndex 1, the flags become false, true, false.
        // copy keeps every other field of each brand.
        items = items.mapIndexed { index, brand ->
            brand.copy(isSelected = index == newIndex)
        }
        itemAdapter.submitList2(items)
        // Every row is redrawn after the submit, so both the old and the new selected rows
        // refresh. itemAnimator is nulled in bindItem, so this runs without a change animation.
        itemAdapter.notifyItemRangeChanged(0, items.size)
        binding.listView.smoothScrollToPosition(newIndex)
    }

    /**
     * The getter builds a new registry on each read, so the key always uses the holder's current
     * absoluteAdapterPosition.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() =
            ScrollRestoreRegistry().apply {
                register(viewPagerTrackingKey(), binding.pager.getRecyclerView(), true)
            }.getTargets()

    /**
     * A single instance per holder, which lets bindItem unregister exactly this callback before
     * adding it again.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectItem(position)
            }
        }

    override fun bindItem(item: BrandPickV2Data) {
        binding.setItem(item)
        // Set before any submit, because the callbacks wired below index into this list.
        items = item.brands
        pagerAdapter.submitList2(items)

        binding.listView.apply {
            adapter = itemAdapter
            itemAnimator = null
            addItemDecorationOnce(SpacingItemDecoration(8.dpToPxInt(), 16.dpToPxInt(), 1))
        }
        binding.pager.apply {
            adapter = pagerAdapter
            // Removing the callback first stops a rebind from registering it twice, which would
            // run selectItem twice for each page change.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.executePendingBindings()
    }

    /**
     * Worked example: holders at positions 3 and 7 get keys ending "_3" and "_7". When the holder
     * has no position, RecyclerView reports -1 and the key ends "_-1".
     */
    private fun viewPagerTrackingKey() = "BrandPickV2ViewHolder_viewPager_" + absoluteAdapterPosition.toString()
}

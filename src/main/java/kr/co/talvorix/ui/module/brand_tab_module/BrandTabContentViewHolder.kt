/*
 * Shows one brand tab page as a horizontal, page-snapping list of brand pages (bottomList) with a
 * row of dot indicators (topList) that follows the snapped page. Two PagingAdapters are built once
 * per holder: contentAdapter turns BrandNamePageData into BrandTabListViewHolder and
 * EmptyFavoriteBrandNameData into BrandBannerViewHolder, and indicatorAdapter renders
 * IndicatorData. attachScrollState sets up layout managers, adapters, the PagerSnapHelper and
 * spacing. bindItem then fills the lists and registers a SnapScrollListener that rebuilds the dots
 * on each snap. Snap helper and list are exposed under slot-keyed names for ScrollStateRestorer.
 */
package kr.co.talvorix.ui.module.brand_tab_module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.module.data.BrandNamePageData
import app.module.data.BrandTabModuleNameContentPageData
import app.module.data.EmptyFavoriteBrandNameData
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.common.tracking.TrackingManager
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.databinding.ImageTextBinding3
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.ScrollableListBinding
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class BrandTabContentViewHolder(
    private val binding: ScrollableListBinding,
    private val listener: UiEventListener
) :
    ArkViewHolder<BrandTabModuleNameContentPageData>(binding.root),
    ScrollStateRestorer.SnapScrollTargetProvider {

    /**
     * Handed to every BrandTabListViewHolder this holder creates, so the grid cells of different
     * brand pages can reuse each other's views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    private data object IsBrandListItemPredicate : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is BrandNamePageData
        }
    }

    private data object IsBrandBannerPredicate : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is EmptyFavoriteBrandNameData
        }
    }

    /**
     * Holds either brand pages or, when the tab has none, a single empty-state banner; each mapper
     * pairs a holder class, a predicate on the item and a constructor.
     */
    private val contentAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    BrandTabListViewHolder::class,
                    IsBrandListItemPredicate,
                    { viewGroup ->
                        BrandTabListViewHolder(
                            binding = RecyclerPageBinding2.inflate(
                                LayoutInflater.from(viewGroup.context),
                                viewGroup,
                                false
                            ),
                            recycledViewPool = recycledViewPool,
                            listener = listener
                        )
                    }
                )
            )

            registerMapper(
                ViewHolderMapper(
                    BrandBannerViewHolder::class,
                    IsBrandBannerPredicate,
                    { viewGroup ->
                        BrandBannerViewHolder(
                            binding = ImageTextBinding3.inflate(
                                LayoutInflater.from(viewGroup.context),
                                viewGroup,
                                false
                            ),
                            listener = listener
                        )
                    }
                )
            )
        }
    ).apply {
        // RecyclerView restores a saved scroll position only once the adapter has items, so a
        // restored page index is not applied to the empty starting list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        submitList2(emptyList<ArkItem<*>>())
    }

    private data object IsPageIndicatorItemPredicate : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is IndicatorData
        }
    }

    /**
     * Inflates a SingleViewBinding for each dot; as a data object the same factory instance serves
     * every holder.
     */
    private data object PageIndicatorViewHolderFactory : (ViewGroup) -> ArkViewHolder<*> {
        override fun invoke(viewGroup: ViewGroup): ArkViewHolder<*> {
            return IndicatorHolder(
                binding = SingleViewBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )
        }

    }

    private val indicatorAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    IndicatorHolder::class,
                    IsPageIndicatorItemPredicate,
                    PageIndicatorViewHolderFactory
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        submitList2(mutableListOf<ArkItem<*>>())
    }

    /**
     * Created on the first bind that has pages and reused by later binds of this holder.
     */
    private lateinit var snapPagerScrollListener: SnapScrollListener
    /**
     * One snap helper for the holder's lifetime: attached to bottomList in attachScrollState and
     * exposed through snapHelpers.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Keeps its last value when a bind has no pages.
     */
    private var indicatorPageCount = 0

    override fun bindItem(item: BrandTabModuleNameContentPageData) {
        binding.run {
            // The dot row is shown only with two or more pages: 1 page hides it, 3 pages show it.
            topList.isVisible = (item.pageItems.size > 1)
            if (item.pageItems.isNotEmpty()) {
                contentAdapter.submitList2(item.pageItems)
                indicatorPageCount = item.pageItems.size
                // The listener is created once. It reads the latest bound item's page count to
                // size the dots.
                if (!::snapPagerScrollListener.isInitialized) {
                    snapPagerScrollListener = SnapScrollListener(
                        snapHelper,
                        1,
                        true,
                        object : SnapScrollListener.SnapPositionListener {
                            override fun onSnapPositionChanged(index: Int) {
                                // Example: a snap to index 1 with 3 pages gives the dot states
                                // false, true, false.
                                val indicatorList = buildIndicatorItems(index, indicatorPageCount)
                                indicatorAdapter.submitList2(indicatorList)
                            }

                        }
                    )
                } else {
                    // RecyclerView keeps duplicate scroll listeners, so without this removal every
                    // rebind would add another copy and each scroll would run the callback once
                    // per copy.
                    binding.bottomList.removeOnScrollListener(snapPagerScrollListener)
                }
                bottomList.addOnScrollListener(snapPagerScrollListener)
                // emptyText serves as the section title: the list title when there are pages, the
                // empty title otherwise.
                emptyText.text = context.getString(R.string.brandListTitle)
            } else {
                // With no pages, the list is replaced only if emptyItem is non-null; the snap
                // listener is left as it was.
                item.emptyItem?.let {
                    contentAdapter.submitList2(listOf(it))
                }
                emptyText.text = context.getString(R.string.brandEmptyTitle)
            }

            // A new ContentClickTracker captures this bind's item, so the event bundle is chosen
            // from the data shown when the click was wired.
            contentLayout.trackLandingClick(
                listener = listener,
                landingUrl = item.landingUrl,
                onViewClick = ContentClickTracker(item)
            )
            executePendingBindings()
        }
    }

    /**
     * Can run more than once for the same views: the fling-listener check and the decoration check
     * keep a second snap helper or extra spacing from being added.
     */
    override fun attachScrollState() {
        super.attachScrollState()
        binding.run {
            bottomList.layoutManager =
                LinearLayoutManager(
                    bottomList.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            // With no item animator, submitting a new page list swaps the content without change
            // animations.
            bottomList.itemAnimator = null
            bottomList.adapter = contentAdapter
            // PagerSnapHelper.attachToRecyclerView throws if a different OnFlingListener is
            // already set, so the helper is attached only when none is present.
            if (bottomList.onFlingListener == null) {
                snapHelper.attachToRecyclerView(bottomList)
            }

            addScrollStateListener(
                bottomList,
                listener,
                BrandTabContentViewHolder::class
            )

            addScrollStateListener(
                topList,
                listener,
                BrandTabContentViewHolder::class
            )
            topList.layoutManager =
                LinearLayoutManager(
                    topList.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            topList.itemAnimator = null
            topList.adapter = indicatorAdapter
            // Adds the 9 dp dot spacing only when no SpacingItemDecoration is present, so repeated
            // attach calls do not widen the gaps.
            if ((0 until topList.itemDecorationCount).none { topList.getItemDecorationAt(it) is SpacingItemDecoration }) {
                topList.addItemDecoration(
                    SpacingItemDecoration(
                        dpToPx(9), 0, 1
                    )
                )
            }
        }

    }

    /**
     * Builds one dot per page, with only the dot at currentPosition active; the two color strings
     * go to IndicatorData as given. Example: position 2, size 4 gives false, false, true, false,
     * and a position outside 0 until size leaves every dot inactive.
     */
    fun buildIndicatorItems(
        currentPosition: Int,
        size: Int
    ): MutableList<IndicatorData> {
        val indicatorList = (0 until size).map {
            return@map IndicatorData(
                (currentPosition == it),
                "#e6e6e6",
                "#333333"
            )
        }
        return indicatorList as MutableList<IndicatorData>
    }

    companion object

    /**
     * A class rather than a data object because each instance carries the item bound when the
     * click was wired.
     */
    private class ContentClickTracker(
        private val item: BrandTabModuleNameContentPageData
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            TrackingManager.instance.trackEvent(ContentTrackingParamsSetter(item))
        }

        private class ContentTrackingParamsSetter(
            private val item: BrandTabModuleNameContentPageData
        ) : (TrackingHub) -> Unit {
            override fun invoke(hub: TrackingHub) {
                hub.configureFirebase(ContentTrackingBundleProvider(item))
            }

            private class ContentTrackingBundleProvider(
                private val item: BrandTabModuleNameContentPageData
            ) : () -> Bundle? {
                override fun invoke(): Bundle? {
                    // Picks the bundle by categoryKey. "brand" gives the first bundle. "myBrand"
                    // gives the third with no pages (the empty banner case) and the second
                    // otherwise. Any other key gives null.
                    return when (item.categoryKey) {
                        "brand" -> EventBundles.BrandEvents.BrandClickEvents.instance.bundleFirst
                        "myBrand" -> {
                            if (item.pageItems.isEmpty()) {
                                EventBundles.BrandEvents.BrandClickEvents.instance.bundleThird
                            } else {
                                EventBundles.BrandEvents.BrandClickEvents.instance.bundleSecond
                            }
                        }

                        else -> null
                    }
                }
            }
        }
    }

    /**
     * Built anew on each read; the key includes slotIndex so holders in different slots keep
     * separate snap state.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() {
        return hashMapOf(
            "BrandTabContentPageViewHolder_Item_${slotIndex}" to snapHelper,
        )
    }

    /**
     * Registers bottomList under a slot-keyed name, passing the true flag through as given; the
     * map is rebuilt on each read.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register(
                "BrandTabContentPageViewHolder_list_$slotIndex",
                binding.bottomList,
                true
            )
        }.getTargets()
    }
}

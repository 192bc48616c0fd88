/*
 * Shows a magazine module as a swipeable pager of banner cards above a horizontal row of page
 * indicators. bindItem fills the pager and registers a page callback once per holder. That
 * callback rebuilds the indicators from the shared pageCount field. attachScrollState attaches
 * both adapters and their scroll-state listeners, and scrollTargets exposes the pager's inner
 * RecyclerView for scroll restoration.
 */
package app.magazine

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.module.data.MagazineItemData
import app.module.data.MagazinePageData
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ProductCardBinding2
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.databinding.ViewPagerBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class MagazineModuleViewHolder(
    private val binding: ViewPagerBinding,
    private val listener: UiEventListener
) : ArkViewHolder<MagazinePageData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Each pager page is a BannerViewHolder built from a freshly inflated card that shares this
     * holder's listener.
     */
    private val pagerAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    BannerViewHolder::class,
                    BannerItemMatcher(),
                    { BannerViewHolder(ProductCardBinding2.inflate(LayoutInflater.from(it.context), it, false), listener) }
                )
            )
        }
    ).apply {
        // Saved scroll state is held back until the adapter has items, so a restore is not spent
        // on an empty pager.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val listAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    IndicatorHolder::class,
                    IndicatorItemMatcher(),
                    IndicatorViewHolderFactory()
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Starts empty; after this, the indicator list changes only when the page callback fires.
        submitList2(arrayListOf<IndicatorData>())
    }

    /**
     * Created and registered in the first bindItem that gets a non-empty list; reading it before
     * then throws, since it is lateinit.
     */
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * The callback reads this field on each selection, so a later bind with a different count
     * updates the indicators without a new callback.
     */
    private var pageCount = 0

    fun createIndicators(
        currentPosition: Int,
        size: Int,
    ): List<IndicatorData> {
        // Marks only the entry at currentPosition as selected; e.g. position 2 with size 4 gives
        // false, false, true, false, and a position outside 0 until size marks none.
        return List(size) {
            IndicatorData(it == currentPosition, "#e6e6e6", "#333333")
        }
    }

    override fun bindItem(item: MagazinePageData) {
        // An empty list skips all of this and leaves the previous pages, count and callback in
        // place.
        if (item.items.isNotEmpty()) {
            pagerAdapter.submitList2(item.items)
            pageCount = item.items.size

            // The guard stops a rebound holder from registering a second callback, which would
            // submit the indicator list twice on every page change.
            if (!::pageChangeCallback.isInitialized) {
                pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        listAdapter.submitList2(createIndicators(position, pageCount))
                    }
                }

                binding.pager.registerOnPageChangeCallback(pageChangeCallback)
            }

        }
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.pager.run {
            adapter = pagerAdapter
            addScrollStateListener(getRecyclerView(), listener, MagazineModuleViewHolder::class)
        }

        binding.recyclerView.run {
            addScrollStateListener(this, listener, MagazineModuleViewHolder::class)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // With no animator, the indicator lists resubmitted on each page change swap in
            // without item animations.
            itemAnimator = null
            adapter = listAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    9.dpToPxInt(),
                    0,
                    1,
                )
            )

            // The cast requires the indicator row's parent to be a ConstraintLayout; assigning the
            // params back sets a 32dp bottom margin and zeroes the other three margins.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, 0, 0, 32.dpToPxInt())
            }
        }

    }

    /**
     * Each read builds a new registry holding only the pager's inner RecyclerView, keyed by
     * adapter position; e.g. position 3 gives MagazineModuleViewHolder_viewPager_3, which keeps
     * holders apart.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().run {
        register(
            "MagazineModuleViewHolder_viewPager_$absoluteAdapterPosition",
            binding.pager.getRecyclerView()
        )
        this.getTargets()
    }


    class BannerItemMatcher : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is MagazineItemData
        }
    }

    class IndicatorItemMatcher : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is IndicatorData
        }
    }

    /**
     * Inflates one single-view binding per indicator slot without attaching it to the parent, and
     * wraps it in an IndicatorHolder.
     */
    class IndicatorViewHolderFactory : (ViewGroup) -> ArkViewHolder<ArkItem<*>> {

        override fun invoke(viewGroup: ViewGroup): ArkViewHolder<ArkItem<*>> {
            return IndicatorHolder(
                SingleViewBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
    }
}

/*
 * Shows the up-next module as a ViewPager2 whose pages each hold up to two cards, with a row of
 * indicator dots under it. bindItem pairs the items into UpNextPageData pages, binds both the
 * pager and the indicator list, and collapses the module when there are fewer than two items. A
 * page-change callback rebuilds the dots whenever the selected page changes. scrollTargets gives
 * the pager's inner RecyclerView to the scroll restorer under a key tied to this holder's adapter
 * position.
 */
package app.home.upnext

import android.view.LayoutInflater

import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.BannerPagerBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.SpacingItemDecoration

import app.module.data.UpNextModuleData
import app.module.data.UpNextPageData
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder

class UpNextModuleViewHolder(private val binding: BannerPagerBinding, private val listener: UiEventListener) :
    ArkViewHolder<UpNextModuleData>(binding.root),
    ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Pager adapter; each UpNextPageData page becomes an UpNextListViewHolder.
     */
    private val adapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(UpNextListViewHolder::class, UpNextPagePredicate()) {
                UpNextListViewHolder(
                    RecyclerPageBinding2.inflate(LayoutInflater.from(context), it, false),
                    listener,
                )
            })
        },
    )
    /**
     * A second adapter for the dots; UpNextIndicatorFactory builds an IndicatorHolder for each
     * IndicatorData entry.
     */
    private val indicatorAdapter =
        PagingAdapter(ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(IndicatorHolder::class, UpNextIndicatorPredicate(), UpNextIndicatorFactory()))
        })
    /**
     * Kept as a field so the same instance can be unregistered before it is registered again on
     * rebind.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicator(position)
        }
    }

    /**
     * Includes absoluteAdapterPosition so that each module on the screen keeps its own restore
     * entry.
     */
    private val trackingKey get() = "UpNextModuleViewHolder_viewPage_$absoluteAdapterPosition"

    /**
     * The root height from before the first collapse; it stays null until a bind with fewer than
     * two items happens.
     */
    private var expandedHeight: Int? = null

    private fun updateIndicator(position: Int) {
        // There is one dot per page, and a null list gives zero dots; for example, with 3 pages
        // and position 1 the dots read unselected, selected, unselected.
        val totalSize = adapter.getCurrentList2()?.size ?: 0
        val indicatorData = MutableList(totalSize) { index ->
            IndicatorData(
                isSelected = index == position,
                inactiveColor = "#e6e6e6",
                activeColor = "#333333",
            )
        }
        indicatorAdapter.submitList2(indicatorData)
    }

    override fun bindItem(item: UpNextModuleData) {
        // Pages keep a short last chunk; for example, 5 items make pages of 2, 2 and 1 cards.
        adapter.submitList2(item.items.chunked(2).map { UpNextPageData(it) })
        binding.run {
            setItem(item)
            if (item.items.size < 2) {
                // Inside updateLayoutParams, height is the layout params' height; the first
                // collapse stores it in expandedHeight, then sets the module to zero height.
                root.updateLayoutParams {
                    expandedHeight = expandedHeight ?: height
                    height = 0
                }
            } else {
                // Restores the stored height only if the module was collapsed before; otherwise
                // the layout params are left as they are.
                expandedHeight?.let { h -> root.updateLayoutParams { height = h } }
            }
            pager.adapter = this@UpNextModuleViewHolder.adapter
            // Unregistering first keeps a recycled holder from adding the same callback twice and
            // updating the dots twice per page change.
            pager.unregisterOnPageChangeCallback(pageCallback)
            pager.registerOnPageChangeCallback(pageCallback)
            list.adapter = indicatorAdapter
            // Without an animator, replacing the dot list switches the selected dot with no fade.
            list.itemAnimator = null
            list.addItemDecorationOnce(
                SpacingItemDecoration(
                    dpToPx(9),
                    0,
                    1,
                ),
            )
            // Marks the first dot as selected for the newly bound pages.
            updateIndicator(0)
            executePendingBindings()
        }
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() {
            // Restored with postRestore = true, which marks this target as one to restore after
            // layout.
            val registry = ScrollRestoreRegistry().apply {
                // The ViewPager2's inner RecyclerView is registered as a restore target that is
                // restored after layout.
                register(
                    trackingKey,
                    binding.pager.getRecyclerView(),
                    postRestore = true,
                )
            }
            return registry.getTargets()
        }
}

/*
 * Shows a product list as a swipeable pager of grid pages, with a row of page dots below it.
 * bindItem hands the items to a ChoicePagerAdapter, which splits them into pages. It then sizes an
 * IndicatorAdapter to the resulting page count and hooks a page callback that moves the selected
 * dot on each swipe. scrollTargets exposes the pager's inner RecyclerView for scroll restore.
 */
package app.home.choice

import androidx.viewpager2.widget.ViewPager2
import app.banner3.IndicatorAdapter
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.databinding.RecyclerPagerBinding

class ChoiceBannerViewHolder(
    private val binding: RecyclerPagerBinding,
    listener: UiEventListener,
) : ArkViewHolder<MediumProductData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    private val pagerAdapter = ChoicePagerAdapter(listener)

    /**
     * Replaced on each bind and assigned before pageCallback is registered, so the callback never
     * reads it uninitialized.
     */
    private lateinit var indicatorAdapter: IndicatorAdapter

    private val pageCallback = object: ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            indicatorAdapter.select(position)
        }
    }

    override fun bindItem(item: MediumProductData) {
        // Null or empty items leave the pager and dots as they were, and executePendingBindings
        // still runs.
        item.items?.let { items ->
            if (items.isEmpty()) return@let

            binding.pager.adapter = pagerAdapter
            pagerAdapter.submitItems(items)

            // One dot per page the pager makes: 4 items give 1, 5 or more give 2.
            binding.listView.adapter = IndicatorAdapter(pagerAdapter.itemCount).also { indicatorAdapter = it }
            indicatorAdapter.select(0)

            // Unregistering first keeps a single callback on the pager when this holder is bound
            // again.
            binding.pager.unregisterOnPageChangeCallback(pageCallback)
            binding.pager.registerOnPageChangeCallback(pageCallback)
        }
        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() = ScrollRestoreRegistry().apply {
            // The key includes the adapter position, so each banner row keeps its own saved
            // scroll.
            register("MDChoiceViewHolder_list_$absoluteAdapterPosition", binding.pager.getRecyclerView())
        }.getTargets()
}

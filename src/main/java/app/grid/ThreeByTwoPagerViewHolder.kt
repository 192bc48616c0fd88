/*
 * Splits a long product list into pages of up to six items, shows each page as a grid in a
 * ViewPager2, and keeps a horizontal row of indicators in step with the visible page. bindItem
 * builds the pages and the indicators, and hides the indicator row when there is only one page.
 * The page callback registered in attachScrollState refreshes the indicators and writes the
 * selected page back into the bound item. The pager's inner RecyclerView is offered to the scroll
 * restorer under a key that includes the adapter position.
 */
package app.grid

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.module.data.SimpleItemData
import app.module.data.ThreeByTwoItemListModuleData
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.RecyclerPagerBinding2
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.util.SpacingItemDecoration

class ThreeByTwoPagerViewHolder(
    private val binding: RecyclerPagerBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<ThreeByTwoItemListModuleData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    private val pagerAdapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().also { factory ->
            factory.registerMapper(
                factory.ViewHolderMapper(
                    GridViewHolder::class,
                    { it is ThreeByTwoItemListModuleData },
                    { parent ->
                        val binding = RecyclerPageBinding2.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                        GridViewHolder(binding, listener)
                    }
                )
            )
        }
    )

    private val indicatorAdapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().also { factory ->
            factory.registerMapper(
                factory.ViewHolderMapper(
                    IndicatorHolder::class,
                    { it is IndicatorData },
                    {
                        IndicatorHolder(SingleViewBinding.inflate(LayoutInflater.from(it.context), it, false))
                    }
                )
            )
        }
    )

    /**
     * Builds one indicator per page currently in pagerAdapter, so the pages must be submitted
     * before this runs; only the entry equal to position is marked selected.
     */
    private fun updateIndicators(position: Int) {
        val newList = arrayListOf<IndicatorData>()
        repeat(pagerAdapter.itemCount) {
            newList.add(IndicatorData(it == position, "#e6e6e6", "#333333"))
        }
        indicatorAdapter.submitList2(newList)
    }

    override fun bindItem(item: ThreeByTwoItemListModuleData) {
        val items: MutableList<SimpleItemData> = item.items.toMutableList()
        // chunked(6) makes pages of six with a shorter last page: 14 items become pages of 6, 6
        // and 2, giving three indicators, while an empty list gives no pages.
        val chunkedItems = items.chunked(6)

        val pageList = chunkedItems.map {
            ThreeByTwoItemListModuleData(
                items = it
            )
        }

        pagerAdapter.submitList2(pageList)
        // Restores the highlight from the page that onPageSelected last stored in the item.
        updateIndicators(item.selectedPosition)

        // With exactly one page the indicator row is hidden; any other count, zero included, shows
        // it.
        if(pagerAdapter.itemCount == 1){
            binding.listView.visibility = View.GONE
        } else {
            binding.listView.visibility = View.VISIBLE
        }

        binding.executePendingBindings()
    }

    /**
     * A new registry is built on every read; the key joins a fixed prefix with
     * absoluteAdapterPosition, so each module row has its own entry.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().apply {
        register("ThreeByTwoItemListModuleViewHolder_pager_${absoluteAdapterPosition}", binding.pager.getRecyclerView(), true)
    }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.pager) {
            getRecyclerView().itemAnimator = null
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    updateIndicators(position)
                    // Stored on the model so a later bindItem highlights the same indicator.
                    item.selectedPosition = position
                }
            })
        }

        with(binding.listView) {
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = indicatorAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    dpToPx(9),
                    0,
                    1
                )
            )
        }
    }

}

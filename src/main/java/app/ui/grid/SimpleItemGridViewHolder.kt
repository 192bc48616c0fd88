/*
 * Shows a horizontal pager of grid pages with a row of indicator dots beneath it. Each page is an
 * ItemGridViewHolder, and all pages share one RecycledViewPool. bindItem sends the pages to
 * gridAdapter, builds the dots from item.selectedPosition, hides the dots for a single page and
 * can drop the bottom padding. attachScrollState connects the adapters and registers a page
 * callback that updates the dots and records the selected page back into the item. The pager's
 * inner RecyclerView is exposed for scroll restoration under a key built from the adapter
 * position.
 */
package app.ui.grid

import android.view.LayoutInflater
import android.view.View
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
import kr.co.talvorix.databinding.PagerSectionBinding
import kr.co.talvorix.databinding.RecyclerPageBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.module.category_item_page_module.v1.ItemGridViewHolder
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import app.module.data.SimpleItemGridData
import app.module.data.SimpleItemPageData

class SimpleItemGridViewHolder(private val binding: PagerSectionBinding, private val listener: UiEventListener) : ArkViewHolder<SimpleItemGridData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Shared by every grid page this holder creates, so their inner item views can be reused
     * across pages.
     */
    private val recycledPool = RecyclerView.RecycledViewPool()
    /**
     * Builds one grid page per SimpleItemPageData.
     */
    private val gridAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ItemGridViewHolder::class,
                    {
                        it is SimpleItemPageData
                    },
                    { parent ->
                        ItemGridViewHolder(
                            binding = RecyclerPageBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ),
                            recycledViewPool = recycledPool,
                            listener = listener
                        )
                    }
                )
            )
        },
    )

    /**
     * Filled only through updateDots, so it has no list until the first bind or page change.
     */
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
    )

    /**
     * Builds one dot per page of item.items with only the current page flagged; e.g. currentPos 2
     * with 4 pages gives false, false, true, false.
     */
    private fun updateDots(currentPos: Int) = with(binding) {
        // A negative position leaves the with block, so the dots keep their previous list.
        if (currentPos < 0) return@with
        dotAdapter.submitList2(
            (0 until item.items.size).map { idx ->
                IndicatorData(
                    idx == currentPos,
                    "#e6e6e6",
                    "#333333"
                )
            }
        )
    }

    override fun bindItem(item: SimpleItemGridData) {
        // An empty page list leaves the earlier pages, dots and dot-row visibility untouched; the
        // padding step below still runs.
        if (item.items.isNotEmpty()) {
            gridAdapter.submitList2(item.items)
            updateDots(item.selectedPosition)
            // A single page needs no indicator, so the dot row is hidden.
            if (item.items.size == 1) {
                binding.listView.visibility = View.GONE
            } else {
                binding.listView.visibility = View.VISIBLE
            }
        }

        // Only the bottom padding is zeroed and the other sides keep their current values; when
        // useBottomPadding is true the padding is left as it is.
        if (item.useBottomPadding.not()) {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                0
            )
        }
        binding.executePendingBindings()
    }

    /**
     * Builds a new registry on each access, and the key includes the current absolute adapter
     * position, so each outer-list row keeps its own pager state.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry()
        .apply { register("SimpleItemGridModuleViewHolder_Item_$absoluteAdapterPosition", binding.pager.getRecyclerView(), true) }
        .getTargets()

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.pager) {
            getRecyclerView().addScrollStateListener(listener, SimpleItemGridViewHolder::class)
            // No item animator on the pager's inner RecyclerView, so page changes happen without
            // animation.
            getRecyclerView().itemAnimator = null
            adapter = gridAdapter
            // Each selection redraws the dots and stores the page in item, so the next bindItem
            // draws the dots from the same page.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateDots(position)
                    item.selectedPosition = position
                }
            })
        }

        with(binding.listView) {
            addScrollStateListener(listener, SimpleItemGridViewHolder::class)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = dotAdapter
            // Puts 9dp of spacing between the dots.
            addItemDecoration(SpacingItemDecoration(dpToPx(9), 0, 1))
        }
    }
}

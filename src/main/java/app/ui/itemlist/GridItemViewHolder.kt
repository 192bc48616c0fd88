/*
 * Renders one page of a two-column product grid. The page's SimpleItemData list goes to an inner
 * PagingAdapter, whose factory builds an ExhibitionViewHolder for each entry. The factory and
 * adapter are made once in init, and the list is resubmitted on each bind. The RecyclerView gets
 * its adapter, grid layout and spacing in attachScrollState.
 */
package app.ui.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.module.data.SimpleItemData
import app.module.data.SimpleItemGridPageV2Data
import app.ui.grid.ExhibitionViewHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ItemDetailBinding2
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.GridSpacingItemDecoration

class GridItemViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
): ArkViewHolder<SimpleItemGridPageV2Data>(binding.root) {
    private val itemAdapter: PagingAdapter

    init {
        val factory = ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(
                ExhibitionViewHolder::class,
                { it is SimpleItemData },
                {
                    ExhibitionViewHolder(
                        binding = ItemDetailBinding2.inflate(LayoutInflater.from(it.context), it, false),
                        listener = listener,
                        type = ExhibitionViewHolder.ExhibitionType.TowColumnItem(
                            (getScreenWidth() - dpToPx(40)) / 2
                        )
                    )
                }
            ))
        }
        itemAdapter = PagingAdapter(factory)
    }

    override fun bindItem(item: SimpleItemGridPageV2Data) {
        itemAdapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding) {
            recyclerView.apply {
                layoutParams = layoutParams.apply {
                    // Full height is needed because PagedItemListViewHolder uses this holder as a
                    // ViewPager2 page, and ViewPager2 requires its pages to fill it.
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                itemAnimator = null
                // With nested scrolling off and no item animator, the grid stays fixed inside its
                // pager page, and resubmitted lists swap in without animation.
                isNestedScrollingEnabled = false
                adapter = itemAdapter
                layoutManager = GridLayoutManager(context, 2)
                addItemDecorationOnce(GridSpacingItemDecoration(
                    dpToPx(8),
                    0,
                    2,
                    2,
                    true,
                    dpToPx(16)
                ))
                setHasFixedSize(true)
            }
        }
    }
}

/*
 * Shows one page of items as a two-column vertical grid inside the category module's pager. Each
 * cell gets a fixed width worked out from the screen width, side margins and gap; bindItem submits
 * the page's items, and attachScrollState sets up the inner RecyclerView with the pool shared by
 * all pages.
 */
package kr.co.talvorix.ui.module.category_item_page_module.v1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridItemViewHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ItemCardBinding3
import kr.co.talvorix.databinding.RecyclerPageBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.GridSpacingItemDecoration
import app.module.data.SimpleItemData
import app.module.data.SimpleItemPageData

class ItemGridViewHolder(
    private val binding: RecyclerPageBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val listener: UiEventListener,
) : ArkViewHolder<SimpleItemPageData>(binding.root) {

    private val spanCount: Int = 2
    
    // 상수
    private val itemGap: Int by lazy {
        // Both dimensions are read lazily from resources on first use and feed both the cell width
        // and the spacing decoration.
        context.resources.getDimensionPixelSize(R.dimen.grid_item_gap)
    }
    private val sideMargin: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.grid_side_margin)
    }

    /**
     * Cell width is (screen width − 2 × sideMargin − itemGap) / spanCount in integer division,
     * e.g. 1080 px, 48 px margins and a 24 px gap give (1080 − 96 − 24) / 2 = 480 px.
     */
    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        GridItemViewHolder::class,
                        { it is SimpleItemData },
                        { parent ->
                            GridItemViewHolder(
                                ItemCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false),
                                listener,
                                GridItemViewHolder.Config.Fixed(((getScreenWidth() - sideMargin * 2) - itemGap) / spanCount)
                            )
                        },
                    ),
                )
            },
        )

    override fun bindItem(item: SimpleItemPageData) {
        // Only SimpleItemData entries have a registered holder in this adapter.
        adapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            // The grid fills the page's height, and with nested scrolling off it does not pass its
            // scrolls on to the outer lists.
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            itemAnimator = null
            isNestedScrollingEnabled = false
            adapter = this@ItemGridViewHolder.adapter
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            setRecycledViewPool(recycledViewPool)
            // addItemDecorationOnce keeps repeated attachScrollState calls from adding a second
            // spacing decoration.
            addItemDecorationOnce(
                GridSpacingItemDecoration(
                    gap = itemGap,
                    edgeGap = 0,
                    spanCount = spanCount,
                    areaLineCount = spanCount,
                    includeEdge = true,
                    sideMargin = sideMargin
                ),
            )
        }
    }
    
}

/*
 * Shows one page of ranking products as a three-column vertical grid inside an enclosing list.
 * bindItem only submits the page's items, while attachScrollState connects the inner RecyclerView
 * to the adapter, a grid layout, the caller's shared view pool and the spacing decoration. Card
 * width and the decoration's offsets are both measured in dp against the same three columns, so
 * the cards and their spacing fill the screen width together.
 */
package kr.co.talvorix.ui.module.tab_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.data.RankingItemData
import app.module.data.RankingItemPageData
import app.ui.list.TabItemViewHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.BaseProductDetailBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce

class TabProductsViewHolder(
    private val binding: RecyclerPageBinding2,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val listener: UiEventListener
) : ArkViewHolder<RankingItemPageData>(binding.root) {

    companion object {
        /**
         * Sets both the grid's span count and the divisor for card width, so the two stay the
         * same.
         */
        private const val COLUMN_COUNT = 3
    }

    private val spanCount = COLUMN_COUNT
    /**
     * A single decoration instance per holder lets addItemDecorationOnce recognise it when
     * attachScrollState runs again.
     */
    private val decoration = GridSpacingDecoration()

    /**
     * Card width is fixed when each holder is created: screen width minus 48dp, split three ways.
     * On a 1080px screen at density 3, 48dp is 144px, giving 312px per card.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TabItemViewHolder::class,
                    { it is RankingItemData },
                    { parent ->
                        TabItemViewHolder(
                            BaseProductDetailBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ),
                            widthSpec = TabItemViewHolder.WidthSpec.ThreeColumnWidth((getScreenWidth() - 48.dpToPxInt()) / COLUMN_COUNT),
                            listener
                        )
                    }
                )
            )
        },
    )

    override fun bindItem(item: RankingItemPageData) {
        adapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.run {
            // Turning off nested scrolling means this grid does not pass its scroll events to the
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false
            this.adapter = this@TabProductsViewHolder.adapter
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            // The pool comes from the caller, so product holders can be reused across every page
            // that shares it.
            setRecycledViewPool(recycledViewPool)
            addItemDecorationOnce(decoration)
            attachSwipeGuard()
        }
    }

    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // RecyclerView resets outRect to zero before each decoration, so only the sides set
            // here get space. The outer 16dp on each side plus 8dp on each side of the middle card
            // add up to the 48dp taken out of the card width.
            when ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
                0 -> outRect.left = 16.dpToPxInt()
                1 -> {
                    outRect.left = 8.dpToPxInt()
                    outRect.right = 8.dpToPxInt()
                }
                2 -> outRect.right = 16.dpToPxInt()
            }
        }
    }
}

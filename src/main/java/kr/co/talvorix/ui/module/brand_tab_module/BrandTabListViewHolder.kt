/*
 * Shows one page of brands as a two-column vertical grid inside the horizontal pager of
 * BrandTabContentViewHolder. bindItem only submits the page's BrandNameData items to a
 * PagingAdapter whose single mapper creates BrandItemViewHolder cells. attachScrollState does the
 * RecyclerView setup: grid layout, the view pool shared by the parent across pages, padding,
 * spacing and a swipe guard.
 */
package kr.co.talvorix.ui.module.brand_tab_module

import android.view.LayoutInflater
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.data.BrandNameData
import app.module.data.BrandNamePageData
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.arklibrary.widget.recyclerview.GridSpacingWithRowDecoration
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.CategoryHeaderBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce

class BrandTabListViewHolder(
    private val binding: RecyclerPageBinding2,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val listener: UiEventListener
) : ArkViewHolder<BrandNamePageData>(binding.root) {

    // 그리드 컬럼 개수 설정
    private val spanCount = 2

    /**
     * lazy defers the resource lookups until attachScrollState first reads them, then keeps the
     * pixel values for the holder's lifetime.
     */
    private val itemSpacing by lazy {
        context.resources.getDimensionPixelSize(R.dimen.itemSpacing)
    }
    private val sidePadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.sidePadding)
    }
    private data object IsBrandSectionPredicate : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is BrandNameData
        }
    }

    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    BrandItemViewHolder::class,
                    IsBrandSectionPredicate,
                    { viewGroup ->
                        BrandItemViewHolder(
                            binding = CategoryHeaderBinding.inflate(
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
    )


    override fun bindItem(item: BrandNamePageData) {
        binding.run {
            val currentList = item.items
            adapter.submitList2(currentList)
            executePendingBindings()
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.run {
            // With nested scrolling off, the grid does not pass its scroll on to an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            this.adapter = this@BrandTabListViewHolder.adapter
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            // Tells RecyclerView that content changes do not change its own size, so item updates
            // skip a full relayout of the list.
            setHasFixedSize(true)
            setRecycledViewPool(recycledViewPool)
            updateLayoutParams {
                // setPadding here resolves to the RecyclerView, giving sidePadding on the left and
                // right, 20 dp on top and none at the bottom.
                setPadding(sidePadding, dpToPx(20), sidePadding, 0)
            }
            // The same itemSpacing value is passed for both spacing arguments across the two
            // spans.
            addItemDecorationOnce(
                GridSpacingWithRowDecoration(
                    spanCount,
                    itemSpacing,
                    itemSpacing,
                    false
                )
            )

            attachSwipeGuard()
        }

    }
}

/*
 * Shows the products of one MediumProductData as a two-column vertical grid inside a nested
 * RecyclerView. A PagingAdapter built at construction creates a GridItemHolder for each
 * MediumProductItem, passing on the span count and the shared UiEventListener. attachScrollState
 * wires that adapter, a GridLayoutManager, layout params and spacing into recyclerView, and
 * bindItem hands the item's list to the same adapter.
 */
package kr.co.talvorix.ui.module.category_best_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.databinding.ProductDetailBase
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.GridSpacingItemDecoration
import app.viewholder.GridItemHolder

class CategoryBestGridHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener,
) : ArkViewHolder<MediumProductData>(binding.root) {
    /**
     * sqrt(4.0) is 2.0, so this is 2. The one value feeds the cell holders, the layout manager and
     * the spacing decoration, which keeps the column count the same across all three.
     */
    private val spanCount = sqrt(4.0).toInt()
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            // Only MediumProductItem elements get a holder from this mapper; no other element type
            // in item.items has one here.
            registerMapper(
                ViewHolderMapper(
                    GridItemHolder::class,
                    { it is MediumProductItem },
                    { parent ->
                        GridItemHolder(
                            ProductDetailBase.inflate(LayoutInflater.from(parent.context), parent, false),
                            spanCount,
                            listener
                        )
                    }
                )
            )
        }
    )

    override fun bindItem(item: MediumProductData) {
        adapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.run {
            recyclerView.run {
                // The grid does not take part in nested scrolling, so the outer list does the
                // scrolling.
                isNestedScrollingEnabled = false
                adapter = this@CategoryBestGridHolder.adapter
                layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
                // Full width with wrapped height, plus 8dp start and end margins converted to
                // pixels.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(8.dpToPxInt(), 0, 8.dpToPxInt(), 0)
                }
                addItemDecorationOnce(
                    GridSpacingItemDecoration(
                        8.dpToPxInt(),
                        31.dpToPxInt(),
                        spanCount,
                        spanCount
                    )
                )
            }
        }
    }
}

/*
 * Shows one pager page as a two-column grid of product cards. Its PagingAdapter is built once per
 * holder, with a factory that turns MediumProductItem entries into GridItemHolder cards. bindItems
 * feeds a page's items to that adapter and then sets up the grid's layout, spacing and adapter.
 */
package app.home.choice

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.GridItemHolder
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.databinding.ProductDetailBase
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.setupRecyclerView
import kr.co.talvorix.etc.util.GridSpacingItemDecoration
import kotlin.math.sqrt

class NestedGridViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * sqrt(4.0) is 2.0, so there are two columns; with four items per page this makes a 2 by 2
     * grid.
     */
    private val spanCount = sqrt(4.0).toInt()

    private val adapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                viewHolderClass = GridItemHolder::class,
                viewTypeChecker = { it is MediumProductItem },
                factory = {
                    GridItemHolder(
                        ProductDetailBase.inflate(LayoutInflater.from(it.context), it, false),
                        spanCount,
                        listener
                    )
                }
            )
        )
    })

    fun bindItems(item: List<ArkItem<*>>) {
        adapter.submitList2(item)
        // Runs on every bind with a new GridLayoutManager and spacing decoration, using an 8dp gap
        // and a 34dp edgeGap, both turned into pixels by dpToPx.
        binding.recyclerView.setupRecyclerView(
            itemDecoration = GridSpacingItemDecoration(gap = 8.dpToPx, edgeGap = 34.dpToPx, spanCount = spanCount, areaLineCount = spanCount),
            adapter = adapter,
            layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.VERTICAL, false)
        )
        binding.executePendingBindings()
    }
}

/*
 * Renders one pager page: a vertical three-column grid of product cells for one ContentData.
 * attachScrollState sets up the grid's layout, spacing, padding and adapter. bindItem submits the
 * content's items.
 */
package kr.co.talvorix.ui.module.category_item_page_module.v2

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.module.data.CategoryItemPageItemV2Data
import app.module.data.ContentData
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.recyclerview.GridSpacingWithRowDecoration
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ImageTextBinding10
import kr.co.talvorix.databinding.RecyclerBinding

class ItemGridViewHolder(
    private val binding: RecyclerBinding,
    private val listener: UiEventListener
) : ArkViewHolder<ContentData>(binding.root) {

    /**
     * Maps each CategoryItemPageItemV2Data to a ProductItemViewHolder cell.
     */
    private val adapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ProductItemViewHolder::class,
                    { it is CategoryItemPageItemV2Data },
                    { parent ->
                        ProductItemViewHolder(
                            ImageTextBinding10.inflate(LayoutInflater.from(parent.context), parent, false),
                            listener
                        )
                    })
            )
        })

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {

            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            // Puts 8dp between columns and 24dp between rows, with no spacing at the outer edges.
            addItemDecoration(
                GridSpacingWithRowDecoration(
                    spanCount = 3,
                    itemSpacing = dpToPx(8),
                    rowSpacing = dpToPx(24),
                    includeEdge = false
                )
            )
            setRecycledViewPool(recycledViewPool)
            setHasFixedSize(true)
            // Turns off nested scrolling for the inner grid so it does not take part in nested
            // scroll handling with its parents.
            isNestedScrollingEnabled = false
            adapter = this@ItemGridViewHolder.adapter
            // The apply block's setPadding resolves to the RecyclerView, giving 16dp left and
            // right padding and none top and bottom. Reassigning layoutParams requests a new
            // layout.
            this.layoutParams = layoutParams.apply {
                setPadding(dpToPx(16), 0, dpToPx( 16), 0)
            }
        }
    }

    override fun bindItem(item: ContentData) {
        // The grid shows exactly the items of the bound content, in their given order.
        adapter.submitList2(item.items)
        binding.executePendingBindings()
    }
}

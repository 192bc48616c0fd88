/*
 * Shows a list of categories as a three-column grid nested inside a list row. bindItem pads the
 * categories to whole rows and submits them to an inner paging adapter, whose single mapper turns
 * each one into a FilterTileViewHolder. attachScrollState wires that adapter, the layout manager
 * and the spacing into the inner RecyclerView. The layout manager, decoration and adapter are
 * created once per holder and reused across rebinds.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.arklibrary.widget.recyclerview.GridSpacingDecoration
import kr.co.talvorix.R
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.FilterTileBinding
import kr.co.talvorix.etc.extension.addScrollStateListener

class GridSectionViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener?
) : ArkViewHolder<SRPCategoryNavigatorModel>(binding.root) {

    /**
     * The column count of 3 must match the decoration's span count and the row arithmetic in
     * bindItem.
     */
    private val gridLayoutManager = GridLayoutManager(context, 3)
    private val itemDecoration = GridSpacingDecoration(3, dpToPx(1), false)
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    FilterTileViewHolder::class,
                    GridItemFilter()
                ) {
                    FilterTileViewHolder(
                        FilterTileBinding.inflate(
                            LayoutInflater.from(it.context),
                            it,
                            false
                        ),
                        listener
                    )
                }
            )
        }
    )

    override fun bindItem(item: SRPCategoryNavigatorModel) {

        val list = mutableListOf<SRPCategoryNavigatorCategoryModel>()
        // The row count is the ceiling of size / 3: seven categories give 2 + 1 = 3 rows, and nine
        // give exactly 3.
        val rowCount = (item.categoryList.size / 3) + if (item.categoryList.size % 3 > 0) 1 else 0
        // Since rowCount * 3 is never below the size, every category is copied in its original
        // order.
        item.categoryList.forEachIndexed { index, categoryModel -> if (index < rowCount * 3) list.add(categoryModel) }
        // Pad with empty tiles so that every row of the grid is full
        while (list.size < rowCount * 3) {
            // Filler tiles carry an empty title, which FilterTileViewHolder draws blank and
            // unclickable, so seven categories get two fillers.
            list.add(
                SRPCategoryNavigatorCategoryModel(
                    false,
                    "",
                    "",
                    null
                )
            )
        }

        // With no categories an empty list is submitted, so the grid is cleared.
        adapter.submitList2(list)
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.recyclerView) {
            setPadding(0, dpToPx(1), 0, dpToPx(1))
            setBackgroundColor(context.resolveColor(R.color.gridDivider))
            layoutManager = gridLayoutManager
            adapter = this@GridSectionViewHolder.adapter
            // With no item animator, a resubmitted list swaps tiles without change animations.
            itemAnimator = null
            addItemDecoration(itemDecoration)
            addScrollStateListener(listener, GridSectionViewHolder::class)
        }
    }
}

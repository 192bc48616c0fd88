/*
 * Shows one page of product cards as a three-column grid. The item's list goes into a
 * PagingAdapter whose only mapper builds GridItemViewHolder cards. attachScrollState installs the
 * grid layout, the adapter and the column spacing on the RecyclerView, which is this holder's root
 * view. Cards are created with the default config, so they keep their layout width.
 */
package app.grid

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ItemCardBinding3
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import app.module.data.SimpleItemData
import app.module.data.ThreeByTwoItemListModuleData

class GridViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<ThreeByTwoItemListModuleData>(binding.recyclerView) {

    private val gridAdapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().also { factory ->
            factory.registerMapper(
                factory.ViewHolderMapper(
                    GridItemViewHolder::class,
                    {
                        it is SimpleItemData
                    },
                    {
                        val binding: ItemCardBinding3 = ItemCardBinding3.inflate(LayoutInflater.from(it.context), it, false)
                        GridItemViewHolder(binding, listener)
                    }
                )
            )
        }
    )

    private val spacingDecoration = GridSpacingDecoration()

    /**
     * Sets horizontal margins by column. Span 0 gets 16 dp on the left, span 1 gets 8 dp on each
     * side and span 2 gets 16 dp on the right. This gives 16 dp outer edges and 8 dp gaps between
     * cards.
     */
    class GridSpacingDecoration():
        RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The cast only holds while the RecyclerView uses a GridLayoutManager, which
            // attachScrollState sets.
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

            when (layoutParams.spanIndex) {
                0 -> outRect.left = dpToPx(16)
                1 -> {
                    outRect.left = dpToPx(8)
                    outRect.right = dpToPx(8)
                }
                2 -> {
                    outRect.right = dpToPx(16)
                }
            }
        }
    }

    override fun bindItem(item: ThreeByTwoItemListModuleData) {
        gridAdapter.submitList2(item.items)

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.recyclerView) {
            adapter = gridAdapter
            itemAnimator = null
            // Three spans match the decoration's three column cases; six items fill two rows.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecorationOnce(spacingDecoration)

            // Makes the grid fill its parent's height.
            updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

}

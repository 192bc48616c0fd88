/*
 * Shows a menu section as a nested three-column grid of rounded banners. The adapter built in init
 * maps every MenuModuleItemV2Data to a MenuBannerViewHolder that uses the shared listener.
 * bindItem submits the section's items every time, and attachScrollState installs the grid, a
 * bottom margin and the custom spacing decoration defined here.
 */
package kr.co.talvorix.ui.module.menu_module.v2

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.RoundImageBinding
import app.module.data.MenuModuleV2Data
import app.module.data.MenuModuleItemV2Data

internal class MenuSectionViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<MenuModuleV2Data>(binding.root) {

    private val adapter: PagingAdapter

    init {
        val factory = ViewHolderFactory()
        factory.registerMapper(
            factory.ViewHolderMapper(
                MenuBannerViewHolder::class,
                { item: ArkItem<*> -> item is MenuModuleItemV2Data },
                { parent ->
                    MenuBannerViewHolder(
                        RoundImageBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ),
                            parent,
                            false
                        ), listener
                    )
                }
            )
        )

        adapter = PagingAdapter(factory)
    }

    // Spacing for the three-column grid; every row after the first gets a top gap
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        // When each cell spans one column, the first row is positions 0 to 2, and each of these
        // has a span index equal to its position. Position 3 sits at span 0, so it is the first
        // cell to get the 16dp top gap.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The cast holds only while this recycler is laid out by a GridLayoutManager, as
            // attachScrollState arranges.
            val layoutParams = (view.layoutParams as GridLayoutManager.LayoutParams)
            val absoluteAdapterPosition = layoutParams.absoluteAdapterPosition

            if (absoluteAdapterPosition != layoutParams.spanIndex) {
                outRect.top = 16.dpToPxInt()
            }

            // Each column gets 20dp of horizontal inset in total (16+4, 10+10, 4+16), so all
            // columns stay equal in width. That leaves 16dp at the outer edges and 14dp between
            // neighbouring columns (4+10).
            when (layoutParams.spanIndex) {
                2 -> {
                    outRect.left = 4.dpToPxInt()
                    outRect.right = 16.dpToPxInt()
                }

                1 -> {
                    outRect.left = 10.dpToPxInt()
                    outRect.right = 10.dpToPxInt()
                }

                0 -> {
                    outRect.left = 16.dpToPxInt()
                    outRect.right = 4.dpToPxInt()
                }
            }
        }
    }

    override fun bindItem(item: MenuModuleV2Data) {
        // Unlike the five-column sections, this one submits an empty list as well, which empties
        // the grid.
        adapter.submitList2(item.items)

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.recyclerView.apply {
            isNestedScrollingEnabled = false

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only a 32dp bottom margin is set here, because the side insets come from the
                // decoration.
                setMargins(0, 0, 0, 32.dpToPxInt())
            }

            // Three columns, matching span indices 0 to 2, which are the cases the decoration
            // handles.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(itemDecoration)
            this.adapter = this@MenuSectionViewHolder.adapter
        }
    }
}

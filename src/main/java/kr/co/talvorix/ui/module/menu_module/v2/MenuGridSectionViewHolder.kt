/*
 * Shows a menu section as a nested five-column grid of animated-image cells. A paging adapter
 * built in init maps every MenuModuleV3Item to this package's MenuItemViewHolder, which uses the
 * shared listener. bindItem pushes the section's items into that adapter, and the change listener
 * clears it when the old section's items no longer match. attachScrollState sets the layout
 * parameters, grid, spacing, animator and adapter on the recycler view.
 */
package kr.co.talvorix.ui.module.menu_module.v2

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.recyclerview.GridSpacingWithRowDecoration
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.AnimationImageBinding3
import kr.co.talvorix.databinding.RecyclerPageBinding2
import app.module.data.MenuModuleV3Data
import app.module.data.MenuModuleV3Item

internal class MenuGridSectionViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<MenuModuleV3Data>(binding.root) {

    /**
     * This adapter lives as long as the holder, and each bound section replaces its contents
     * instead of creating a new adapter.
     */
    private val adapter: PagingAdapter

    init {
        val factory = ViewHolderFactory()
        factory.registerMapper(
            factory.ViewHolderMapper(
                MenuItemViewHolder::class,
                { item: ArkItem<*> -> item is MenuModuleV3Item },
                { parent ->
                    MenuItemViewHolder(
                        AnimationImageBinding3.inflate(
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

    override fun bindItem(item: MenuModuleV3Data) {
        // An empty list is skipped, so the earlier items stay displayed.
        if (item.items.isNotEmpty()) {
            adapter.submitList2(item.items)
        }
        binding.executePendingBindings()
    }

    // Resets the adapter when its current list differs from the previous item's items
    override val itemChangedListener: ((MenuModuleV3Data, MenuModuleV3Data?) -> Unit)?
        get() = { oldItem, _ ->
            if (adapter.getCurrentList2()?.equals(oldItem.items) == false) {
                adapter.clear()
            }
        }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.recyclerView.apply {

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Sets 12dp side margins and 24dp top and bottom margins around the grid.
                setMargins(12.dpToPxInt(), 24.dpToPxInt(), 12.dpToPxInt(), 24.dpToPxInt())
            }

            layoutManager = GridLayoutManager(context, 5)
            addItemDecoration(GridSpacingWithRowDecoration(5, 4.dpToPxInt(), 16.dpToPxInt(), false))
            // With no item animator, replacing the list redraws cells without change animations.
            this.itemAnimator = null
            this.adapter = this@MenuGridSectionViewHolder.adapter
            this.isNestedScrollingEnabled = false
        }
    }
}

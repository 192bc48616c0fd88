/*
 * Shows a menu section as a nested five-column grid. Each holder builds its own paging adapter,
 * whose factory turns every MenuModuleItem into a MenuItemViewHolder that shares this holder's
 * listener. bindItem feeds the section's items to that adapter, and the change listener clears the
 * adapter when the old section's items no longer match. attachScrollState wires the layout
 * manager, spacing and adapter into the recycler view.
 */
package kr.co.talvorix.ui.module.menu_module.v1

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
import kr.co.talvorix.databinding.AbstractBannerBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import app.module.data.MenuModuleData
import app.module.data.MenuModuleItem

internal class MenuSectionViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<MenuModuleData>(
    binding.root
) {
    /**
     * Created once in init and reused for every section later bound to this holder.
     */
    private val adapter: PagingAdapter

    init {
        val factory = ViewHolderFactory()
        // The predicate sends only MenuModuleItem entries to this mapper. The view is inflated
        // against the parent with attachToParent set to false, because the recycler view attaches
        // it.
        factory.registerMapper(
            factory.ViewHolderMapper(
                MenuItemViewHolder::class,
                { item: ArkItem<*> -> item is MenuModuleItem },
                { parent ->
                    MenuItemViewHolder(
                        AbstractBannerBinding.inflate(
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

    override fun bindItem(item: MenuModuleData) {
        // An empty list is never submitted, so whatever the adapter already holds stays on screen.
        if (item.items.isNotEmpty()) {
            adapter.submitList2(item.items)
        }
        binding.executePendingBindings()
    }

    // Resets the adapter when its current list differs from the previous item
    override val itemChangedListener: ((MenuModuleData, MenuModuleData?) -> Unit)?
        get() = { oldItem, _ ->
            if (adapter.getCurrentList2()?.equals(oldItem.items) == false) {
                adapter.clear()
            }
        }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.recyclerView.apply {
            isNestedScrollingEnabled = false

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Adds 12dp margins on the left and right and 24dp above and below the grid.
                setMargins(12.dpToPxInt(), 24.dpToPxInt(), 12.dpToPxInt(), 24.dpToPxInt())
            }

            layoutManager = GridLayoutManager(context, 5)
            // Its first argument matches the grid's five columns.
            addItemDecoration(GridSpacingWithRowDecoration(5, 4.dpToPxInt(), 16.dpToPxInt(), false))
            this.adapter = this@MenuSectionViewHolder.adapter
            // With no animator, rebinding a section swaps cells without change animations.
            this.itemAnimator = null
        }
    }
}

/*
 * Shows one LeftMenuCategoryGroup as a nested list whose PagingAdapter builds
 * CategoryItemViewHolder cells that share this holder's listener. attachScrollState connects the
 * adapter to the inner RecyclerView, and bindItem sizes the grid and submits the items.
 */
package categoryhome.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.GroupItemListener
import kr.co.talvorix.databinding.CategoryItemBinding4
import kr.co.talvorix.databinding.RecyclerListBinding4
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroup
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem

class SectionViewHolder(
    private val binding: RecyclerListBinding4,
    private val listener: GroupItemListener?
) : ArkViewHolder<LeftMenuCategoryGroup>(binding.root) {

    /**
     * One adapter per holder, built once; its factory maps only LeftMenuCategoryGroupItem.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    CategoryItemViewHolder::class,
                    { it is LeftMenuCategoryGroupItem },
                    { parent -> CategoryItemViewHolder(CategoryItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false), listener) }
                )
            )
        },
    )

    override fun bindItem(item: LeftMenuCategoryGroup) {
        item.items?.takeIf { it.isNotEmpty() }?.also {
            // The span count equals the item count, so all items share one row: 4 items give 4
            // equal columns. A null or empty list leaves the previous items and layout in place.
            binding.list.layoutManager = GridLayoutManager(context, it.size)
            adapter.submitList2(it)
        }
        binding.executePendingBindings()
    }

    /**
     * Animations are off, and nested scrolling is disabled so scroll gestures stay with the outer
     * list.
     */
    override fun attachScrollState() {
        super.attachScrollState()
        binding.list.run {
            adapter = this@SectionViewHolder.adapter
            itemAnimator = null
            isNestedScrollingEnabled = false
        }
    }
}

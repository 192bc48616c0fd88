/*
 * Shows a category block as a nested grid of product cells inside one row of an outer list. Each
 * holder builds one PagingAdapter whose factory turns CategoryDirectItem entries into
 * ProductViewHolder cells on OrderItemBinding. bindItem attaches that adapter only when a
 * non-empty item list arrives, giving the grid one column per item so all items sit in a single
 * row. attachScrollState turns off nested scrolling and gives the grid full width, wrap-content
 * height and 15 dp side margins.
 */
package app.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.CategoryDirectData
import kr.co.talvorix.data.module.CategoryDirectItem
import kr.co.talvorix.databinding.OrderItemBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2

class GridViewHolder(private val binding: RecyclerPageBinding2, private val listener: UiEventListener): ArkViewHolder<CategoryDirectData>(binding.root) {
    /**
     * Built once per holder and reused across binds, and all cells share the holder's listener.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ProductViewHolder::class,
                    { it is CategoryDirectItem },
                    {
                        ProductViewHolder(
                            OrderItemBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            ), listener
                        )
                    }
                )
            )
        }
    )
    override fun bindItem(item: CategoryDirectData) {

        // A null or empty list skips setup, so the grid keeps whatever adapter and layout it
        // already had.
        if ((item.items == null || item.items.isEmpty()) == false) {
            binding.recyclerView.adapter = adapter
            // Span count equals item count, so four items give four columns in one row, and a new
            // layout manager is set on every bind.
            binding.recyclerView.layoutManager = GridLayoutManager(context,item.items.size)
            adapter.submitList2(item.items)
        }
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        val recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = false
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = dpToPx(15)
        layoutParams.marginEnd = dpToPx(15)
        recyclerView.layoutParams = layoutParams

    }
}

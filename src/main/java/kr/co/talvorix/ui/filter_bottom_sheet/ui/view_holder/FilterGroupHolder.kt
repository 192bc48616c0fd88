/*
 * Shows a group of filter options as a horizontal list inside one row of an outer list. The holder
 * keeps one PagingAdapter whose factory turns each SelectTitleItem into a FilterItemHolder and
 * hands it the same listener, so the group and its options report through one channel.
 * attachScrollState connects that adapter to the RecyclerView and sets how it scrolls and
 * animates. bindItem sets the layout and padding and pushes the group's items into the adapter.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import filter.SelectTitleItem
import filter.SelectTitleItemList
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.TitledItemBaseBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class FilterGroupHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<SelectTitleItemList>(binding.root) {

    /**
     * Built once per holder and reused on every bind, so binding to another group replaces the
     * list contents instead of creating a new adapter.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            // Only one mapper is registered, so only SelectTitleItem entries have a holder here.
            // The child layout is inflated with attach set to false so RecyclerView can add it
            // itself.
            registerMapper(
                ViewHolderMapper(
                    FilterItemHolder::class,
                    { it is SelectTitleItem },
                    { FilterItemHolder(TitledItemBaseBinding.inflate(LayoutInflater.from(it.context), it, false), listener) }
                )
            )
        }
    )

    override fun bindItem(item: SelectTitleItemList) {
        with(binding) {
            // A group with no options clears the adapter and drops the vertical padding, so the
            // row takes no padded space.
            if (item.items.isNotEmpty()) {
                with(recyclerView) {
                    // A new horizontal, non-reversed layout manager is assigned on each bind.
                    layoutManager = LinearLayoutManager(this@FilterGroupHolder.context, RecyclerView.HORIZONTAL, false)
                    // spanCount follows the current option count: a group of 4 options passes 4.
                    addItemDecorationOnce(
                        SpacingItemDecoration(
                            horizontal = 8.dpToPx,
                            vertical = 10.dpToPx,
                            spanCount = item.items.size,
                        )
                    )
                    // Full width with wrapped height, so the row is as tall as its options plus
                    // the 10dp top and bottom padding set next.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(0, 10.dpToPx, 0, 10.dpToPx)
                    setBackgroundColor(Color.parseColor("#f7f7f7"))
                }
                adapter.submitList2(item.items)
            } else {
                adapter.clear()

                binding.recyclerView.setPadding(0, 0, 0, 0)
            }
            executePendingBindings()
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.recyclerView) {
            // The qualified this is needed because inside with(recyclerView) a bare adapter would
            // refer to the RecyclerView's own property.
            adapter = this@FilterGroupHolder.adapter
            // With no item animator, list updates from submitList2 or clear show without change
            // animations.
            itemAnimator = null

            // Turned off so this inner horizontal list does not take part in nested scrolling with
            // the scrolling parent.
            isNestedScrollingEnabled = false
            addScrollStateListener(listener, FilterGroupHolder::class)
        }
    }
}

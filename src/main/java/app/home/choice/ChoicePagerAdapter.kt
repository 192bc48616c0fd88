/*
 * Splits a flat item list into at most two pages of four and serves each page to a
 * NestedGridViewHolder, which lays it out as a grid inside one pager page. submitItems replaces
 * all pages at once and redraws everything.
 */
package app.home.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.RecyclerPageBinding2

class ChoicePagerAdapter(private val listener: UiEventListener) : RecyclerView.Adapter<NestedGridViewHolder>() {

    /**
     * One entry per pager page, each a slice of the last list passed to submitItems.
     */
    private val items = mutableListOf<List<ArkItem<*>>>()

    private val pageSize = 4

    override fun onBindViewHolder(holder: NestedGridViewHolder, position: Int) {
        holder.bindItems(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedGridViewHolder {
        return DataBindingUtil.inflate<RecyclerPageBinding2>(LayoutInflater.from(parent.context), R.layout.item_common_rv, parent, false).also { binding ->
            binding.recyclerView.run {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    setMargins(8.dpToPx, 0, 8.dpToPx, 0)
                }
                // The inner grid does not dispatch nested scrolls to its parents.
                isNestedScrollingEnabled = false
            }
        }.let { NestedGridViewHolder(it, listener) }
    }

    fun submitItems(newItems: List<ArkItem<*>>) {
        val pagedItems = mutableListOf<List<ArkItem<*>>>()

        // At most two pages of pageSize items; anything past the second page is not shown.
        if (newItems.size > 8) {
            pagedItems.add(newItems.subList(0, pageSize))
            pagedItems.add(newItems.subList(pageSize, pageSize*2))
        } else if (newItems.size > 4) {
            pagedItems.add(newItems.subList(0, pageSize))
            pagedItems.add(newItems.subList(pageSize, newItems.size))
        } else {
            // Covers 1 to 4 items; an empty list here makes one empty page.
            pagedItems.add(newItems)
        }
        items.clear()
        items.addAll(pagedItems)

        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Derived from the page list's content hash, so two pages holding equal items get the same
        // id.
        return items[position].hashCode().toLong()
    }

    override fun getItemCount(): Int = items.size
}

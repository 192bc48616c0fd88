/*
 * Shows one page of trend keywords as a horizontal grid of rank cells inside a card sized to the
 * screen width minus 60dp. Construction builds an adapter whose factory turns each
 * TrendKeywordItem into a RankItemViewHolder. attachScrollState sizes the card and hooks the
 * adapter and spacing decoration to the list. bindItem picks the row count, installs a fresh
 * GridLayoutManager and submits the keywords. The row count lives in spanCount, which both
 * bindItem and the decoration read.
 */
package search.popular

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.keyword.TrendKeywordItem
import app.keyword.TrendKeywordList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.databinding.CardListBinding2
import kr.co.talvorix.databinding.ConstraintTextBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce

class HorizontalListViewHolder(private val binding: CardListBinding2) : ArkViewHolder<TrendKeywordList>(binding.root) {

    class RankItemFilter : Function1<ArkItem<*>, Boolean> {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is TrendKeywordItem
        }
    }

    class RankItemViewHolderFactory : Function1<ViewGroup, ArkViewHolder<*>> {
        override fun invoke(parent: ViewGroup): ArkViewHolder<*> {
            return RankItemViewHolder(ConstraintTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private val adapter: PagingAdapter

    /**
     * Rows of the horizontal grid, capped at 5 by bindItem. spacingDecoration reads it at layout
     * time, so it follows the most recent bind.
     */
    private var spanCount = 5
    private val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // In a horizontal grid the first spanCount positions fill the first column, so only
            // they get a 16dp right gap. Example: 8 keywords give spanCount 5, so positions 0 to 4
            // get the gap and 5 to 7 sit in the second column.
            val position = parent.getChildLayoutPosition(view)
            if (position < spanCount) {
                outRect.right = dpToPx(16)
            }
        }
    }

    init {
        // Only TrendKeywordItem entries pass RankItemFilter, and each is drawn by a
        // RankItemViewHolder inflated into the parent.
        val factory = ViewHolderFactory()
            .apply {
                registerMapper(
                    ViewHolderMapper(RankItemViewHolder::class, RankItemFilter(), RankItemViewHolderFactory())
                )
            }
        adapter = PagingAdapter(factory)
    }

    override fun bindItem(item: TrendKeywordList) {
        // An empty keyword list leaves the previous layout manager, spanCount and submitted list
        // in place.
        if (item.keywords.isNotEmpty()) {
            // Rows equal the keyword count up to 5. So 3 keywords give one column of 3 rows, and
            // 12 keywords give 5 rows across 3 columns.
            if (item.keywords.size < 5) {
                spanCount = item.keywords.size
            } else {
                spanCount = 5
            }
            binding.recyclerView.layoutManager = GridLayoutManager(
                binding.recyclerView.context,
                spanCount,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter.submitList2(list = item.keywords)
        }
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.root.let { container ->
            val params = container.layoutParams
            // Card width is the screen width minus 60dp; RankItemViewHolder derives its two-column
            // cell width from the same figure.
            params.width = getScreenWidth() - dpToPx(60)
            container.layoutParams = params
        }
        binding.recyclerView.let {
            it.adapter = adapter
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            it.addItemDecorationOnce(spacingDecoration)
            it.setHasFixedSize(true)
        }
    }
}

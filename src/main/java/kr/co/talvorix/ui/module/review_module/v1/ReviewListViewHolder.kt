/*
 * Shows a horizontal strip of review cards inside an outer list. Each holder owns a PagingAdapter
 * whose factory turns every ReviewItemData into a ReviewItemViewHolder sharing this holder's
 * listener. attachScrollState attaches that adapter, a horizontal layout manager, padding, a
 * scroll listener and spacing to the inner RecyclerView, while bindItem only sets the background
 * and submits items. scrollTargets hands the same RecyclerView to scroll restoration under a key
 * tied to the holder's position.
 */
package kr.co.talvorix.ui.module.review_module.v1

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.ReviewItemBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.ReviewData
import app.module.data.ReviewItemData

class ReviewListViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener,
) : ArkViewHolder<ReviewData>(binding.root),
    ScrollStateRestorer.ScrollTargetProvider {

    private val adapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                ReviewItemViewHolder::class,
                { it is ReviewItemData },
                {
                    ReviewItemViewHolder(
                        ReviewItemBinding.inflate(LayoutInflater.from(it.context), it, false),
                        listener,
                    )
                },
            )
        )
    })

    /**
     * Rebuilt on each read, with a key that ends in the current absoluteAdapterPosition, e.g.
     * "ReviewListModuleViewHolder_list_3" at position 3, so strips at different positions keep
     * separate scroll states.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() = ScrollRestoreRegistry().apply {
            register(
                "ReviewListModuleViewHolder_list_$absoluteAdapterPosition",
                binding.recyclerView,
            )
        }.getTargets()

    override fun bindItem(item: ReviewData) {
        // An empty string leaves the background untouched; any other value must be in a format
        // Color.parseColor accepts, or it throws.
        if (item.backgroundColor.isNotEmpty())
            itemView.setViewBackgroundColor(Color.parseColor(item.backgroundColor))

        // A null or empty list skips submitList2, so the adapter keeps the list it already held.
        if (!item.items.isNullOrEmpty()) {
            adapter.submitList2(item.items)
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
            )
            adapter = this@ReviewListViewHolder.adapter
            // Only bottom padding is set: 33dp converted to pixels.
            setPadding(0, 0, 0, 33.dpToPxInt())

            addScrollStateListener(
                listener,
                ReviewListViewHolder::class,
            )

            addItemDecorationOnce(
                SpacingItemDecoration(
                    0,
                    11.dpToPxInt(),
                    RecyclerView.VERTICAL,
                )
            )
        }
    }
}

/*
 * Shows one row of exhibition items, built by ExhibitionViewHolder, as a vertical list inside the
 * outer horizontal pager. bindItem adds vertical spacing and submits the row's items to an inner
 * PagingAdapter, which builds a ModuleItemViewHolder for each ExhibitionItem. attachScrollState
 * sizes the inner RecyclerView and gives it a vertical layout manager and the adapter.
 */
package app.home.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.ExhibitionData2
import kr.co.talvorix.databinding.OrderDetailBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.TopBottomSpacingItemDecoration

class ModuleRowViewHolder(private val binding: RecyclerPageBinding2, private val listener: UiEventListener) :
    ArkViewHolder<ExhibitionData2>(binding.root) {
    /**
     * Built once per row holder; only ExhibitionItem entries are mapped, to ModuleItemViewHolder.
     */
    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(ViewHolderMapper(ModuleItemViewHolder::class, ModuleItemPredicate()) {
                    ModuleItemViewHolder(
                        OrderDetailBinding.inflate(LayoutInflater.from(it.context), it, false),
                        listener,
                    )
                })
            },
        )

    override fun bindItem(item: ExhibitionData2) {
        binding.run {
            // spanCount is the row's item count, which is 3 for rows made by ExhibitionViewHolder
            // because shorter rows are filtered out there.
            recyclerView.addItemDecorationOnce(
                TopBottomSpacingItemDecoration(dpToPx(8), spanCount = item.items.size),
            )
            adapter.submitList2(item.items)
            executePendingBindings()
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.run {
            // The list wraps its content in both directions and keeps an 8dp end margin, which
            // spaces this row from the next page in the horizontal pager.
            recyclerView.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        marginEnd = dpToPx(8)
                    }
            // A vertical layout stacks the row's items one above another.
            recyclerView.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false,
            )
            recyclerView.adapter = adapter
        }
    }
}

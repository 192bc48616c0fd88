/*
 * Shows one ViewPager2 page of up-next cards as a vertical list. bindItem submits the page's items
 * to an inner PagingAdapter, which builds an UpNextDateViewHolder for each UpNextItemData, then
 * sets up the RecyclerView that shows them. attachScrollState makes the list fill the page and
 * calls attachSwipeGuard on it.
 */
package app.home.upnext

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.CardItemBinding3
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.TopBottomSpacingItemDecoration

import app.module.data.UpNextPageData

class UpNextListViewHolder(private val binding: RecyclerPageBinding2, private val listener: UiEventListener) :
    ArkViewHolder<UpNextPageData>(binding.root) {

    /**
     * Built once per page holder and kept across rebinds; only UpNextItemData entries are mapped.
     */
    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(ViewHolderMapper(UpNextDateViewHolder::class, UpNextDatePredicate()) {
                    UpNextDateViewHolder(CardItemBinding3.inflate(LayoutInflater.from(context), it, false), listener)
                })
            },
        )

    override fun bindItem(item: UpNextPageData) {
        binding.run {
            adapter.submitList2(item.items)
            // With no item animator, swapping one page's cards for another's shows no change
            // animations.
            recyclerView.itemAnimator = null
            // A new LinearLayoutManager is assigned on every bind, so a recycled page starts from
            // a fresh layout state.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = this@UpNextListViewHolder.adapter
            // Adds 8dp of vertical spacing between cards.
            recyclerView.addItemDecorationOnce(TopBottomSpacingItemDecoration(dpToPx(8), 0, 1))
            executePendingBindings()
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.run {
            // ViewPager2 requires its pages to fill it, so the page's RecyclerView is set to
            // MATCH_PARENT height.
            recyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            recyclerView.attachSwipeGuard()
        }
    }
}

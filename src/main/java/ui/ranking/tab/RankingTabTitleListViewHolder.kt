/*
 * Shows a horizontal strip of ranking tab chips inside a titled container. The outer holder owns
 * one PagingAdapter whose factory builds a RankingTabViewHolder for every RankingTabTitleData.
 * bindItem submits the tab list and scrolls the selected chip into view. Each chip styles itself
 * from isSelected and reports taps through the listener it shares with the outer holder.
 */
package ui.ranking.tab

import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.module.data.RankingTabTitleData
import app.module.data.RankingTabTitleListData
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemSelect
import kr.co.talvorix.databinding.HeaderBinding
import kr.co.talvorix.databinding.TitledContainerBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration

/**
 * The ranking tab strip: one chip per RankingTabTitleData. A tap reports the tab through
 * onSelection, and the screen reloads the list from the tab's apiUrl.
 */
class RankingTabTitleListViewHolder(
    private val binding: TitledContainerBinding,
    private val listener: UiEventListener?
) : ArkViewHolder<RankingTabTitleListData>(binding.root) {
    /**
     * Built once per outer holder and reused across binds; each chip gets its own HeaderBinding
     * inflated into the recycler view.
     */
    private val adapter = PagingAdapter(ViewHolderFactory().apply {
        registerMapper(
            ViewHolderMapper(
                RankingTabViewHolder::class,
                { it is RankingTabTitleData },
                { RankingTabViewHolder(HeaderBinding.inflate(LayoutInflater.from(it.context), it, false), listener) }
            )
        )
    })

    init {
        with(binding.recyclerView) {
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecorationOnce(SpacingItemDecoration(6.dpToPxInt(), 16.dpToPxInt(), 1))
            // With no item animator, chips restyled by a new selection change in place without
            // change animations.
            itemAnimator = null
            adapter = this@RankingTabTitleListViewHolder.adapter
        }
    }

    override fun bindItem(item: RankingTabTitleListData) {
        // Looked up in the new list before it is submitted. The first selected tab wins, and -1
        // (no selection) skips the scroll.
        val index = item.items.indexOfFirst { it.isSelected }
        adapter.submitList2(item.items)
        // post runs the scroll on a later main-thread pass, which gives the list submitted above a
        // chance to be laid out first.
        if (index >= 0) binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(index) }
        binding.executePendingBindings()
    }

    private class RankingTabViewHolder(
        private val binding: HeaderBinding,
        private val listener: UiEventListener?
    ) : ArkViewHolder<RankingTabTitleData>(binding.root) {
        override fun bindItem(item: RankingTabTitleData) = with(binding) {
            textView.text = item.tabName
            // Selected chips get the chipSelected background, white text and the bold font; all
            // others get chipUnselected, #888888 text and the regular font.
            rootLayout.background = context.resolveDrawable(if (item.isSelected) R.drawable.chipSelected else R.drawable.chipUnselected)
            textView.setTextColor((if (item.isSelected) "#ffffff" else "#888888").toColorInt())
            textView.typeface = ResourcesCompat.getFont(context, if (item.isSelected) R.font.fontBold else R.font.fontRegular)
            // Set on every bind so a recycled chip reports the item it now shows, together with
            // that item's tracking data.
            rootLayout.trackItemSelect(listener, item, item.trackingInfo, item.amplitudeInfo)
            executePendingBindings()
        }
    }
}

/*
 * A view holder that shows a horizontal list of category titles inside a ranking list. bindItem
 * turns each incoming item into a CategoryTitleData, hands the list to a PagingAdapter whose
 * factory builds a TabChipViewHolder for each one, and scrolls to the selected entry.
 * attachScrollState sets up the inner RecyclerView, including its listener, spacing, layout
 * manager, adapter and padding. scrollTargets exposes that RecyclerView under a key built from
 * this holder's adapter position, so its scroll state can be restored.
 */
package ui.ranking.category

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.PagingLoader
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.HeaderBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration
import kr.co.talvorix.ui.module.tab_module.TabChipViewHolder
import app.module.data.CategoryTitleData
import app.module.data.RankingCategoryTitleListData

class RankingCategoryTextListViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<RankingCategoryTitleListData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Built once per holder; every CategoryTitleData item is mapped to a TabChipViewHolder
     * inflated from HeaderBinding and sharing this holder's listener.
     */
    private val adapter = run {
        val factory = ViewHolderFactory()
        factory.registerMapper(
            factory.ViewHolderMapper(
                TabChipViewHolder::class,
                { it is CategoryTitleData },
                {
                    TabChipViewHolder(
                        HeaderBinding.inflate(LayoutInflater.from(it.context), it, false),
                        listener
                    )
                }
            )
        )
        // No loaders are passed, so the adapter shows only the lists handed to submitList2.
        val loaders = arrayOf<PagingLoader>()
        PagingAdapter(
            factory,
            *loaders
        )
    }

    override fun bindItem(item: RankingCategoryTitleListData) {
        // An empty list leaves whatever the adapter already shows untouched.
        if (item.items.isNotEmpty()) {
            // Gives -1 when nothing is selected, and the scroll below is then skipped.
            val index = item.items.indexOfFirst { it.isSelected }

            val list =
                item.items.map { CategoryTitleData(it.isSelected, title = it.title, apiUrl = it.apiUrl, trackingInfo = it.trackingInfo) }
            adapter.submitList2(list)
            if (index >= 0) {
                // post queues the scroll to run after this bind returns, rather than during it.
                binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(index) }
            }
        }

        // Applies pending data-binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * A new registry is built on every read; because the key includes absoluteAdapterPosition,
     * holders at different positions register under distinct keys.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry()
        .apply {
            register(
                "RankingCategoryTextListModuleViewHolder_list_$absoluteAdapterPosition",
                binding.recyclerView
            )
        }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.recyclerView) {
            addScrollStateListener(listener, RankingCategoryTextListViewHolder::class)
            // The spacing goes through addItemDecorationOnce, while the other settings here are
            // simply reassigned each time this runs.
            addItemDecorationOnce(SpacingItemDecoration(6.dpToPxInt(), 16.dpToPxInt(), 1))
            // A null animator turns off item change animations.
            itemAnimator = null
            layoutManager = CenterLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            // The qualified this is needed because inside with, a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RankingCategoryTextListViewHolder.adapter
            setPadding(0, 16.dpToPxInt(), 0, 24.dpToPxInt())
        }
    }
}

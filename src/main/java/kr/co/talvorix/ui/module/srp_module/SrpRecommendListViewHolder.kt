/*
 * Shows a titled horizontal strip of recommended products inside an outer list. Each holder owns
 * one PagingAdapter whose factory turns every RecoPickItemModel into a SrpRecommendItemViewHolder.
 * bindItem sets the title and submits the items. attachScrollState connects the inner RecyclerView
 * to that adapter, and scrollTargets exposes the RecyclerView so its scroll position can be saved
 * and restored.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.RecoPickItemModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.databinding.ProductInfoBinding
import kr.co.talvorix.databinding.SectionListBinding2
import kr.co.talvorix.etc.extension.addScrollListener

class SrpRecommendListViewHolder(
    private val binding : SectionListBinding2,
    private val listener : UiEventListener,
) : ArkViewHolder<SRPRecommendItemListModel>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * The adapter is built once per holder and reused across binds, so a rebind only swaps the
     * submitted list.
     */
    private val adapter : PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(
                SrpRecommendItemViewHolder::class,
                { it is RecoPickItemModel },
                { group ->
                    SrpRecommendItemViewHolder(
                        binding = ProductInfoBinding.inflate(LayoutInflater.from(group.context), group, false),
                        listener = listener,
                    )
                }
            ))
        }
    )

    override fun bindItem(item: SRPRecommendItemListModel) {
        binding.emptyText.text = item.title
        // An empty list is submitted as well, so a reused holder does not keep showing the items
        // it was last bound with.
        adapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    /**
     * Because this is a getter, the key is rebuilt from the current position on each read. For
     * example, position 3 yields SRPRecommendItemListViewHolder_list_3, so each position keeps its
     * own scroll state.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().apply {
        register("SRPRecommendItemListViewHolder_list_$absoluteAdapterPosition", binding.list)
    }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.list) {
            // With no item animator, changes in the strip show up without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SrpRecommendListViewHolder.adapter
            addScrollListener(listener = this@SrpRecommendListViewHolder.listener)
        }
    }
}

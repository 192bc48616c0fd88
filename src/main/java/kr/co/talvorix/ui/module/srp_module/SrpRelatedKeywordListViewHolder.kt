/*
 * Shows related search keywords as a horizontal strip inside an outer list. bindItem copies the
 * list's tracking info onto every keyword, then submits them to a PagingAdapter that maps each
 * SrpRelatedKeywordModel to a RelatedKeywordViewHolder. attachScrollState connects the inner
 * RecyclerView to that adapter. scrollTargets registers the RecyclerView under a key built from
 * the adapter position, so its scroll can be saved and restored.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.SrpRelatedKeywordModel
import kr.co.talvorix.databinding.RecyclerSectionBinding
import kr.co.talvorix.databinding.SingleTextViewBinding
import kr.co.talvorix.etc.extension.addScrollListener

class SrpRelatedKeywordListViewHolder(
    private val binding : RecyclerSectionBinding,
    private val listener : UiEventListener
) : ArkViewHolder<SrpRelatedKeywordListModel>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    private val adapter : PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(
                RelatedKeywordViewHolder::class,
                { it is SrpRelatedKeywordModel },
                { group ->
                    RelatedKeywordViewHolder(
                        SingleTextViewBinding.inflate(LayoutInflater.from(group.context), group, false),
                        listener
                    )
                }
            ))
        }
    ).also {
        // RecyclerView holds back a saved scroll position until the adapter has items, so
        // restoring onto a strip that is still empty does not lose it.
        it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun bindItem(item: SrpRelatedKeywordListModel) {
        // Each keyword carries the list's tracking info for click logging
        item.keywordList?.forEach {
            it.trackingInfo = item.trackingInfo
        }
        adapter.submitList2(item.keywordList)
        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().apply {
        // Position 0 gives the key SRPRelatedKeywordListViewHolder_list_0, and the getter re-reads
        // absoluteAdapterPosition on every access.
        register("SRPRelatedKeywordListViewHolder_list_$absoluteAdapterPosition", binding.list)
    }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.list) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SrpRelatedKeywordListViewHolder.adapter
            addScrollListener(listener = this@SrpRelatedKeywordListViewHolder.listener)
        }
    }
}

/*
 * Fills one container with chips for a group of recommended keywords. Each bind inflates a chip
 * per keyword straight into the container and fills it through a throwaway SrpKeywordViewHolder
 * that nothing keeps.
 */
package kr.co.talvorix.ui.module.srp_module

import android.view.LayoutInflater
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.databinding.ScrollChipBinding
import kr.co.talvorix.databinding.TextBinding

class SrpKeywordGroupViewHolder(
    private val binding : ScrollChipBinding,
    private val listener : UiEventListener
) : ArkViewHolder<SRPRecommendKeywordListModel>(binding.root) {
    override fun bindItem(item: SRPRecommendKeywordListModel) {
        // This clears the chips from the previous bind, so a reused holder does not stack a second
        // set after the old one.
        binding.tagList.removeAllViews()
        item.keywordList.forEach {
            SrpKeywordViewHolder(
                TextBinding.inflate(
                    LayoutInflater.from(context),
                    binding.tagList,
                    true
                ),
                listener
            ).bindItem(it)
        }

        binding.executePendingBindings()
    }
}

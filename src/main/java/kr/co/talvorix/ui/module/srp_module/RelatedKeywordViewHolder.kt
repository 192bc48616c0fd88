/*
 * Binds one related-keyword row by showing the model's title and passing the text view's clicks to
 * trackClick with the listener, the model and both of its tracking fields.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.data.module.SrpRelatedKeywordModel
import kr.co.talvorix.databinding.SingleTextViewBinding

class RelatedKeywordViewHolder(
    private val binding : SingleTextViewBinding,
    private val listener : UiEventListener
) : ArkViewHolder<SrpRelatedKeywordModel>(binding.root) {
    override fun bindItem(item: SrpRelatedKeywordModel) {
        binding.textView.text = item.title
        // trackingInfo is set here only because SrpRelatedKeywordListViewHolder copies the list's
        // value onto each keyword before submitting them.
        binding.textView.trackClick(
            listener,
            item,
            item.amplitudeInfo,
            item.trackingInfo
        )
        binding.executePendingBindings()
    }
}

/*
 * Binds one recommended keyword chip by showing its title, coloring it by selection state and
 * passing its clicks to trackClick with no extra tracking info.
 */
package kr.co.talvorix.ui.module.srp_module

import android.graphics.Color
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.data.module.SRPRecommendKeywordModel
import kr.co.talvorix.databinding.TextBinding

class SrpKeywordViewHolder(
    private val binding : TextBinding,
    private val listener : UiEventListener
) : ArkViewHolder<SRPRecommendKeywordModel>(binding.root) {
    override fun bindItem(item: SRPRecommendKeywordModel) {
        with(binding) {
            textView.text = item.title
            // Both branches set a color, so a recycled chip never keeps the color it had for a
            // previously selected keyword.
            if(item.isSelected) {
                textView.setTextColor(Color.parseColor("#f52644"))
            } else {
                textView.setTextColor(Color.parseColor("#888888"))
            }
            textView.trackClick(listener, item, null)
        }
        binding.executePendingBindings()
    }
}

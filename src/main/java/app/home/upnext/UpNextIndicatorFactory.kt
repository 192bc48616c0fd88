/*
 * Builds the dot view holder for the indicator list: it inflates SingleViewBinding into the parent
 * RecyclerView and wraps it in an IndicatorHolder.
 */
package app.home.upnext

import android.view.LayoutInflater
import android.view.ViewGroup

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.SingleViewBinding

import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder

class UpNextIndicatorFactory : (ViewGroup) -> ArkViewHolder<IndicatorData> {
    override fun invoke(p1: ViewGroup): ArkViewHolder<IndicatorData> {
        // attachToParent is false because the RecyclerView adds the view itself when it lays out
        // the holder.
        val binding = SingleViewBinding.inflate(LayoutInflater.from(p1.context), p1, false)
        return IndicatorHolder(
            binding = binding,
        )
    }
}

/*
 * Creates an IndicatorHolder from a SingleViewBinding inflated with the parent's context. Passing
 * false lets the RecyclerView attach the view itself, as adapters require.
 */
package imagegrid

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.SingleViewBinding

internal class IndicatorViewHolderFactory : (ViewGroup) -> ArkViewHolder<*> {
    override fun invoke(parent: ViewGroup): ArkViewHolder<*> {
        return IndicatorHolder(
            SingleViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

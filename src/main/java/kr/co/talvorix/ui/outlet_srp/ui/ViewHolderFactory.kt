/*
 * Creates a TextItemHolder by inflating TextOnlyBinding with the parent's context. Passing false
 * keeps the view unattached to the parent for now, while the parent still supplies its layout
 * params.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.TextOnlyBinding
import kr.co.talvorix.ui.module.srp_module.TextItemHolder

class ViewHolderFactory : Function1<ViewGroup, ArkViewHolder<ArkItem<*>>> {
    override fun invoke(parent: ViewGroup): ArkViewHolder<ArkItem<*>> {
        return TextItemHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

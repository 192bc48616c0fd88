/*
 * Creates a TextItemHolder by inflating TextOnlyBinding with the parent's context. attachToParent
 * is false, so the RecyclerView attaches the view itself rather than the inflater adding it to
 * parent.
 */
package kr.co.talvorix.ui.srp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.TextOnlyBinding
import kr.co.talvorix.ui.module.srp_module.TextItemHolder

class ListViewHolderFactory : (ViewGroup) -> ArkViewHolder<ArkItem<*>> {
    override operator fun invoke(parent: ViewGroup) = TextItemHolder(TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}

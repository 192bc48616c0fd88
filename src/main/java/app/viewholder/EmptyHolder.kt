/*
 * Holds a RefreshItem row whose inflated layout is shown as is; binding does nothing, so no item
 * data reaches the view.
 */
package app.viewholder

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.data.module.RefreshItem
import kr.co.talvorix.databinding.LayoutBinding

class EmptyHolder internal constructor(
    binding: LayoutBinding
) : ArkViewHolder<RefreshItem>(binding.root) {
    override fun bindItem(data: RefreshItem) {
        // empty 시키기
    }
}

/*
 * When invoked with a RecyclerPanelBinding, passes it together with the stored items, which may be
 * null, to fragment.onSortOptionsChanged.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.databinding.RecyclerPanelBinding

internal class ItemBindingConsumer(val fragment: SRPFragment, val items: List<*>?) : (RecyclerPanelBinding) -> Unit {
    override operator fun invoke(binding: RecyclerPanelBinding) = fragment.onSortOptionsChanged(binding, items)
}

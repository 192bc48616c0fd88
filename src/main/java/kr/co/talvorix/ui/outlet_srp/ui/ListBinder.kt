/*
 * Callback that passes a RecyclerPanelBinding and a fixed, star-typed options list to the
 * fragment's bindOptions.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import kr.co.talvorix.databinding.RecyclerPanelBinding

internal class ListBinder(
    private val fragment: OutletSRPFragment,
    private val options: List<*>
) : Function1<RecyclerPanelBinding, Unit> {
    override fun invoke(binding: RecyclerPanelBinding) {
        fragment.bindOptions(binding, options)
    }
}

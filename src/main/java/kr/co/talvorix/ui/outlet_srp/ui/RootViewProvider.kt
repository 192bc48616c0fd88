/*
 * Holds one ListRefreshBinding and returns its emptyView's root, read afresh on each call.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import android.view.View
import kr.co.talvorix.databinding.ListRefreshBinding

internal class RootViewProvider(
    private val binding: ListRefreshBinding
) : Function0<View> {
    override fun invoke(): View {
        return binding.emptyView.root
    }
}

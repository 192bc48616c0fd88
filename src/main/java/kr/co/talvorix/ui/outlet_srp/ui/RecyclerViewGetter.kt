/*
 * Stateless singleton that picks orientationRecyclerView out of a ListRefreshBinding, so one
 * instance serves any binding.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.databinding.ListRefreshBinding

internal object RecyclerViewGetter : Function1<ListRefreshBinding, RecyclerView> {
    override fun invoke(binding: ListRefreshBinding): RecyclerView {
        return binding.orientationRecyclerView
    }
}

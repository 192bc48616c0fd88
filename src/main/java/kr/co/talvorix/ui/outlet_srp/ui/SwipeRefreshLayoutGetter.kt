/*
 * Stateless singleton that returns a ListRefreshBinding's refreshLayout, so one shared instance
 * serves every binding passed in.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.talvorix.databinding.ListRefreshBinding

internal object SwipeRefreshLayoutGetter : Function1<ListRefreshBinding, SwipeRefreshLayout> {
    override fun invoke(binding: ListRefreshBinding): SwipeRefreshLayout {
        return binding.refreshLayout
    }
}

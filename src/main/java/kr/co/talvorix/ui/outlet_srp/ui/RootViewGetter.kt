/*
 * Stateless singleton that maps any ListRefreshBinding to its footerLayout view.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import android.view.View
import kr.co.talvorix.databinding.ListRefreshBinding

internal object RootViewGetter : Function1<ListRefreshBinding, View> {
    override fun invoke(binding: ListRefreshBinding): View {
        return binding.footerLayout
    }
}

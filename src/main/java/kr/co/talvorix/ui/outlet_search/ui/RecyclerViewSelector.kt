/*
 * Picks the binding's list view as the RecyclerView that the search screen binds its adapter to.
 */
package kr.co.talvorix.ui.outlet_search.ui

import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.databinding.OutletSearchBinding

internal object RecyclerViewSelector : (OutletSearchBinding) -> RecyclerView {
    override fun invoke(binding: OutletSearchBinding): RecyclerView {
        return binding.list
    }
}

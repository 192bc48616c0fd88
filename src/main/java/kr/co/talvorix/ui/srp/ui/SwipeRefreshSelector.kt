/*
 * Selector that returns the swipeRefresh SwipeRefreshLayout from a given SwipeListBinding.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.talvorix.databinding.SwipeListBinding

internal class SwipeRefreshSelector : (SwipeListBinding) -> SwipeRefreshLayout {
    override operator fun invoke(binding: SwipeListBinding) = binding.swipeRefresh
}

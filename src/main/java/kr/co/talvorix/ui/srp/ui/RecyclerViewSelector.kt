/*
 * Selector that picks gridRecyclerView out of a SwipeListBinding, for callers expecting a
 * (SwipeListBinding) -> RecyclerView.
 */
package kr.co.talvorix.ui.srp.ui

import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.databinding.SwipeListBinding

internal class RecyclerViewSelector : (SwipeListBinding) -> RecyclerView {
    override operator fun invoke(binding: SwipeListBinding) = binding.gridRecyclerView
}

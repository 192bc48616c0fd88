/*
 * Function object that returns the emptyState root view of the given SwipeListBinding on each
 * call.
 */
package kr.co.talvorix.ui.srp.ui

import android.view.View
import kr.co.talvorix.databinding.SwipeListBinding

internal class EmptyStateViewProvider(val binding: SwipeListBinding) : () -> View {
    override operator fun invoke() = binding.emptyState.root
}

/*
 * Selector that returns the rootLayout view of a given SwipeListBinding.
 */
package kr.co.talvorix.ui.srp.ui

import android.view.View
import kr.co.talvorix.databinding.SwipeListBinding

internal class RootViewSelector : (SwipeListBinding) -> View {
    override operator fun invoke(binding: SwipeListBinding) = binding.rootLayout
}

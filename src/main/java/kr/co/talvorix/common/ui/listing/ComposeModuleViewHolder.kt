/*
 * Turns a composable function into a list view holder. Each bind replaces the hosted ComposeView's
 * content with that function applied to the new item, wrapped so that its descendants can read the
 * main navigator through NavigatorLocal.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.databinding.ComposeHostBinding
import kr.co.talvorix.etc.extension.getMainNavigator
import kr.co.talvorix.ui.composition_local.NavigatorLocal

class ComposeModuleViewHolder<T : ArkItem<*>>(
    private val binding: ComposeHostBinding,
    private val content: (@Composable (T) -> Unit),
) : ArkViewHolder<T>(binding.root) {

    override fun bindItem(item: T) {
        binding.apply {
            composeView.setContent {
                // The modules open their landings through the navigator, as on the home tabs.
                CompositionLocalProvider(NavigatorLocal provides composeView.getMainNavigator()) {
                    content(item)
                }
            }
            // Applies the pending data binding changes immediately rather than waiting for the
            // next frame.
            executePendingBindings()
        }
    }
}

/*
 * Placeholder renderer reached through BannerBaseSingletons; it never calls the content lambda.
 */
package kr.co.talvorix.ui.module_compose.banner_module.internal

import androidx.compose.runtime.Composable

internal object BannerPlaceholderLambda {
    @Composable
    fun renderPlaceholder(content: () -> Unit) {
        // Renders nothing.
    }
}

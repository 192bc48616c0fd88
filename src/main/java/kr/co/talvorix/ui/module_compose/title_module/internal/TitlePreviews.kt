/*
 * Renders the String Title overload with sample text and default size.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import androidx.compose.runtime.Composable

@Composable
private fun TitlePreview() {
    TitleBase.Title(text = "타이틀")
}

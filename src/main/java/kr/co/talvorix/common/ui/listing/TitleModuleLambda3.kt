/*
 * Renders a TitleModuleItem through TitleModuleV3, passing a provider lambda that is remembered
 * per item and recreated only when the item changes.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kr.co.talvorix.ui.module_compose.title_module.TitleModuleV3
import moduleitem.TitleModuleItem

internal val TitleModuleLambda3: @Composable (TitleModuleItem) -> Unit = { item ->
    TitleModuleV3(remember(item) { { item } })
}

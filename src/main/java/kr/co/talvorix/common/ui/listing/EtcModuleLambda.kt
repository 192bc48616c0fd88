/*
 * Composable renderer that hands VerticalMarginData to VerticalMarginModule, in the
 * item-to-content shape ComposeModuleViewHolder accepts.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.ui.module_compose.etc_module.VerticalMarginModule

internal val EtcModuleLambda: @Composable (VerticalMarginData) -> Unit = { item ->
    VerticalMarginModule(item)
}

/*
 * Composable renderer that hands HotDealProductModuleData to HotDealProductModule, in the
 * item-to-content shape ComposeModuleViewHolder accepts.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.HotDealProductModule
import app.module.data.HotDealProductModuleData

internal val ProductBannerLambda: @Composable (HotDealProductModuleData) -> Unit = { item ->
    HotDealProductModule(item)
}

/*
 * Draws ThreeRowItemListModuleData by handing it, as the named data argument, to the
 * ThreeRowItemListModule composable without changes.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.ThreeRowItemListModule
import app.module.data.ThreeRowItemListModuleData

@Composable
fun ThreeRowItemListLambda(
    data: ThreeRowItemListModuleData
) {
    ThreeRowItemListModule(data = data)
}

package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.ThreeRowItemListModule
import app.module.data.ThreeRowItemListData

@Composable
fun ThreeRowItemListLambda(
    data: ThreeRowItemListData
) {
    // Passes the list data on unchanged; nothing is filtered or mapped here.
    ThreeRowItemListModule(data = data)
}

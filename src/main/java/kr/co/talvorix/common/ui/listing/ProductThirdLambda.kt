package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.product_module.listModule
import app.module.data.ThreeByTwoItemListData

internal val ProductThirdLambda: @Composable (ThreeByTwoItemListData) -> Unit = { item ->
    listModule(item)
}

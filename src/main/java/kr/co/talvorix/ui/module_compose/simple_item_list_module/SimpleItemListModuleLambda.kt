package kr.co.talvorix.ui.module_compose.simple_item_list_module

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.module.data.SimpleItemData
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.etc.extension.compose.DensityExt

/**
 * 간단한 상품 리스트 모듈 렌더링 함수
 * */
internal val SimpleItemListModuleLambda: @Composable (SimpleItemData) -> Unit = {
    SimpleItem(
        modifier = Modifier.width(
            DensityExt.getToDpInt(
                getScreenWidth() * 140 / 360
            )
        ),
        itemProvider = { it }
    )
}

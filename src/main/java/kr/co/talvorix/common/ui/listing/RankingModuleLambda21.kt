package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.ranking_module.RankingProductModule
import app.module.data.RankingItemData

/**
 * 랭킹 아이템 모듈
 */
internal val RankingModuleLambda21: @Composable (RankingItemData) -> Unit = { data ->
    RankingProductModule(data)
}

package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.ranking_module.RankingBrandModule
import app.module.data.RankingBrandData

/**
 * 랭킹 브랜드 모듈
 */
internal val RankingModuleLambda19: @Composable (RankingBrandData) -> Unit = { data ->
    RankingBrandModule(data)
}

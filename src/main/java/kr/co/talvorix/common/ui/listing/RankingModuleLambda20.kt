package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.ranking_module.RankingCategoryModule
import app.module.data.RankingCategoryTitleListData

/**
 * 랭킹 카테고리 모듈
 */
internal val RankingModuleLambda20: @Composable (RankingCategoryTitleListData) -> Unit = { data ->
    RankingCategoryModule(data)
}

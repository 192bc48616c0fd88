package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.ui.module_compose.ranking_module.RankingTabModule
import app.module.data.RankingTabTitleListData

/**
 * 랭킹 탭 모듈
 */
internal val RankingModuleLambda22: @Composable (RankingTabTitleListData) -> Unit = { data ->
    RankingTabModule(data)
}

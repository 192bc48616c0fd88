package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData

/**
 * 카테고리 홈 데이터
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryHomeData(
    val data: CategoryHomeResponse?,
    val errorModule: ErrorModuleData?
)

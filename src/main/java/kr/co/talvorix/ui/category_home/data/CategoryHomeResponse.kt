package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

/**
 * All five lists are non-nullable, so a section with no entries is represented by an empty list.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class CategoryHomeResponse(
    /**
     * 서비스 바로가기들 ( 메뉴 )
     */
    val shortCuts: List<CategoryShortcutItem>,
    /**
     * 서비스 바로가기들 ( 저장 )
     */
    val categoryBookmarks: List<CategoryBookmarkItem>,
    /**
     * 추천 배너
     */
    val specialDisplayPlans: List<SpecialDisplayPlanItem>,
    /**
     * 카테고리 키 메뉴 구성
     */
    val categoryKeys: List<CategoryKeyItem>,
    /**
     * 서비스 구성들
     */
    val categories: List<CategoryOverviewItem>,
)

package kr.co.talvorix.ui.srp.data

import kr.co.talvorix.common.tracking.TrackingScreen

/**
 * SRP 페이지 유형
 * @property screenType [TrackingScreen], 해당 페이지 유형의 트래킹 스크린 이름
 * 키워드 검색, 브랜드 상품 목록, 카테고리 상품 목록, 부티크 상품 목록
 */
enum class SrpType(var screenType: TrackingScreen) {
    /**
     * screenType is a var on a shared enum constant, so reassigning it changes it for every user.
     */
    KEYWORD(TrackingScreen.SRP),
    BRAND(TrackingScreen.BRAND_LP),
    CATEGORY(TrackingScreen.LP),
    BOUTIQUE(TrackingScreen.BOUTIQUE_LP),
    OUTLET_KEYWORD(TrackingScreen.OUTLET_SRP),
    OUTLET_CATEGORY(TrackingScreen.OUTLET_LP)
}

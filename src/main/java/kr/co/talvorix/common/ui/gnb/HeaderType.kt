package kr.co.talvorix.common.ui.gnb

/**
 * Selects the header layout for a screen. GnbViewModel.headerType publishes the current one.
 */
enum class HeaderType {
    /**
     * 메인, 검색결과 외의 모든 헤더
     */
    COMMON_HEADER,

    /**
     * 메인 상단 헤더
     */
    MAIN_HEADER,

    /**
     * 스크롤 다운/업 시 딱 한번 애니메이션 발생
     *
     * CPP/통합검색 결과 상단 헤더
     */
    SIMPLE_HEADER,

    /**
     * 검색결과 상단 헤더
     */
    SEARCH_RESULT_SRP,

    /**
     * 브랜드 상단 헤더
     */
    SEARCH_RESULT_BRAND,

    /**
     * CPP, 테마 이벤트(LP) 상단 헤더
     */
    CPP_LP_HEADER,

    /**
     * 리뷰상단헤더(이미지)
     * 리뷰상세,갤러리상세 등
     */
    IMAGE_HEADER,

    /**
     * 아울렛 공통 헤더타입
     */
    OUTLET_COMMON,

    /**
     * 아울렛 SRP 헤더 타입
     */
    OUTLET_SRP,

    /**
     * 장바구니
     */
    CART,

    /**
     * 주문 결제
     */
    ORDER,
    /**
     * PDP
     */
    PDP,
}

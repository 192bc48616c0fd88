package kr.co.talvorix.common.ui.gnb

/**
 * 내부의 property는 없으며 marker 의 역할만을 수행합니다.
 */
interface BottomNavMarker

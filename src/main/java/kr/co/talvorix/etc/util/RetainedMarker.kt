package kr.co.talvorix.etc.util

/**
 * 런타임에 조회되는 마커 어노테이션
 */
annotation class RetainedMarker()

package kr.co.talvorix.common.ui.gnb

// 마커 인터페이스.
interface GnbMarker

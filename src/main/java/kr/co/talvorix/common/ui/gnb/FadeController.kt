package kr.co.talvorix.common.ui.gnb

/**
 * header fade animation을 제어하는 객체의 interface 입니다.
 * */
interface FadeController {
    /**
     * A type with no members. The interface itself declares nothing.
     */
    class FadeControllerMarker
}

package kr.co.talvorix.ui.popup.app_main

/**
 * 메인 화면의 공지 팝업과 프로모션 팝업을 띄우는 구현체를 위한 인터페이스입니다.
 */
interface PopupLauncher

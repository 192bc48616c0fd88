package app.popup

import androidx.annotation.DrawableRes

/**
 * Fields are mutable, so one instance can be refilled rather than recreated.
 */
data class ActiveAccountPopup(
    /** 활성 팝업 타이틀 */
    var title: String,
    /** 활성 팝업 내용 1 */
    var text1: String,
    /** 활성 팝업 내용 2 */
    var text2: String,
    /** 활성 팝업 내용 3 */
    var text3: String,
    /** 활성 팝업 이미지 */
    @DrawableRes var imageId: Int
)

package kr.co.talvorix.ui.popup.app_main

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kr.co.talvorix.arklibrary.core.AppPreferences
import kr.co.talvorix.ui.home.data.HotDealHideOption

@HiltViewModel
class PromotionPopupViewModel @Inject constructor(
    private val appPref: AppPreferences
): ViewModel() {

    // 팝업 닫기 옵션 체크 후 저장 처리
    fun saveCloseSetting(popupCloseSetType: HotDealHideOption, noticeId: Int) {
        // 닫기 옵션과 팝업 id로 prefKey 조합 -> ex) PROMOTION_TODAY_1
        val prefKey = "PROMOTION_${popupCloseSetType.name}_${noticeId}"
        // The option name is part of the key, so one notice keeps separate TODAY and NEVER
        // entries, e.g. PROMOTION_NEVER_7.
        when (popupCloseSetType) {
            // 오늘 하루 동안 보지 않기
            HotDealHideOption.TODAY -> {
                // Stores the close time in epoch milliseconds, replacing any earlier time for this
                // key.
                appPref.apply {
                    // 마지막 닫기 한 시간 저장
                    putLong(prefKey, Date().time)
                }
            }
            // 다시 보지 않기
            HotDealHideOption.NEVER -> {
                // A noticeId of -1 skips only NEVER; TODAY still stores PROMOTION_TODAY_-1.
                if (noticeId != -1) {
                    appPref.apply {
                        putBoolean(prefKey, true)
                    }
                }
            }
            else -> { }
        }
    }
}

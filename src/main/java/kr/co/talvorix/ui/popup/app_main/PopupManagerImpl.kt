/*
 * Decides whether the main screen's notice and promotion popups should appear by reading hide
 * records from MainApplication.instance.appPref. showNoticePopup and showPromotionPopup return
 * early when data is missing or when a fragment with their tag is already attached. Otherwise they
 * build the popup through the create methods and show it under that tag. The notice keys match the
 * ones NoticePopupDialog writes for the NOTICE type.
 */
package kr.co.talvorix.ui.popup.app_main

import androidx.fragment.app.FragmentManager
import kr.co.talvorix.MainApplication
import kr.co.talvorix.etc.extension.isSaveExpired
import kr.co.talvorix.ui.home.data.NoticePopupItem
import kr.co.talvorix.ui.home.data.PromotionNoticeType
import kr.co.talvorix.ui.home.data.PromotionPopupData

class PopupManagerImpl: PopupLauncher {
    companion object

    /**
     * Returns the first item, in list order, that has no NEVER record and no unexpired TODAY
     * record. A stored time of 0L counts as no TODAY record, and an expired one is removed before
     * the item is returned. Example: if item A has NOTICE_NEVER set and item B has an expired
     * TODAY time, B's key is deleted and B is returned.
     */
    fun findActiveNotice(noticeData: List<NoticePopupItem>): NoticePopupItem? {
        for (item in noticeData) {
            val todayKey = "NOTICE_TODAY_${item.popUpRevisionNo}"
            val neverKey = "NOTICE_NEVER_${item.popUpRevisionNo}"

            val todayValue = MainApplication.instance.appPref.getLong2(todayKey)
            val neverValue = MainApplication.instance.appPref.getBoolean2(neverKey)

            if (neverValue) continue

            if (todayValue != 0L) {
                if (isSaveExpired(todayValue)) {
                    MainApplication.instance.appPref.remove(todayKey)
                } else {
                    continue
                }
            }
            return item
        }
        return null
    }

    /**
     * 프로모션 팝업의 "오늘 하루 보지 않기" 기간이 남아 있거나 "다시 보지 않기"가 저장되어 있으면 true를 반환합니다.
     * 기간이 지난 기록은 삭제합니다.
     */
    fun shouldShowPromotion(popupRevision: Int): Boolean {
        val key = "PROMOTION_TODAY_$popupRevision"
        val storedTime = MainApplication.instance.appPref.getLong2(key)

        // The NEVER flag is checked first, so it hides the promotion even when no TODAY time is
        // stored.
        return if (MainApplication.instance.appPref.getBoolean2("PROMOTION_NEVER_$popupRevision")) {
            true
        } else if (storedTime == 0L) {
            false
        } else if (isSaveExpired(storedTime)) {
            MainApplication.instance.appPref.remove(key)
            false
        } else {
            true
        }
    }

    private fun createNoticePopup(
        noticeData: List<NoticePopupItem>
    ): NoticePopupDialog? {
        val availableNotice = findActiveNotice(noticeData)
        return availableNotice?.let {
            NoticePopupDialog.newInstance(it, PromotionNoticeType.NOTICE, it.closeSetType())
        }
    }

    private fun createPromotionPopup(
        popupData: PromotionPopupData
    ): PromotionPopupFragment? {
        val promotionList = popupData.promotionList
        // Only the first promotion's revision decides, and the fragment is built only when
        // shouldShowPromotion returns false.
        return if (promotionList.isNotEmpty() && !shouldShowPromotion(promotionList[0].popupRevision.toInt())) {
            PromotionPopupFragment.newInstance(popupData)
        } else {
            null
        }
    }

    fun showNoticePopup(
        fragmentManager: FragmentManager,
        noticeData: List<NoticePopupItem>?
    ) {
        val fragmentName = "TAG_POPUP_NOTICE"
        if (noticeData.isNullOrEmpty()) return
        // This tag check keeps a second notice dialog from being stacked over one that is already
        // showing.
        if (fragmentManager.findFragmentByTag(fragmentName) != null) return
        
        createNoticePopup(noticeData)
            ?.show(fragmentManager, fragmentName)
    }

    fun showPromotionPopup(
        fragmentManager: FragmentManager,
        promotionData: PromotionPopupData?
    ) {
        val fragmentName = "TAG_POPUP_PROMOTION"

        if (promotionData == null || promotionData.promotionList.isEmpty()) return
        if (fragmentManager.findFragmentByTag(fragmentName) != null) return
        createPromotionPopup(promotionData)
            ?.show(fragmentManager, fragmentName)
    }
}

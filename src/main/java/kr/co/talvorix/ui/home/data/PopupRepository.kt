/*
 * Loads notice and promotion popups through ShopApi on the default dispatcher and returns both in
 * one PopupData. The BaseDataSource fetch does nothing, so callers must use fetchPopupData to get
 * popups.
 */
package kr.co.talvorix.ui.home.data

import kotlinx.coroutines.withContext

import app.diff.ShopApi

import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.etc.extension.handleApiResult
import javax.inject.Inject

class PopupRepository @Inject constructor(private val service: ShopApi) : BaseDataSource<Unit, Unit> {
    override suspend fun fetch(request: Unit, forceRefresh: Boolean) {}

    suspend fun fetchPopupData(): PopupData = withContext(ArkDispatchers.defaultDispatcher) {
        // The safe cast gives null instead of throwing when the result is not a List, so
        // noticePopupList may be null; element types are not checked.
        @Suppress("UNCHECKED_CAST")
        val noticePopups = service.getNoticePopups().handleApiResult() as? List<NoticePopupItem>
        // This request starts only after the notice request returns; a result that is not
        // PromotionPopupData becomes a null promotionPopup.
        val promotionPopupData = service.getHomePopup().handleApiResult() as? PromotionPopupData

        PopupData(
            noticePopupList = noticePopups,
            promotionPopup = promotionPopupData
        )
    }
}

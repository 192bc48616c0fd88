package kr.co.talvorix.ui.module_compose.ranking_module.tab

import kr.co.talvorix.common.tracking.TrackingHub
import app.module.data.CategoryTitleData

/**
 * 카테고리 타이틀 아이템 트래킹 구성 클래스
 */
internal class ItemTrackingConfigurator(
    private val item: CategoryTitleData
) {
    /**
     * 트래킹 구성 메서드
     */
    fun configure(tracking: TrackingHub) {
        // The Firebase and Amplitude info both come from the category title passed in.
        tracking.configureFirebaseLazy { item.trackingInfo }
        tracking.configureAmplitude { item.amplitudeInfo }
    }
}

/*
 * Connects a ranking item to a TrackingHub: Firebase gets the item's trackingInfo through a lazy
 * supplier, and Amplitude gets its amplitudeInfo through a supplier.
 */
package kr.co.talvorix.ui.module_compose.ranking_module.tab

import kr.co.talvorix.common.tracking.TrackingHub
import app.module.data.RankingItemData

/**
 * 랭킹 아이템 트래킹 구성 클래스
 */
internal class CategoryTrackingConfigurator(
    private val item: RankingItemData
) {
    /**
     * 트래킹 구성 메서드
     */
    fun configure(tracking: TrackingHub) {
        tracking.configureFirebaseLazy { item.trackingInfo }
        tracking.configureAmplitude { item.amplitudeInfo }
    }
}

/*
 * Describes one category key menu entry, pairing an integer key with its menu title, plus optional
 * tracking and Amplitude logging data.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class CategoryKeyItem(
    /**
     * 카테고리 키
     **/
    val key: Int,
    /**
     * 메뉴명
     **/
    val title: String,
    /**
     * 트래킹정보
     */
    val trackingInfo: TrackingInfoItem?,
    /**
     * 앰플리튜드 로깅정보
     */
    val amplitudeInfo: AmplitudeInfoItem?,
)

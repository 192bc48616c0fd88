package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * A menu shortcut whose new badge is a plain flag, unlike ServiceItem, which carries a badge
 * image URL.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class CategoryShortcutItem(
    /**
     * 서비스명
     **/
    val shortCutName: String,
    /**
     * 이미지 주소
     **/
    val imageUrl: String,
    /**
     * 랜딩 주소
     **/
    val landingUrl: String,
    /**
     * new 뱃지 보여줄지 말지 여부
     **/
    val isBadge: Boolean,
    /**
     * 트래킹 정보
     */
    val trackingInfo: TrackingInfoItem?,
    /**
     * 암플리튜드 로깅 정보
     */
    val amplitudeInfo: AmplitudeInfoItem?,
)

package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * LOWER_CAMEL keeps field names as JSON keys. Only sharpColor, trackingInfo and amplitudeInfo are
 * nullable.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class RapidRiseKeywordItem(

    /** 검색어 순위 */
    val rank: Int,

    /** 키워드 */
    val keyword: String,

    /** 클릭시 이동할 url */
    val landingUrl: String,

    /** 키워드 색상 값 */
    val sharpColor: String?,

    /** 트래킹 정보 */
    val trackingInfo: TrackingInfoItem?,

    /** Amplitude 정보 */
    val amplitudeInfo: AmplitudeInfoItem?,

) : ArkItem<RapidRiseKeywordItem>

package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Keys are the field names unchanged. insertDate stays a String, and only the two info fields are
 * nullable.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class RecentKeywordItem(

    /** 키워드 등록 일시 */
    var insertDate: String,

    /** 키워드 명 */
    var keyword: String,

    /** 키워드 ID */
    var keywordId: Int,

    /** 이동 될 url */
    var landingUrl: String,

    /** 최근 검색어 항목 트래킹 정보 */
    var trackingInfo: TrackingInfoItem?,

    /** Amplitude 정보 */
    var amplitudeInfo: AmplitudeInfoItem?

) : ArkItem<RecentKeywordItem>

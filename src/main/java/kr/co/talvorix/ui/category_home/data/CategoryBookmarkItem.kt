package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * 자주 가는 카테고리 아이템
 *
 * @param bookmarkName 자주 가는 카테고리 이름
 * @param imageUrl 이미지 주소
 * @param landingUrl 주소 스킴(URL)
 * @param trackingInfo 트래킹 파라미터
 * @param amplitudeInfo 엠플리튜드 파라미터
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryBookmarkItem(
    val bookmarkName: String,
    val imageUrl: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
)

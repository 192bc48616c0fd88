/*
 * Holds one category entry for display: a name, an image, a landing address, and optional tracking
 * and Amplitude logging data.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Both logging fields are nullable, so an entry may carry neither.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class CategoryItem(
    /**
     * 아이템 카테고리명
     */
    val displayCategoryName: String,
    /**
     * 이미지 주소
     **/
    val imageUrl: String,
    /**
     * 랜딩 주소
     **/
    val landingUrl: String,
    /**
     * 트래킹 정보
     */
    val trackingInfo: TrackingInfoItem?,
    /**
     * 암플리튜드 로깅 정보
     */
    val amplitudeInfo: AmplitudeInfoItem?,
)

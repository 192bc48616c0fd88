package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * A service section whose see-all button follows hasSeeAll alone, not the number of items; items
 * may be empty.
 */
@NamingStrategy(NameCase.LOWER_CAMEL)
data class CategoryOverviewItem(
    /**
     * 카테고리 키
     */
    val categoryKey: Int,
    /**
     * 서비스명
     **/
    val title: String,
    /**
     * 랜딩 주소
     **/
    val landingUrl: String,
    /**
     * 모두보기 버튼 표시 여부
     **/
    val hasSeeAll: Boolean,
    /**
     * 아이템 카테고리 리스트
     */
    val items: List<CategoryItem>,
    /**
     * 트래킹 정보
     */
    val trackingInfo: TrackingInfoItem?,
    /**
     * 암플리튜드 로깅 정보
     */
    val amplitudeInfo: AmplitudeInfoItem?,
)

package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * 카테고리 3Depth 아이템
 *
 * @param type 분류(컨텐츠)
 * @param thread 분류기준(랜딩 구분)
 * @param title 카테고리 이름
 * @param landingUrl 문자열형태 URL 주소
 * @param flag 기호적 데이터 용도(nullable or not)
 * @param trackingInfo 트래킹 파라미터
 * @param amplitudeInfo 엠플리튜드 파라미터
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuCategoryItemL3(
    val type: String,
    val thread: String,
    val title: String,
    val landingUrl: String,
    val flag: Boolean,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
): ArkItem<LeftMenuCategoryItemL3> {
    /**
     * Every diff method here goes through the ArkItem defaults; this is the last depth, with no nested
     * categoryList.
     */
    override fun getChangePayload(new: LeftMenuCategoryItemL3): Any? =
        super.getChangePayload(new)

    /**
     * The key comes from the library default; unlike the 2Depth item, landingUrl here is never
     * null.
     */
    override fun getItemKey(): String? = super.getItemKey()

    override fun areContentsTheSame(target: LeftMenuCategoryItemL3): Boolean =
        super.isItemTheSame(target)

    override fun isItemTheSame(target: LeftMenuCategoryItemL3): Boolean =
        super.areContentsTheSame(target)
}

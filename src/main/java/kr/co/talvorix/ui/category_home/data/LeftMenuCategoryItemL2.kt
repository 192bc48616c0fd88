package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * 카테고리 2Depth 아이템
 *
 * @param type 분류(컨텐츠)
 * @param thread 분류기준(랜딩 구분)
 * @param title 카테고리 이름
 * @param landingUrl 문자열형태 URL 주소
 * @param flag 기호적 데이터 용도(nullable or not)
 * @param categoryList 3Depth 카테고리 리스트
 * @param trackingInfo 트래킹 파라미터
 * @param amplitudeInfo 엠플리튜드 파라미터
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuCategoryItemL2(
    val type: String,
    val thread: String,
    val title: String,
    val landingUrl: String?,
    val flag: Boolean,
    val categoryList: List<LeftMenuCategoryItemL3>,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
): ArkItem<LeftMenuCategoryItemL2> {
    /**
     * Unlike LeftMenuCategoryItemL1, every diff method here goes through the ArkItem defaults, with no
     * field chosen by hand.
     */
    override fun getChangePayload(new: LeftMenuCategoryItemL2): Any? =
        super.getChangePayload(new)

    /**
     * The key comes from the library default; landingUrl may be null at this depth, while the
     * 3Depth items keep it non-null.
     */
    override fun getItemKey(): String? = super.getItemKey()

    override fun areContentsTheSame(target: LeftMenuCategoryItemL2): Boolean =
        super.isItemTheSame(target)

    override fun isItemTheSame(target: LeftMenuCategoryItemL2): Boolean =
        super.areContentsTheSame(target)
}

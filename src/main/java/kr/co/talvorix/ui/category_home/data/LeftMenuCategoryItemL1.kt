package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * 카테고리 1Depth 아이템
 *
 * @param type 분류(컨텐츠)
 * @param thread 분류기준(랜딩 구분)
 * @param titleKo 한글 이름
 * @param titleEn 영문 이름
 * @param flag 기호적 데이터 용도(nullable or not)
 * @param categoryList 2Depth 카테고리 리스트
 * @param trackingInfo 트래킹 파라미터
 * @param amplitudeInfo 엠플리튜드 파라미터
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuCategoryItemL1(
    val type: String,
    val thread: String,
    val titleKo: String,
    val titleEn: String,
    val flag: Boolean,
    val categoryList: List<LeftMenuCategoryItemL2>,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
): ArkItem<LeftMenuCategoryItemL1> {
    /**
     * Built by the library default from this item and the new one; nothing here picks which fields
     * go into the payload.
     */
    override fun getChangePayload(new: LeftMenuCategoryItemL1): Any? =
        super.getChangePayload(new)

    override fun getItemKey(): String? = super.getItemKey()

    /**
     * Only the two titles and flag count as content, so a change to categoryList, trackingInfo or
     * amplitudeInfo alone reads as unchanged.
     */
    override fun areContentsTheSame(target: LeftMenuCategoryItemL1): Boolean {
        return titleKo == target.titleKo && titleEn == target.titleEn && flag == target.flag
    }

    /**
     * Identity is the type and thread pair, so a renamed entry with the same pair stays the same
     * item.
     */
    override fun isItemTheSame(target: LeftMenuCategoryItemL1): Boolean {
        return type == target.type && thread == target.thread
    }
}

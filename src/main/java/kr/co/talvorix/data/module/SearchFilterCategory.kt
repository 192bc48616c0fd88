package kr.co.talvorix.data.module

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 카테고리 필터 데이터 모듈
 * @property headerCategoryCode 상단 카테고리 코드
 * @property title 현재 카테고리 제목
 * @property count 현재 카테고리 상품 갯수
 * @property isSelected 선택 유무
 * @property childList 하위 카테고리
 * @property trackingInfo 트래킹 정보
 * @property amplitudeInfo 엠플리튜디 트래킹 정보
 * @property filter 필터 내용
 */
@Parcelize
 @NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchFilterCategory(
    val headerCategoryCode: String?,
    val largeCategoryCode: String?,
    val mediumCategoryCode: String?,
    val smallCategoryCode: String?,
    override val title: String,
    val count: String,
    override val isSelected: Boolean,
    var childList: List<SearchFilterCategory>?,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
    override val filter: String?
) : ArkItem<SearchFilterCategory>, Parcelable, SelectableFilter {
    override val filterType: FilterType
        get() = FilterType.CATEGORY

    override fun withSelected(isSelected: Boolean): SelectableFilter {
        // copy is shallow, so the new item shares the same childList reference with this one.
        return this.copy(isSelected = isSelected)
    }

    /**
     * 카테고리 구분 코드
     * @return [String] L0-L3
     */
    fun getLevelCode(): String {
        // Checked from the deepest code up, so the deepest non-empty code wins, and empty strings
        // count as absent. Example: large "A", medium "B", small "" gives CategoryL2.
        return when {
            !smallCategoryCode.isNullOrEmpty() -> "CategoryL3"
            !mediumCategoryCode.isNullOrEmpty() -> "CategoryL2"
            !largeCategoryCode.isNullOrEmpty() -> "CategoryL1"
            else -> "CategoryL0"
        }
    }

    /**
     * 카테고리 레벨 구분
     * @return [CategoryType.CATEGORY_HEADER] L0
     *         [CategoryType.CATEGORY_LARGE] L1
     *         [CategoryType.CATEGORY_MEDIUM] L2
     *         [CategoryType.CATEGORY_SMALL] L3
     */
    fun getCategoryLevel(): CategoryType {
        // Must match the strings from getLevelCode exactly; anything unmatched falls back to
        // CATEGORY_HEADER.
        return when (getLevelCode()) {
            "CategoryL1" -> CategoryType.CATEGORY_LARGE
            "CategoryL2" -> CategoryType.CATEGORY_MEDIUM
            "CategoryL3" -> CategoryType.CATEGORY_SMALL
            else -> CategoryType.CATEGORY_HEADER
        }
    }
}

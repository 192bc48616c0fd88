package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType

/**
 * 사용자가 현재 선택한 필터를 지닌 아이템
 * @param title 필터 제목
 * @param filter 필터 key
 * @param filterType 필터 타입
 */
public data class SelectTitleItem(
    override val title: String,
    override val filter: String?,
    override val filterType: FilterType
) : ArkItem<SelectTitleItem>, FilterInfo {
    /**
     * Only filterType counts as content, so a changed filter key with the same type does not
     * rebind.
     */
    override fun areContentsTheSame(target: SelectTitleItem): Boolean {
        return this.filterType == target.filterType
    }

    /**
     * Title is the identity.
     */
    override fun isItemTheSame(target: SelectTitleItem): Boolean {
        return this.title == target.title
    }
}

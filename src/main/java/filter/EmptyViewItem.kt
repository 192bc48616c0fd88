package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * @param height 높이
 * @param isShowDividerLine 구분선 보이기 여부
 */
public data class EmptyViewItem(
    val height : Int,
    val isShowDividerLine: Boolean = false
) : ArkItem<EmptyViewItem>

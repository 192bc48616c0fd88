package app.viewholder

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 인디케이터 데이터.
 */
data class IndicatorData(
    var isSelected: Boolean,
    val inactiveColor: String,
    val activeColor: String
) :
    ArkItem<IndicatorData>

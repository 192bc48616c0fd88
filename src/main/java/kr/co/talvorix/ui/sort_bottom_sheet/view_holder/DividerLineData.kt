/*
 * Describes a thin divider row: height and side margins are pixel values converted from dp, and
 * the color is a hex string.
 */
package kr.co.talvorix.ui.sort_bottom_sheet.view_holder

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.util.extentions.dpToPx

data class DividerLineData (
    val height: Int = dpToPx(1),
    val color: String = "#F5F5F5",
    val leftMargin: Int = dpToPx(16),
    val rightMargin: Int = dpToPx(16)
) : ArkItem<DividerLineData> {
}

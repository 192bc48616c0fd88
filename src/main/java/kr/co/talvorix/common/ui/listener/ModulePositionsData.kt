/*
 * Value passed to PositionsListener.onPositions, pairing a position with a nullable view and item.
 */
package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem

data class ModulePositionsData(
    val position: Int,
    override val view: View?,
    override val item: ArkItem<*>?,
) : ModuleData

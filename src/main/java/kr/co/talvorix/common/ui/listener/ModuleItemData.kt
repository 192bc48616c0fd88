/*
 * Selection payload of a view and list item, both defaulting to null; trackItemSelect builds it
 * and UiEventHub publishes it.
 */
package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem

data class ModuleItemData(
    override var view: View? = null,
    override var item: ArkItem<*>? = null,
) : ModuleData {
    companion object
}

/*
 * List-item predicate that is true only for SRPSelectedFilterListModel instances and false for
 * every other ArkItem.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.SRPSelectedFilterListModel

class ItemTypeFilter : Function1<ArkItem<*>, Boolean> {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is SRPSelectedFilterListModel
    }
}

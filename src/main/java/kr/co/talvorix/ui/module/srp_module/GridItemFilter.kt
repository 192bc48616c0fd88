/*
 * Accepts only category tile items, and GridSectionViewHolder registers it so those items get a
 * FilterTileViewHolder.
 */
package kr.co.talvorix.ui.module.srp_module

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel

class GridItemFilter : (ArkItem<*>) -> Boolean {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is SRPCategoryNavigatorCategoryModel
    }
}

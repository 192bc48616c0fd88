/*
 * Matches ExhibitionData2 rows, so a ViewHolderFactory sends them to ModuleRowViewHolder.
 */
package app.home.modules

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ExhibitionData2

class ModuleRowPredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(p1: ArkItem<*>): Boolean = p1 is ExhibitionData2
}

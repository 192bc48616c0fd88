/*
 * Matches ExhibitionItem entries, so a ViewHolderFactory sends them to ModuleItemViewHolder.
 */
package app.home.modules

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ExhibitionItem

class ModuleItemPredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(p1: ArkItem<*>): Boolean = p1 is ExhibitionItem
}

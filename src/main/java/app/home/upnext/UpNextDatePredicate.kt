/*
 * Matches UpNextItemData entries, so the factory builds UpNextDateViewHolder for them.
 */
package app.home.upnext

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.module.data.UpNextItemData

class UpNextDatePredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(p1: ArkItem<*>): Boolean = p1 is UpNextItemData
}

/*
 * Predicate that is true only for list items that are SRPSelectedFilterListModel instances.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.SRPSelectedFilterListModel

class SpecialItemPredicate : (ArkItem<*>) -> Boolean {
    override operator fun invoke(item: ArkItem<*>) = item is SRPSelectedFilterListModel
}

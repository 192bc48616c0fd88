/*
 * Predicate matching list items that are OptionModel instances; every other ArkItem yields false.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.OptionModel

class FooterItemPredicate : (ArkItem<*>) -> Boolean {
    override operator fun invoke(item: ArkItem<*>) = item is OptionModel
}

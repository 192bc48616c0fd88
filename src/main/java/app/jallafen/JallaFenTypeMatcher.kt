package app.jallafen

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.JallaFenItem

/**
 * Accepts only JallaFenItem. Any other ArkItem is not matched.
 */
class JallaFenTypeMatcher : (ArkItem<*>) -> Boolean {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is JallaFenItem
    }
}

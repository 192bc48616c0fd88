package app.jalrinia

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.JalriNiaItem

/**
 * Accepts only JalriNiaItem. Any other ArkItem is not matched.
 */
class JalriNiaTypeMatcher : (ArkItem<*>) -> Boolean {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is JalriNiaItem
    }
}

package kr.co.talvorix.arklibrary.arch.list.compose

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/** Accepts an item of the expected type that also satisfies [predicate]. **/
class ItemTypeMatcher @PublishedApi internal constructor() : (ArkItem<*>) -> Boolean {
    /**
     * Must be assigned before the first call, or invoke throws
     * UninitializedPropertyAccessException.
     */
    lateinit var predicate: (subject: ArkItem<*>) -> Boolean

    override fun invoke(p1: ArkItem<*>): Boolean {
        return p1 is ArkItem<*> && predicate(p1)
    }
}

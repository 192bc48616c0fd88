/*
 * Item filter delegating to predicate, which must be assigned before the first invoke.
 */
package kr.co.talvorix.arklibrary.arch.list

class TypedItemFilter protected constructor() : (ArkItem<*>) -> Boolean {

    lateinit var predicate: (ArkItem<*>) -> Boolean

    override fun invoke(item: ArkItem<*>): Boolean = item is ArkItem<*> && predicate(item)
}

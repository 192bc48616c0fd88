/*
 * Item filter that accepts every ArkItem, so nothing is excluded.
 */
package kr.co.talvorix.arklibrary.arch.list

object AlwaysTrueFilter : (ArkItem<*>) -> Boolean {
    override fun invoke(item: ArkItem<*>): Boolean = true
}

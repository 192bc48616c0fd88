/*
 * Provides a matcher function that accepts every item it is given.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/** Always returns true. */
object AlwaysMatcher : (ArkItem<*>) -> Boolean {
    override fun invoke(p1: ArkItem<*>): Boolean = true
}

/*
 * Pairs a class with a span index; equality compares both.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import kotlin.reflect.KClass

data class ItemOffsetKey(
    private val itemClass: KClass<*>,
    private val spanIndex: Int,
) {
    companion object
}

/*
 * Records a span size per item class; a later assignment to a class replaces the earlier one.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import kotlin.reflect.KClass

@ArkListDsl
class ItemSpanRegistry @PublishedApi internal constructor() {
    var spanSizes: MutableMap<KClass<*>, Int> = mutableMapOf()
        private set

    infix fun List<KClass<*>>.to(spanSize: Int) {
        forEach { kClass ->
            spanSizes[kClass] = spanSize
        }
    }
}

/*
 * Collects padding per item offset key: a class list becomes keys for one span index, and each key
 * gets that padding.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import androidx.compose.foundation.layout.PaddingValues
import kotlin.reflect.KClass

@ArkListDsl
class ItemPaddingMap {
    val paddings: MutableMap<ItemOffsetKey, PaddingValues> = linkedMapOf() // Order kept.

    /**
     * A key assigned twice keeps its first insertion position but takes the later padding.
     */
    infix fun List<ItemOffsetKey>.to(offset: PaddingValues) {
        forEach { itemOffsetKey ->
            paddings[itemOffsetKey] = offset
        }
    }

    fun List<KClass<*>>.toOffsetKeys(spanIndex: Int) =
        map { itemClass ->
            ItemOffsetKey(
                itemClass = itemClass,
                spanIndex = spanIndex,
            )
        }
}

package kr.co.talvorix.arklibrary.arch.list.compose

import androidx.compose.runtime.Composable
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/** Renders an item with the wrapped composable [content]. **/
class ItemContentWrapper @PublishedApi internal constructor() {

    /**
     * Must be set before renderItem runs, or the lateinit access throws during composition.
     */
    lateinit var content: @Composable ((ArkItem<*>) -> Unit)

    @Composable
    fun renderItem(item: ArkItem<*>) = content(item)
}

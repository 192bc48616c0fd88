/*
 * A function object that returns the item captured at construction on every call.
 */
package kr.co.talvorix.common.ui.listing

import moduleitem.TitleModuleItem

/**
 * @suppress 아이템을 반환한다.
 */
internal class ReturnCapturedValueProvider(
    private val item: TitleModuleItem,
) : () -> TitleModuleItem {
    override fun invoke(): TitleModuleItem = item
}

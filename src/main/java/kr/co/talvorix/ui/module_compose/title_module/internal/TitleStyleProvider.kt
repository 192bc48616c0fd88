/*
 * Supplies a fixed TitleModuleItem from two positional strings, rebuilt on each invoke, for the V3
 * title module preview.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import moduleitem.TitleModuleItem

internal class TitleStyleProvider : () -> TitleModuleItem {
    override fun invoke(): TitleModuleItem {
        return TitleModuleItem(
            "ASDF",
            "#FFFFFF"
        )
    }

    companion object {
        val instance = TitleStyleProvider()
    }
}

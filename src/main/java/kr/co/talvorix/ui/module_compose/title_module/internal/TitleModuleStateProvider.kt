/*
 * Supplies fixed TitleModuleData for the base title module preview: the all button is exposed, the
 * landing URL is empty and the background string is #FFFFFF.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import app.module.data.TitleModuleData

internal class TitleModuleStateProvider : () -> TitleModuleData {
    override fun invoke(): TitleModuleData {
        return TitleModuleData(
            title = "ASDF",
            isAllBtnExposed = true,
            landingUrl = "",
            background = "#FFFFFF"
        )
    }

    companion object {
        val instance = TitleModuleStateProvider()
    }
}

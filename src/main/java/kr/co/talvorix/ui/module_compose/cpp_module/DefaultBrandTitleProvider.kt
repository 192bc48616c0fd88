/*
 * Builds a fixed title module with a preset uppercase heading and a white hex color string each
 * time it is invoked.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import app.module.data.TitleModuleData

object DefaultBrandTitleProvider : () -> TitleModuleData {
    override fun invoke(): TitleModuleData {
        return TitleModuleData(
            title = "WOMEN'S BEST BRAND",
            false,
            "",
            "#FFFFFF",
        )
    }
}

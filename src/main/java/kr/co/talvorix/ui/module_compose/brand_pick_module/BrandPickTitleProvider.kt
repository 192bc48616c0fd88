package kr.co.talvorix.ui.module_compose.brand_pick_module

import app.module.data.TitleModuleData

internal object BrandPickTitleProvider : () -> TitleModuleData {
        override fun invoke(): TitleModuleData {
            // Fixed section title, regular size, with white text.
            return TitleModuleData(
                titleText = "주목할 브랜드",
                textLarge = false,
                bgColor = "",
                textColor = "#FFFFFF",
            )
        }
    }

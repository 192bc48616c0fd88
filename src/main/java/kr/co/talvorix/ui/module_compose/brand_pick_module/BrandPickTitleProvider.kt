package kr.co.talvorix.ui.module_compose.brand_pick_module

import app.module.data.TitleModuleData

internal object BrandPickTitleProvider : () -> TitleModuleData {
        override fun invoke(): TitleModuleData {
            // Fixed section title without a show-all link, on a white background.
            return TitleModuleData(
                title = "주목할 브랜드",
                isAllBtnExposed = false,
                landingUrl = "",
                background = "#FFFFFF",
            )
        }
    }

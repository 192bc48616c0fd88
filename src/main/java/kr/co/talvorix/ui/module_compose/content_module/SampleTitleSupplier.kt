/*
 * Supplies fixed title data for the header above the magazine preview.
 */
package kr.co.talvorix.ui.module_compose.content_module

import app.module.data.TitleModuleData

/** preview 용 title 데이터 */
internal object SampleTitleSupplier : () -> TitleModuleData {
    override fun invoke(): TitleModuleData {
        return TitleModuleData(title = "10분 순삭 매거진", isAllBtnExposed = true, landingUrl = "", background = "#FFFFFF")
    }
}

/*
 * Supplies fixed sample data for the V2 title module preview: each invoke builds a new
 * TitleModuleT2Data holding three entries with the same title and different color strings.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import app.module.data.TitleModuleSpannableContent
import app.module.data.TitleModuleT2Data

internal class ColorListProvider : () -> TitleModuleT2Data {
    override fun invoke(): TitleModuleT2Data {
        return TitleModuleT2Data(
            items = listOf(
                TitleModuleSpannableContent(
                    title = "ASDF",
                    color = "#FF0000"
                ),
                TitleModuleSpannableContent(
                    title = "ASDF",
                    color = "#00FF00"
                ),
                TitleModuleSpannableContent(
                    title = "ASDF",
                    color = "#0000FF"
                ),
            )
        )
    }

    companion object {
        /**
         * A single shared instance, so previews can pass this provider without constructing one.
         */
        val instance = ColorListProvider()
    }
}

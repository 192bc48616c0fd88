/*
 * Supplies a fixed TitleModuleV4Data for the V4 title module preview, built from two positional
 * strings on each invoke.
 */
package kr.co.talvorix.ui.module_compose.title_module.internal

import app.module.data.TitleModuleV4Data

internal class TitleItemProvider : () -> TitleModuleV4Data {
    override fun invoke(): TitleModuleV4Data {
        return TitleModuleV4Data(
            "ASDF",
            "ASDF"
        )
    }

    companion object {
        val instance = TitleItemProvider()
    }
}

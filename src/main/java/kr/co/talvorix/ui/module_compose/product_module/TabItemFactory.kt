/*
 * Builds preview grid pages that hold count copies of one template item, each name extended with
 * an index from 0 to count-1. Every page is grouped under its label and carries a SELECT_TAB
 * action with the label stored as "tabLabel"; a shared instance is kept in the companion object.
 */
package kr.co.talvorix.ui.module_compose.product_module

import com.google.gson.JsonObject
import app.module.data.SimpleItemData
import app.module.data.SimpleItemGridPageV2Data
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.ModuleActionType

class TabItemFactory :  (String, Int) -> SimpleItemGridPageV2Data {
    companion object {
        val instance = TabItemFactory()
    }

    override fun invoke(label: String, count: Int): SimpleItemGridPageV2Data {
        val item = SimpleItemData(
            "",
            "",
            label,
            label,
            "650000",
            "35",
            "1000000",
            0,
            "",
            true,
            false
        )

        return SimpleItemGridPageV2Data(
            items = mutableListOf<SimpleItemData>().apply {
                (0 until count).forEach {
                    // Only the name differs between copies; every other field comes from the
                    // template, and a count of 0 yields an empty page.
                    add(item.copy(name = item.name + it))
                }
            },
            indicatorGroupKey = label,
            onSelectedAction = ModuleActionData(
                ModuleActionType.SELECT_TAB,
                JsonObject().apply {
                    addProperty("tabLabel", label)
                },
                0
            )
        )

    }
}

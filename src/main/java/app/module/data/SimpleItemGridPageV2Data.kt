/*
 * Groups SimpleItemData entries into one grid page as an ArkItem, with a nullable indicator group
 * key and a nullable action for selection.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ModuleActionData

// 심플 아이템 그리드 Data, 항목 아이템들을 모아서 표시
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SimpleItemGridPageV2Data(
    val items: List<SimpleItemData>,
    val indicatorGroupKey: String?,
    val onSelectedAction: ModuleActionData?,
) : ArkItem<SimpleItemGridPageV2Data> {

    /**
     * Declared in the body, not the constructor, so equals, hashCode, copy and toString ignore it;
     * it starts at 0.
     */
    var originPageIndex: Int = 0
}

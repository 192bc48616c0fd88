package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

// 심플 아이템 그리드 Data, 항목 아이템들을 모아서 표시
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SimpleItemGridData(
    val items: List<SimpleItemPageData>,
    var selectedPosition: Int = 0
): ArkItem<SimpleItemGridData> {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it defaults to
     * true.
     */
    var useBottomPadding: Boolean = true

}

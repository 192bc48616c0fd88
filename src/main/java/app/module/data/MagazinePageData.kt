/*
 * Groups magazine entries into one list item.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Data-class equality compares the items list element by element.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MagazinePageData(
    val items: List<MagazineItemData>
): ArkItem<MagazinePageData>

/*
 * Holds one page of up next items; unlike GridImagePageData, items cannot be reassigned.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class UpNextPageData(
    val items: List<UpNextItemData>,
) : ArkItem<UpNextPageData>

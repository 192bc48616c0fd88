/*
 * Wraps a list of GridImagePageData pages as one ArkItem; items is a var, so the list can be
 * replaced after construction.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class GridImageModuleData(
    var items: List<GridImagePageData>
): ArkItem<GridImageModuleData>

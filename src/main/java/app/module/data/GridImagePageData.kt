/*
 * Wraps the list of grid image content items that make up one page.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class GridImagePageData(var items: List<GridImageContentData>) : ArkItem<GridImagePageData>

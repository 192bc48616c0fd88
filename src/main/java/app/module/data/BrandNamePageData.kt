/*
 * Holds one page of BrandNameData items as an ArkItem; pageIndex and totalCount are private, so
 * only items is exposed as a public property.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BrandNamePageData(
    private val pageIndex: Int,
    private val totalCount: Int,
    val items: List<BrandNameData>
): ArkItem<BrandNamePageData>

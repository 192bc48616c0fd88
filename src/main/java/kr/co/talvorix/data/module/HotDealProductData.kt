/*
 * Wraps the hot-deal product entries in one list item, keeping their order as given.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class HotDealProductData(
    val items: List<HotDealProductItem>
) : ArkItem<HotDealProductData>

/*
 * Wraps a single BigProductItem as an ArkItem typed on itself, with no fields of its own.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BigProductData(
    val item: BigProductItem
) : ArkItem<BigProductData>

/*
 * Wraps a list of BrandPickV2Brand entries in one ArkItem, with equality generated from that list.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
internal data class BrandPickV2Data(
    val brands: List<BrandPickV2Brand>
) : ArkItem<BrandPickV2Data> {

}

/*
 * Wraps one HotDealInfoItem as an ArkItem of its own type, with no other fields.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HotDealInfoData(
    val item: HotDealInfoItem,
) : ArkItem<HotDealInfoData>

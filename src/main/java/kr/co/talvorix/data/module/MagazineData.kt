/*
 * Wraps a reassignable list of MagazineItem entries as a single ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class MagazineData(
    var items: List<MagazineItem>
) : ArkItem<MagazineData>

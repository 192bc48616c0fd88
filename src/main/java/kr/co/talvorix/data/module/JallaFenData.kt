/*
 * Wraps a list of JallaFenItem entries so they travel as one ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class JallaFenData(
    val items: List<JallaFenItem>
) : ArkItem<JallaFenData>

/*
 * Ranking data holding a list of ArkItem entries, with field names in lower camel case.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingModel (
    val moduleList: List<ArkItem<*>>
)

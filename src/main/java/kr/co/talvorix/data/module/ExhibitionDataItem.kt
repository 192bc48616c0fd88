/*
 * Wraps a list of ExhibitionItem entries as a single list item model.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class ExhibitionDataItem(
    val items: List<ExhibitionItem>,
): ArkItem<ExhibitionDataItem>

/*
 * Mutable list item pairing a text with a URL.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchBarItem(
    var text: String,
    var url: String
) : ArkItem<SearchBarItem>

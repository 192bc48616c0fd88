/*
 * One autocomplete suggestion: the keyword text and the URL it leads to.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchAutoCompleteItem(
    var keyword: String,
    var landingUrl: String,
): ArkItem<SearchAutoCompleteItem>

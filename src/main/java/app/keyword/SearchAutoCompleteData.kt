/*
 * Autocomplete result holding the suggested keywords and at most one shortcut, which is null when
 * absent; each serialized key matches its property name.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchAutoCompleteData(
    @SerializedKey(key = "keywords")
    val keywords: List<SearchAutoCompleteItem>,
    @SerializedKey(key = "shortcut")
    val shortcut: SearchAutoCompleteShortcutItem?,
): ArkItem<SearchAutoCompleteData>

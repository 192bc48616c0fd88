/*
 * Shortcut entry shown with autocomplete results, with an image URL, landing URL and title, all
 * non-null and keyed by their own property names.
 */
package app.keyword

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchAutoCompleteShortcutItem(
    @SerializedKey(key = "imageUrl")
    var imageUrl: String,
    @SerializedKey(key = "landingUrl")
    var landingUrl: String,
    @SerializedKey(key = "title")
    var title: String,
): ArkItem<SearchAutoCompleteShortcutItem>

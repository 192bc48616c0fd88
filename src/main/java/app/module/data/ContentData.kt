/*
 * Holds a list of category page items with an optional button, as a list item itself.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ContentData(
    var button: ButtonData?,
    var items: List<CategoryItemPageItemV2Data>
) : ArkItem<ContentData>

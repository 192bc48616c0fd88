/*
 * Describes one tag label: its title, text and background colour strings, and an optional border
 * colour.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ItemTag(
    val title: String,
    val textColor: String,
    val bgColor: String,
    val borderColor: String?,
) : ArkItem<ItemTag> {

}

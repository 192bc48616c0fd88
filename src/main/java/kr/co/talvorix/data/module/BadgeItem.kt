/*
 * Holds a badge's title plus text, background and nullable border color strings as an ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BadgeItem(
    val title: String,
    val textColor: String,
    val bgColor: String,
    val borderColor: String?
) : ArkItem<BadgeItem>

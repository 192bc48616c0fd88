/*
 * Groups a list of spannable title contents into a single item.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Equality compares the contents lists in order; nothing here limits their size.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TitleModuleT2Data(
    val items: List<TitleModuleSpannableContent>
) : ArkItem<TitleModuleT2Data>

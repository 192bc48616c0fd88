/*
 * Groups time deal items under a title, with a background colour string and a browse-all flag.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeDealV2Data(
    val backgroundColor: String,
    val title: String,
    val isAllBrowse: Boolean,
    val items: List<TimeDealItemV2Data>
) : ArkItem<TimeDealV2Data>

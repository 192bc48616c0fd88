/*
 * Carries the content of a no-result display; only body and hasClearFilterButton are required,
 * while icon, both titles and padding may be null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPNoResultModel(
    val iconUrl: String?,
    val boldTitle: String?,
    val verticalPadding: Int?,
    val title: String?,
    val body: String,
    val hasClearFilterButton: Boolean
) : ArkItem<SRPNoResultModel> {

}

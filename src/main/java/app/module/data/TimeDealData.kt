/*
 * Groups time-deal entries under one background color as a single list item. Each diffing override
 * delegates to the ArkItem default.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeDealData(
    val backgroundColor: String,
    val items: List<TimeDealItemData>,
) : ArkItem<TimeDealData> {
    override fun getItemKey(): String? = super.getItemKey()

    override fun isItemTheSame(item: TimeDealData): Boolean {
        return super.isItemTheSame(item)
    }

    override fun areContentsTheSame(item: TimeDealData): Boolean {
        return super.areContentsTheSame(item)
    }

    override fun getChangePayload(item: TimeDealData): Any? {
        return super.getChangePayload(item)
    }
}

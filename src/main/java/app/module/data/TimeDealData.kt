package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeDealData(
    val backgroundColor: String,
    val items: List<TimeDealItemData>,
) : ArkItem<TimeDealData> {
    override val itemKey: String
        get() = super.itemKey

    /**
     * Every list callback here defers to the ArkItem default implementations; backgroundColor and
     * items get no custom comparison.
     */
    override fun isItemTheSame(item: TimeDealData): Boolean {
        return super.isItemTheSame(item)
    }

    override fun isContentsTheSame(item: TimeDealData): Boolean {
        return super.isContentsTheSame(item)
    }

    override fun getChangePayload(item: TimeDealData): Any? {
        return super.getChangePayload(item)
    }
}

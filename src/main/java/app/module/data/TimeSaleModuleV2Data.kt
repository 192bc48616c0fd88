/*
 * Wraps TimeSaleItemV2Data entries as an ArkItem. Identity is decided by size and content by
 * comparing elements, and two mutable fields sit outside the constructor.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TimeSaleModuleV2Data(
    val items: List<TimeSaleItemV2Data>
) : ArkItem<TimeSaleModuleV2Data> {
    override fun getChangePayload(other: TimeSaleModuleV2Data): Any? {
        return super.getChangePayload(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    /**
     * Returns false at the first index where an entry differs from target.items by equals. Extra
     * entries in target are never checked, and target must have at least items.size entries.
     */
    override fun areContentsTheSame(target: TimeSaleModuleV2Data): Boolean {
        items.forEachIndexed { index, item ->
            if (item != target.items[index]) return false
        }
        return true
    }

    override fun isItemTheSame(target: TimeSaleModuleV2Data): Boolean {
        return items.size == target.items.size
    }

    /**
     * Because isLoaded and lastPosition are declared in the body, they are left out of the
     * generated equals, hashCode, toString and copy, and neither diff method reads them.
     */
    var isLoaded: Boolean = false
    var lastPosition = 0
}

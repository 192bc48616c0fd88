/*
 * Holds a time sale module's title, description and items, plus two mutable view-state fields that
 * are kept out of equality.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class TimeSaleModuleData(
        val title: String?,
        val description: String?,
        val items: List<TimeSaleItemData>?
) : ArkItem<TimeSaleModuleData> {
    /**
     * isLoaded and lastPosition are not used in equals, hashCode or toString. Two instances that
     * differ only in these fields compare equal.
     */
    var isLoaded: Boolean = false
    var lastPosition: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSaleModuleData) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        // Combines the same three fields as equals, multiplying by 31 at each step and counting
        // null as 0, so equal objects get equal hashes.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimeSaleModuleData(title=$title, description=$description, items=$items)"
    }
}

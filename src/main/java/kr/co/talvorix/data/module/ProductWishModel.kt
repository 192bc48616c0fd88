/*
 * Holds a total wish count as a list item; its equality, hashing and text form depend only on that
 * count.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_UNDERSCORE)
class ProductWishModel() : ArkItem<ProductWishModel> {
    /**
     * Starts at 0, and the private setter lets outside code only read it.
     */
    var totalProductWishCount: Int = 0
        private set

    /**
     * Two instances are equal exactly when their counts match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductWishModel) {
            return false
        }
        if (totalProductWishCount != other.totalProductWishCount) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        return totalProductWishCount.hashCode()
    }

    override fun toString(): String {
        return "ProductWishModel(totalProductWishCount=$totalProductWishCount)"
    }
}

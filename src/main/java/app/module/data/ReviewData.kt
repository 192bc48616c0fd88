/*
 * Holds a background color string and a list of ReviewItemData as an ArkItem. Both are lateinit
 * vars assigned after construction. The ArkItem overrides defer to the defaults, while equals,
 * hashCode and toString are hand-written over the two fields.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class ReviewData : ArkItem<ReviewData>{

    /**
     * Both lateinit fields must be set before equals, hashCode or toString reads them, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var backgroundColor : String

    lateinit var items: List<ReviewItemData>

    override fun getChangePayload(other: ReviewData): Any? {
        return super.getChangePayload(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun areContentsTheSame(other: ReviewData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: ReviewData): Boolean {
        return super.isItemTheSame(other)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewData) return false
        if (backgroundColor != other.backgroundColor) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Combines the hashes as 31 * hash(backgroundColor) + hash(items), so objects that are equal
     * under equals share a hash.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewData(backgroundColor=$backgroundColor, items=$items)"
    }


}

/*
 * Value holder for a sticky header snapshot: position, header type, top margin, visibility and a
 * map of scroll states, compared by value.
 */
package app.dockable

import kotlin.reflect.KClass

internal class StickyHeaderState(
    private val position: Int,
    private val headerType: KClass<*>,
    private val topMargin: Int,
    private val visibility: Int,
    private val scrollStates: HashMap<*, *>
) {

    /**
     * Equal only when all five fields match. scrollStates is compared by map contents, not by
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickyHeaderState) return false
        if (position != other.position) return false
        if (headerType != other.headerType) return false
        if (topMargin != other.topMargin) return false
        if (visibility != other.visibility) return false
        if (scrollStates != other.scrollStates) return false
        return true
    }

    /**
     * Combines the same five fields as equals, using 31 as the multiplier, so equal states give
     * equal hashes. Changing the scrollStates contents later changes the hash.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + headerType.hashCode()
        result = 31 * result + topMargin.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + scrollStates.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickyHeaderSaveData(position=$position, type=$headerType, topMargin=$topMargin, visibility=$visibility, scrollStates=$scrollStates)"
    }
}

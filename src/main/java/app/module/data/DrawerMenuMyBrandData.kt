/*
 * Holds a Gson JsonArray of items as an ArkItem. The ArkItem overrides defer to the defaults, and
 * the hand-written equals, hashCode and toString all read items.
 */
package app.module.data

import com.google.gson.JsonArray
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class DrawerMenuMyBrandData : ArkItem<DrawerMenuMyBrandData> {

    /**
     * There is no initializer or setter here, so this must be assigned before equals, hashCode or
     * toString runs. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var items: JsonArray

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun getChangePayload(other: DrawerMenuMyBrandData): Any? {
        return super.getChangePayload(other)
    }

    override fun areContentsTheSame(other: DrawerMenuMyBrandData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: DrawerMenuMyBrandData): Boolean {
        return super.isItemTheSame(other)
    }

    /**
     * Two instances are equal when their JsonArrays hold equal elements, which matches hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawerMenuMyBrandData) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String {
        return "DrawerMenuMyBrandData(items=$items)"
    }
}

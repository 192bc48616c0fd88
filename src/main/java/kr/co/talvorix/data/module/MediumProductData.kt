/*
 * Holds a single product entry, a list of them, or both, with each defaulting to null, and
 * compares instances on both fields.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class MediumProductData(
	val item : MediumProductItem? = null,
	val items: List<MediumProductItem>? = null,
) : ArkItem<MediumProductData> {
	@Suppress(
		"HashCodeUsesNonHashCodeProperty",
		"EqualsWithHashCodeExist"
	)
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MediumProductData) return false
		
		if (item != other.item) return false
		return items == other.items
	}

	/**
	 * A null field adds 0, so an instance built with no arguments hashes to 31 * 0 + 0 = 0.
	 */
	override fun hashCode(): Int {
		var result = item?.hashCode() ?: 0
		result = 31 * result + (items?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "MediumProductData(item=$item, items=$items)"
	}
}

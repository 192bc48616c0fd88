/*
 * Wraps a late-set list of direct category entries, and takes its equality, hashing and text form
 * only from that list.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class CategoryDirectData : ArkItem<CategoryDirectData> {
	/**
	 * Must be assigned before equals, hashCode or toString runs, because reading an unset lateinit
	 * property throws UninitializedPropertyAccessException.
	 */
	lateinit var items: List<CategoryDirectItem>
	
	@Suppress(
		"HashCodeUsesNonHashCodeProperty",
		"EqualsWithHashCodeExist"
	)
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CategoryDirectData) return false
		
		return items == other.items
	}
	
	override fun hashCode(): Int {
		return items.hashCode()
	}
	
	override fun toString(): String {
		return "CategoryDirectData(items=$items)"
	}
}

/*
 * Carries a late-set list of banner entries, each an image URL with a landing URL, and takes its
 * equality, hashing and text form only from that list.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class MarketingBannerData : ArkItem<MarketingBannerData> {
	/**
	 * Assign this before comparing or printing, because equals, hashCode and toString all read it
	 * and throw while it is unset.
	 */
	lateinit var items: List<ImageUrlAndLadingUrlItem>

	@Suppress(
		"HashCodeUsesNonHashCodeProperty",
		"EqualsWithHashCodeExist"
	)
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MarketingBannerData) return false
		
		return items == other.items
	}
	
	override fun hashCode(): Int {
		return items.hashCode()
	}
	
	override fun toString(): String {
		return "MarketingBannerData(items=$items)"
	}
}

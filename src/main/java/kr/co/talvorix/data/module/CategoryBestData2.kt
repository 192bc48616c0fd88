/*
 * Holds a list of categories next to a list of product groups and gives the pair value equality,
 * so two instances with equal lists compare equal and hash alike.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class CategoryBestData2(
    val categoryList: List<CategoryData>,
    val items: List<MediumProductData>
) : ArkItem<CategoryBestData2>  {
	override fun toString(): String {
		return "CategoryBestDataItem(categoryList=$categoryList, items=$items)"
	}
	
	@Suppress(
		"HashCodeUsesNonHashCodeProperty",
		"EqualsWithHashCodeExist"
	)
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CategoryBestData2) return false
		
		if (categoryList != other.categoryList) return false
		if (items != other.items) return false
		
		return true
	}
	
	/**
	 * Starts from categoryList's hash and folds in items with the 31 multiplier, so the same two
	 * fields that equals checks are the ones hashed.
	 */
	override fun hashCode(): Int {
		var result = categoryList.hashCode()
		result = 31 * result + items.hashCode()
		return result
	}
}

/*
 * Mutable counterpart of the category navigator data: it holds a settable category list and
 * hand-writes value equality, hashing and text over that single field.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class CategoryNavigatorV2DockingList : ArkItem<CategoryNavigatorV2Data> {
    var categoryList: List<CategoryContentData>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryNavigatorV2DockingList) return false

        if (categoryList != other.categoryList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, so two instances whose lists are both null stay equal and share
        // a hash.
        return categoryList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CategoryNavigatorV2DockingList(categoryList=$categoryList)"
    }
}

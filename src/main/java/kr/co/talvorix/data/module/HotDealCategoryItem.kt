/*
 * Holds a hot-deal category's title, flag and two image URLs; the id is private, yet as a
 * data-class property it still counts in equals, hashCode and copy.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HotDealCategoryItem(
    private val id: Int,
    val imageUrl: String,
    val imageUrlSelect: String,
    val title: String,
    val isFlag: Boolean,
) : ArkItem<HotDealCategoryItem>

/*
 * Groups a mutable category list with nested MediumProductItem lists; both properties are
 * reassignable vars.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class CategoryBestData(
    var categoryList: MutableList<CategoryData>,
    var items: MutableList<MutableList<MediumProductItem>>
) : ArkItem<CategoryBestData>

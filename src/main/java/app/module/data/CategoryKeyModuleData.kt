/*
 * Wraps a nullable list of category key items as one BaseModuleItem.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.BaseModuleItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryKeyModuleData(
    var items: List<CategoryKeyModuleItemData>?
) : BaseModuleItem<CategoryKeyModuleData>()

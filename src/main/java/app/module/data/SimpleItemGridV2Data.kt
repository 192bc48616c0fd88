/*
 * Holds the grid's pages and the index of the page to start on.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.BaseModuleItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SimpleItemGridV2Data(
    val initialPage: Int,
    val pages: List<SimpleItemGridPageV2Data>,
) : BaseModuleItem<SimpleItemGridV2Data>() {
    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore it.
     */
    var selectedPosition = 0
}

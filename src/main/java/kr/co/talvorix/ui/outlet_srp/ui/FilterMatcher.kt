/*
 * Predicate that matches a FilterTitleModel whose filter equals the target's filter, compared with
 * ==, not by identity.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import kr.co.talvorix.data.module.FilterTitleModel

internal class FilterMatcher(
    private val target: FilterTitleModel
) : Function1<FilterTitleModel, Boolean> {
    override fun invoke(item: FilterTitleModel): Boolean {
        return item.filter == target.filter
    }
}

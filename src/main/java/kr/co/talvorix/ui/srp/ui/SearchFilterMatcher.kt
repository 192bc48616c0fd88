/*
 * Matches FilterTitleModel entries whose filter equals the target's filter, compared with ==,
 * which calls equals.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.data.module.FilterTitleModel

internal class SearchFilterMatcher(val target: FilterTitleModel) : (FilterTitleModel) -> Boolean {
    override fun invoke(model: FilterTitleModel): Boolean = model.filter == target.filter
}

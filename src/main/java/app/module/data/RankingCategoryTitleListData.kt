/*
 * Wraps ranking category titles as one list item. Two instances count as the same item when their
 * lists are the same size. Their contents match when the titles agree index by index on title,
 * selection and apiUrl.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingCategoryTitleListData(
    val items: List<RankingCategoryTitleData>,
) : ArkItem<RankingCategoryTitleListData> {
    override fun isItemTheSame(target: RankingCategoryTitleListData): Boolean {
        return items.size == target.items.size
    }

    override fun areContentsTheSame(target: RankingCategoryTitleListData): Boolean {
        // Keeps each item that differs from the target's item at the same index. The target is
        // indexed by this list's positions, so it must have at least as many entries.
        val result = items.filterIndexed { index, item ->
            item.title != target.items[index].title
                || item.isSelected != target.items[index].isSelected
                || item.apiUrl != target.items[index].apiUrl
        }

        return result.isEmpty()
    }
}

/*
 * Groups ranking tabs into one ArkItem with custom diffing. isItemTheSame matches lists by size,
 * then areContentsTheSame checks the tabs pairwise. Key and payload stay at the ArkItem defaults.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Why: ArkItem을 상속받는 RankingTab(Module으로써의 데이터)에 필요한 Data Class
 * */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingTabTitleListData(
    val items:List<RankingTabTitleData>
) : ArkItem<RankingTabTitleListData> {

    override fun getChangePayload(other: RankingTabTitleListData): Any? {
        return super.getChangePayload(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    /**
     * Keeps each tab whose tabName, isSelected or apiUrl differs from the tab at the same index in
     * target, and returns true only when none are kept. For [A selected, B] against [A, B
     * selected], both indexes differ in isSelected, so the result is false. target.items must be
     * at least as long as items.
     */
    override fun areContentsTheSame(target: RankingTabTitleListData): Boolean {
        return items.filterIndexed { index, item ->
            item.tabName != target.items[index].tabName
                    || item.isSelected != target.items[index].isSelected
                    || item.apiUrl != target.items[index].apiUrl

        }.isEmpty()
    }
    /**
     * Any two lists with equal tab counts are treated as the same item, even if every tab was
     * renamed.
     */
    override fun isItemTheSame(target: RankingTabTitleListData): Boolean {
        return items.size == target.items.size
    }
}

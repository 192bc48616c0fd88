/*
 * Keeps the user's selected filters and answers every edit with a new instance instead of changing
 * this one. Adding appends at the end, replacing first drops entries of the same filter type, and
 * removal goes by whole item, by title plus type, or by type alone.
 */
package filter

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType

public data class SelectTitleItemList(
    val items: List<SelectTitleItem>
) : ArkItem<SelectTitleItemList> {
    /**
     * 기존 아이템 뒤에 필터를 추가한 리스트를 반환한다.
     *
     * @param filter 추가할 필터 정보
     */
    fun addFilter(filter: FilterInfo): SelectTitleItemList {
        return ArrayList<SelectTitleItem>().run {
            addAll(this@SelectTitleItemList.items)
            add(
                SelectTitleItem(
                    title = filter.title,
                    filter = filter.filter,
                    filterType = filter.filterType
                )
            )
            this@SelectTitleItemList.copy(
                items = this
            )
        }
    }

    /**
     * 동일한 필터 타입의 기존 필터를 삭제하고 새 필터를 추가한다.
     *
     * @param filter 추가할 필터 정보, null이면 아무것도 추가하지 않는다.
     */
    fun replaceFilter(filter: FilterInfo?): SelectTitleItemList {
        // For example, [A(PRICE), B(COLOR)] with a new PRICE filter C gives [B, C], so the
        // replacement moves to the end.
        return ArrayList<SelectTitleItem>().run {
            addAll(
                this@SelectTitleItemList.items.filterNot {
                    // With a null filter nothing matches, because an item's filterType is never
                    // null, so every item is kept.
                    it.filterType == filter?.filterType
                }
            )
            filter?.let {
                add(
                    SelectTitleItem(
                        title = it.title,
                        filter = it.filter,
                        filterType = it.filterType
                    )
                )
            }
            this@SelectTitleItemList.copy(
                items = this
            )
        }
    }

    /**
     * Always false, so a diff reports changed content on every update.
     */
    override fun areContentsTheSame(target: SelectTitleItemList): Boolean {
        return false
    }

    /**
     * Always true, so any two lists are matched as the same item.
     */
    override fun isItemTheSame(target: SelectTitleItemList): Boolean {
        return true
    }

    /**
     * 동일한 필터 타입의 아이템을 제거한 리스트를 갖는다.
     * filterType이 null이면 빈 리스트를 갖는다.
     */
    fun withoutFilterType(filterType: FilterType? = null) : SelectTitleItemList {
        // The default null clears all selections instead of keeping them.
        return if (filterType == null) {
            withItems(emptyList())
        } else {
            withItems(
                items.filterNot { it.filterType == filterType }
            )
        }
    }

    fun withItems(items: List<SelectTitleItem>) : SelectTitleItemList {
        return SelectTitleItemList(items)
    }

    /**
     * 지정된 아이템을 제거한다.
     */
    fun removeTitleItem(titleItem: SelectTitleItem): SelectTitleItemList {
        // minus drops only the first item that is equal by title, filter and filterType.
        return withItems(
            items - titleItem
        )
    }

    /**
     * FilterInfo 와 일치하는 아이템 삭제
     */
    fun removeFilter(filter: FilterInfo?): SelectTitleItemList {
        return ArrayList<SelectTitleItem>().run {
            addAll(
                this@SelectTitleItemList.items.filterNot {
                    // Matches title and type but ignores the filter key, and a null filter matches
                    // nothing because titles are non-null.
                    it.title == filter?.title && it.filterType == filter.filterType
                }
            )

            withItems(this)
        }
    }
}

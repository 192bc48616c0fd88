/*
 * Maps list items to view type numbers and builds matching holders: non-negative types are mapper
 * indexes from ViewHolderFactory, negative types mark the loading layout of a PagingLoader, and
 * DEFAULT_VIEW_ID falls back to an empty layout. createHolder decodes the same numbers getViewType
 * produces, so the two must change together.
 */
package kr.co.talvorix.arklibrary.arch.list

import kr.co.talvorix.R

import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal class ListViewTypeDispatcher(
    private val viewHolderFactory: ViewHolderFactory,
    private val pagingHelpers: List<PagingLoader>
) {

    companion object {
        const val DEFAULT_VIEW_ID = -1000
    }

    /**
     * A DefaultArkItem takes the type of the first active loader, so with loaders [inactive,
     * active] the index is 1, giving -2.
     */
    fun getViewType(item: ArkItem<*>) = if (item is DefaultArkItem) { // 기본 아이템은 활성화된 PagingLoader의 로딩 뷰 타입(음수)으로 변환
            val index = pagingHelpers.indexOfFirst { it.isActive() }

            if (index >= 0) -1 * (index + 1)
            else DEFAULT_VIEW_ID
        } else {
            viewHolderFactory.getViewType(item).let {
                if (it >= 0) it else DEFAULT_VIEW_ID
            }
        }

    fun bindHolder(holder: ArkViewHolder<ArkItem<*>>, item: ArkItem<*>?, prevItem: ArkItem<*>?) = holder.bindItemNullable(item, prevItem)

    fun bindHolderWithPayloads(holder: ArkViewHolder<ArkItem<*>>, item: ArkItem<*>?, prevItem: ArkItem<*>?, payloads: List<Any>?) = holder.bindItemNullable(item, prevItem, payloads)

    fun createHolder(parent: ViewGroup, viewType: Int): ArkViewHolder<ArkItem<*>> = when {
        viewType == DEFAULT_VIEW_ID -> DefaultViewHolder(parent)
        // Reverses the loader encoding, so type -2 gives 2 - 1 = loader index 1.
        viewType < 0 -> LayoutViewHolder(parent, pagingHelpers[(viewType * -1) - 1].loadingLayout)
        else -> viewHolderFactory.createViewHolder(viewType, parent)
    }

    private inner class DefaultViewHolder(parent: ViewGroup) : ArkViewHolder<ArkItem<*>>(parent, R.layout.emptyLayout) {
        override fun bindItem(item: ArkItem<*>) { }
    }

    private inner class LayoutViewHolder(
        parent: ViewGroup,
        @LayoutRes layout: Int?
    ) : ArkViewHolder<ArkItem<*>>(parent, layout ?: R.layout.emptyLayout) {
        override fun bindItem(item: ArkItem<*>) { }
    }
}

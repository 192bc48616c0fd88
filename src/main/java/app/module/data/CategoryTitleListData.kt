package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 카테고리 타이틀 리스트 아이템 구성
 * Category title list
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryTitleListData (
    var items: List<CategoryTitleData> = listOf()
) : ArkItem<CategoryTitleListData> {
    /**
     * Each callback hands this wrapper to ArkItem.Defaults; items defaults to an empty list, so a
     * wrapper built with no arguments is still valid.
     */
    override fun getChangePayload(other: CategoryTitleListData): Any? {
        return ArkItem.Defaults.getDefaultChangePayload(this, other)
    }

    override fun isSameContent(other: CategoryTitleListData): Boolean {
        return ArkItem.Defaults.isDefaultContentsTheSame(this, other)
    }

    override fun getItemKey(): String {
        return ArkItem.Defaults.getDefaultItemKey(this)
    }

    override fun isSameItem(other: CategoryTitleListData): Boolean {
        return ArkItem.Defaults.isDefaultItemTheSame(this, other)
    }
}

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
     * Each callback hands this wrapper to ArkItem; items defaults to an empty list, so a
     * wrapper built with no arguments is still valid.
     */
    override fun getChangePayload(other: CategoryTitleListData): Any? {
        return super.getChangePayload(other)
    }

    override fun areContentsTheSame(other: CategoryTitleListData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun isItemTheSame(other: CategoryTitleListData): Boolean {
        return super.isItemTheSame(other)
    }
}

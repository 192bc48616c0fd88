/*
 * Wraps the my-brand list of DrawerMenuBrandItem in one ArkItem, so the whole list is handled as a
 * single list entry. Each diff method calls the inherited ArkItem implementation rather than
 * comparing items.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 마이 브랜드 아이템
 *
 * @param items 브랜드 아이템 리스트
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class LeftMenuMyBrandData(
    val items: List<DrawerMenuBrandItem>
): ArkItem<LeftMenuMyBrandData> {
    /**
     * The payload is not built from the items list; the ArkItem default supplies it.
     */
    override fun getChangePayload(new: LeftMenuMyBrandData): Any? =
        super.getChangePayload(new)

    override fun getItemKey(): String? = super.getItemKey()

    override fun areContentsTheSame(target: LeftMenuMyBrandData): Boolean =
        super.isItemTheSame(target)

    override fun isItemTheSame(target: LeftMenuMyBrandData): Boolean =
        super.areContentsTheSame(target)
}

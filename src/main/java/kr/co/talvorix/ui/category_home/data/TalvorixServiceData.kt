/*
 * Groups a titled list of ServiceItem into one ArkItem, so the whole service block is handled as a
 * single list entry. Each diff method calls the inherited ArkItem implementation rather than
 * comparing title or items.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 서비스 데이터
 *
 * @param title 서비스 데이터 타이틀
 * @param items 서비스 아이템 리스트
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TalvorixServiceData(
    val title: String,
    val items: List<ServiceItem>
): ArkItem<TalvorixServiceData> {
    /**
     * The payload is not built from title or items; the ArkItem default supplies it.
     */
    override fun getChangePayload(new: TalvorixServiceData): Any? =
        super.getChangePayload(new)

    override fun getItemKey(): String? = super.getItemKey()

    override fun areContentsTheSame(target: TalvorixServiceData): Boolean =
        super.isItemTheSame(target)

    override fun isItemTheSame(target: TalvorixServiceData): Boolean =
        super.areContentsTheSame(target)
}

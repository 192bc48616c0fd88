/*
 * Wraps a list of BrandNameData as a single list item. All four ArkItem overrides just call the
 * interface defaults, so diffing follows whatever ArkItem provides.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MyBrandNameData(
    var items: List<BrandNameData>,
) : ArkItem<MyBrandNameData> {

    override fun getChangePayload(item: MyBrandNameData): Any? = super.getChangePayload(item)

    override fun areContentsTheSame(item: MyBrandNameData): Boolean = super.areContentsTheSame(item)

    override fun getItemKey(): String? = super.getItemKey()

    override fun isItemTheSame(item: MyBrandNameData): Boolean = super.isItemTheSame(item)
}

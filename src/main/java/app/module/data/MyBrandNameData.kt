package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MyBrandNameData(
    var items: List<BrandNameData>,
) : ArkItem<MyBrandNameData> {

    override fun getChangePayload(item: MyBrandNameData): Any? = super.getChangePayload(item)

    override fun isContentsTheSame(item: MyBrandNameData): Boolean = super.isContentsTheSame(item)

    override val itemKey: String
        get() = super.itemKey

    override fun isItemTheSame(item: MyBrandNameData): Boolean = super.isItemTheSame(item)
}

/*
 * Wraps a list of BenefitModuleItemData as a single ArkItem. Each of the four ArkItem overrides
 * only calls the interface default, so keys, payloads and both sameness checks behave exactly as
 * ArkItem defines them. Equality comes from the data class and compares items.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * Why: ArkItem을 상속받는 BenefitModuleData(Module으로써의 데이터)에 필요한 Data Class
 * */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BenefitModuleData(
    val items:List<BenefitModuleItemData>
) : ArkItem<BenefitModuleData> {
    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun getChangePayload(other: BenefitModuleData): Any? {
        return super.getChangePayload(other)
    }

    override fun areContentsTheSame(other: BenefitModuleData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: BenefitModuleData): Boolean {
        return super.isItemTheSame(other)
    }
}

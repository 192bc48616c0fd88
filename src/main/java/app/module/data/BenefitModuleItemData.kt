/*
 * Carries one benefit entry as an ArkItem: an image URL, an optional landing URL, and optional
 * tracking and Amplitude data. All of its overrides defer to the interface defaults.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Only imageUrl and landingUrl must be passed, and landingUrl may be null. The two info fields
 * default to null, and all four fields take part in the generated equals and hashCode.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BenefitModuleItemData(
    val imageUrl: String,
    val landingUrl:String?,
    val trackingInfo: TrackingInfoItem?=null,
    val amplitudeInfo: AmplitudeInfoItem? = null

) : ArkItem<BenefitModuleItemData> {
    override fun getChangePayload(other: BenefitModuleItemData): Any? {
        return super.getChangePayload(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun areContentsTheSame(other: BenefitModuleItemData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: BenefitModuleItemData): Boolean {
        return super.isItemTheSame(other)
    }
}

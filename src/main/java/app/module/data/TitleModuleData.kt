/*
 * Describes a title row as an ArkItem: the title text, whether the all button is exposed, a
 * landing URL, a background string, and optional tracking and Amplitude data. Its overrides only
 * call the interface defaults.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * The four leading fields have no defaults and must be supplied. Every field, including the
 * nullable info objects, feeds the generated equals and hashCode.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TitleModuleData(
    val title : String,
    val isAllBtnExposed : Boolean,
    val landingUrl: String,
    val background: String,
    val trackingInfo: TrackingInfoItem?=null,
    val amplitudeInfo: AmplitudeInfoItem? = null
): ArkItem<TitleModuleData>{
    override fun getChangePayload(other: TitleModuleData): Any? {
        return super.getChangePayload(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun areContentsTheSame(other: TitleModuleData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: TitleModuleData): Boolean {
        return super.isItemTheSame(other)
    }

}

/*
 * Describes one ranking tab: its name, its API URL, whether it is selected (false unless given),
 * and optional tracking and Amplitude data. Its ArkItem overrides only call the interface
 * defaults. RankingTabTitleListData compares tabName, isSelected and apiUrl directly and ignores
 * the two info fields.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Why: ArkItem을 상속받는 RankingTab에 필요한 Data Class
 * */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingTabTitleData(
    val isSelected: Boolean = false,
    val tabName : String,
    val apiUrl : String,
    val trackingInfo : TrackingInfoItem ?= null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<RankingTabTitleData> {
    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun getChangePayload(other: RankingTabTitleData): Any? {
        return super.getChangePayload(other)
    }

    override fun areContentsTheSame(other: RankingTabTitleData): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: RankingTabTitleData): Boolean {
        return super.isItemTheSame(other)
    }
}

package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.ItemTag
import kr.co.talvorix.data.module.SpacingInfo
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * 핫딜 >
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class HotDealProductModuleData(
    val brand: String?,
    val imageUrl: String?,
    val landingUrl: String?,
    val name: String?,
    val displayRemainDate: String?,
    val normalPrice: String?,
    val discountRate: String?,
    val sellPrice: String?,
    val categoryKey: String?,
    val isSoldOut:Boolean?,
    val tagList :  List<ItemTag>?,
    val spacingInfo: SpacingInfo?,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<HotDealProductModuleData> {


}

/*
 * Holds one ranked brand entry for a list: English and Korean names, an image, rank and rank
 * change as text, a landing link, the brand's items and optional tracking data, with every list
 * callback left to ArkItem.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class RankingBrandData (
    val brand: String,
    val koreanBrand: String,
    val imageUrl: String,
    val rank: String,
    val rankChange: String,
    val rankChangeType: String,
    val landingUrl: String,
    val items: List<SimpleItemData>,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<RankingBrandData> {

    /**
     * The generated data-class equals compares all ten constructor properties, including the items
     * list.
     */
    override fun getItemKey(): String? = super.getItemKey()
    override fun areContentsTheSame(other: RankingBrandData): Boolean = super.areContentsTheSame(other)
    override fun isItemTheSame(other: RankingBrandData): Boolean = super.isItemTheSame(other)
    override fun getChangePayload(other: RankingBrandData): Any? = super.getChangePayload(other)
}

/*
 * Describes one search result card, with its image, brand, price, tags, badges, like and review
 * data, and gives ArkItem its identity and content checks.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy( strategy = NameCase.LOWER_CAMEL)
data class SearchItem (
    val imageUrl: String,
    val tagImgUrl: String?,
    val brandName: String,
    val name: String,
    val price: String,
    val originalPrice: String?,
    val discountRate:String?,
    val tagList: List<ItemTag>,
    val badgeList: List<BadgeItem>?,
    val landingUrl: String,
    val zoomUrl: String,
    var zoomIconUrl: String?,
    val likeCount: String? ,
    val likeImageUrl: String?,
    val reviewScore: String?,
    val reviewScoreImageUrl: String?,
    val trackingInfo: TrackingInfoItem,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<SearchItem> {
    /**
     * Identity rests on imageUrl alone, so two results that share an image count as the same item
     * even when name or price differ.
     */
    override fun isItemTheSame(target: SearchItem): Boolean {
        return imageUrl == target.imageUrl
    }
    /**
     * Content check compares all fields, so a change in price, likes or reviews is
     * reported.
     */
    override fun areContentsTheSame(target: SearchItem): Boolean {
        // Data class equality covers every constructor property, including the mutable
        // zoomIconUrl, and compares tagList and badgeList element by element.
        return this == target
    }
}

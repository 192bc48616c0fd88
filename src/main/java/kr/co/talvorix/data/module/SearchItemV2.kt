/*
 * Describes one search result card: images, prices, tags, badges, likes and reviews, plus mutable
 * animation and indicator view state.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.common.ui.indicator.DotIndicator

@NamingStrategy(NameCase.LOWER_CAMEL)
data class SearchItemV2(
    val itemNo: Int,

    val imageUrlList: List<String>,

    val brandName: String,
    val name: String,

    val price: String,
    val originalPrice: String?,
    val discountRate: String?,

    val tagList: List<ItemTag>,
    val badgeList: List<BadgeItem>?,

    val landingUrl: String,

    val likeCount: String?,
    val reviewScore: String?,

    val optionExpand : Boolean,
    val isLowestPrice: Boolean,
    val animateItemNo : List<Int>?,

    val likeStatus : Boolean,

    var shouldAnimate: Boolean,
    var indicatorState: DotIndicator.State?,

    val trackingInfo: TrackingInfoItem,
    val amplitudeInfo: AmplitudeInfoItem?
    ) : ArkItem<SearchItemV2> {
    /**
     * Identity is itemNo alone, so entries that share it match even if every other field differs.
     */
    override fun isItemTheSame(other: SearchItemV2): Boolean {
        return itemNo == other.itemNo
    }

    /**
     * Data-class equality compares every constructor property, including the mutable shouldAnimate
     * and indicatorState, so two entries with itemNo 5 that differ only in likeStatus are the same
     * item with changed contents.
     */
    override fun areContentsTheSame(other: SearchItemV2): Boolean {
        return this == other
    }
}

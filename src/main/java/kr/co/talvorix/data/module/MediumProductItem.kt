/*
 * Immutable list item for a product. Brand, image and landing URLs, name and sell price are
 * required. Count, timing, discount, prices, spacing and tracking are optional and default to
 * null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class MediumProductItem(
    val brand: String,
    val imageUrl: String,
    val landingUrl: String,
    val name: String,
    val sellPrice: String,
    val category: Int? = null,
    val count: Int? = null,
    val endTime: String? = null,
    val displayRemainDate: String? = null,
    val discountRate: String? = null,
    val normalPrice: String? = null,
    val spacingInfo: SpacingInfo? = null,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null
) : ArkItem<MediumProductItem>

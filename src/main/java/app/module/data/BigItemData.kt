/*
 * Immutable value for one large product entry: image, brand, name, price strings, landing URL, and
 * optional tracking and amplitude payloads.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * Only sellPrice is non-null; discountRate and originalPrice may be null, so readers must check
 * them before use.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class BigItemData(
    val imageUrl: String,
    val brand: String,
    val name: String,
    val sellPrice: String,
    val discountRate: String?,
    val originalPrice: String?,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?,
) : ArkItem<BigItemData>

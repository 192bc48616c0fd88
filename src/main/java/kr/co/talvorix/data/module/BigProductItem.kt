/*
 * Holds one product card's brand, image, landing link, name and sell price, all as strings, plus
 * optional tracking and analytics payloads.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class BigProductItem(
    val brand: String,
    val imageUrl: String,
    val landingUrl: String,
    val name: String,
    val sellPrice: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<BigProductItem>

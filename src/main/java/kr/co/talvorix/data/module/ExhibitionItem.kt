/*
 * Holds one exhibition entry's image, landing link, name and price text, with optional tracking
 * and Amplitude data that default to null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(NameCase.LOWER_CAMEL)
data class ExhibitionItem(
    val imageUrl: String,

    val landingUrl: String,

    val name: String,

    val sellPrice: String,

    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
): ArkItem<ExhibitionItem>

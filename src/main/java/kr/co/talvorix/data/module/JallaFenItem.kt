/*
 * Holds a brand, description, image URL and landing URL; tracking and amplitude info are nullable
 * but have no defaults, so every caller must pass them, even as null.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class JallaFenItem(
    val brand: String,
    val desc: String,
    val imageUrl: String,
    val landingUrl: String,
    val trackingInfo: TrackingInfoItem?,
    val amplitudeInfo: AmplitudeInfoItem?
) : ArkItem<JallaFenItem>

/*
 * Carries one product-style list entry with image, name, prices, discount rate and landing URL,
 * all nullable and mutable.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

/**
 * There are no defaults, so all eight arguments must be passed, and the prices and discount rate
 * are held as strings.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class CategoryItemPageItemV2Data(
    var imageUrl: String?,
    var name: String?,
    var price: String?,
    var normalPrice: String?,
    var discountRate: String?,
    var landingUrl: String?,
    var trackingInfo: TrackingInfoItem?,
    var amplitudeInfo: AmplitudeInfoItem?
): ArkItem<CategoryItemPageItemV2Data>

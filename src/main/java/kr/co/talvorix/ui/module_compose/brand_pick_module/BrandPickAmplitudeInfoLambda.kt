/*
 * Function object whose every call reads the brand's Amplitude info, returning null when the brand
 * has none.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.BrandPickV2Brand

internal class BrandPickAmplitudeInfoLambda(private val brand: BrandPickV2Brand) : () -> AmplitudeInfoItem? {
    override fun invoke(): AmplitudeInfoItem? = brand.amplitudeInfo
}

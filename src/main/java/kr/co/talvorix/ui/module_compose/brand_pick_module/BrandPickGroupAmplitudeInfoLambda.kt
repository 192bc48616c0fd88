/*
 * Function object returning the whole group item's Amplitude info on each call, or null when the
 * item has none.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.BrandPickV2Item

internal class BrandPickGroupAmplitudeInfoLambda(private val item: BrandPickV2Item) : () -> AmplitudeInfoItem? {
        override fun invoke(): AmplitudeInfoItem? = item.amplitudeInfo
    }

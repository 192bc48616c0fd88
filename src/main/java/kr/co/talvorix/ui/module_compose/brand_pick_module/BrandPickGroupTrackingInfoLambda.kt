/*
 * Function object returning the whole group item's tracking info on each call, or null when the
 * item has none.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import kr.co.talvorix.data.module.BrandPickV2Item
import kr.co.talvorix.data.module.TrackingInfoItem

internal class BrandPickGroupTrackingInfoLambda(private val item: BrandPickV2Item) : () -> TrackingInfoItem? {
        override fun invoke(): TrackingInfoItem? = item.trackingInfo
    }

/*
 * Returns a category's tracking info on each call; it serves as the lazy Firebase source in the
 * category item tracking setup.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import kr.co.talvorix.data.module.TrackingInfoItem
import app.module.data.CategoryData

class ItemTrackingInfoLambda(private val category: CategoryData): () -> TrackingInfoItem? {
    override fun invoke(): TrackingInfoItem? {
        return category.trackingInfo
    }
}

/*
 * Configures a tracking hub for one category item by registering a lazy Firebase info provider and
 * an Amplitude info provider, both reading the category only when called.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import kr.co.talvorix.common.tracking.TrackingHub
import app.module.data.CategoryData

class ItemTrackingConfigLambda(private val category: CategoryData): (TrackingHub) -> Unit {
    override fun invoke(tracking: TrackingHub) {
        tracking.configureFirebaseLazy(ItemTrackingInfoLambda(category))
        tracking.configureAmplitude(ItemAmplitudeInfoLambda(category))
    }
}

/*
 * Models user actions as a sealed set, so a when over UiAction can be exhaustive. The set covers
 * selecting a tab with its URLs and optional tracking data, swiping to a page index, and changing
 * a color.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

sealed class UiAction {
    @NamingStrategy(NameCase.LOWER_CAMEL)
    data class SelectTab(
        val tabLabel: String,
        val apiUrl: String,
        val landingUrl: String,
        val trackingInfo: TrackingInfoItem?,
        val amplitudeInfo: AmplitudeInfoItem?,
    ) : UiAction()

    @NamingStrategy(NameCase.LOWER_CAMEL)
    data class SwipePage(
        val pageIndex: Int,
    ) : UiAction()

    /**
     * color is private, so callers cannot read it back, but it still takes part in the generated
     * equals, hashCode and toString.
     */
    @NamingStrategy(NameCase.LOWER_CAMEL)
    data class ChangeColor(
        private val color: String,
    ) : UiAction()
}

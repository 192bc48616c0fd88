/*
 * Registers the header's Firebase bundle source and click handler on a TrackingHub. When
 * TrackingBundleProvider yields null, the Firebase lambda substitutes an empty Bundle, so the hub
 * never receives null. Both lambdas read the live model when they run, not when
 * configureTrackingSection registers them.
 */
package kr.co.talvorix.ui.srp.ui

import android.os.Bundle
import android.view.View
import kr.co.talvorix.common.tracking.TrackingHub

internal class TrackingSectionConfigurer(val fragment: SRPFragment) : (TrackingHub) -> Unit {
    override operator fun invoke(hub: TrackingHub) = configureTrackingSection(hub, fragment)
}

private fun configureTrackingSection(hub: TrackingHub, fragment: SRPFragment) {
    hub.configureFirebase { TrackingBundleProvider(fragment)() ?: Bundle() }
    hub.onClick { view -> onHeaderClick(fragment, view) }
}

// Toggles the header panel only when the header has categories
private fun onHeaderClick(fragment: SRPFragment, view: View?) {
    val liveData = fragment.createViewModel().requestLiveData
    val model = liveData.value
    val header = model?.header
    val catList = header?.categoryList
    if (catList?.isNotEmpty() == true) fragment.onToggleHeaderPanel()
}

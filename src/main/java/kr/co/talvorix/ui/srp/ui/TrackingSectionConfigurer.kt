package kr.co.talvorix.ui.srp.ui

import android.os.Bundle
import android.view.View
import kr.co.talvorix.common.tracking.TrackingHub

internal class TrackingSectionConfigurer(val provider: SRPFragment) : (TrackingHub) -> Unit {
    override operator fun invoke(hub: TrackingHub) = configureTrackingSection(hub, provider)
}

private fun configureTrackingSection(hub: TrackingHub, provider: SRPFragment) {
    // Both handlers read the category list when an event fires, not at configure time, so later
    // model updates are seen.
    hub.configureFirebase { TrackingBundleProvider(provider)() ?: Bundle() }
    hub.onClick { view -> onHeaderClick(provider, view) }
}

// Toggles the header panel only when the header has categories
private fun onHeaderClick(provider: SRPFragment, view: View?) {
    val liveData = provider.createViewModel().requestLiveData
    val model = liveData.value
    val header = model?.header
    val catList = header?.categoryList
    if (catList?.isNotEmpty() == true) provider.onToggleHeaderPanel()
}

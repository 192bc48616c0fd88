package kr.co.talvorix.ui.module_compose.etc_module

import android.os.Bundle
import kr.co.talvorix.common.tracking.TrackingHub

/**
 * Holds a Bundle and, when invoked with a TrackingHub, passes configureFirebase a lambda returning
 * that same Bundle.
 */
private class BundleTrackerS(private val bundle: Bundle) : (TrackingHub) -> Unit {
    override fun invoke(trackingHub: TrackingHub) {
        trackingHub.configureFirebase { bundle }
    }
}

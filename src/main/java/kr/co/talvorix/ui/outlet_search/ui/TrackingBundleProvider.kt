/*
 * Supplies the header back-click tracking bundle, used when the search icon is tapped.
 */
package kr.co.talvorix.ui.outlet_search.ui

import android.os.Bundle
import kr.co.talvorix.common.tracking.firebase.EventBundles

internal object TrackingBundleProvider : () -> Bundle {
    override fun invoke(): Bundle {
        return EventBundles.HeaderEvents.clickBack()
    }
}

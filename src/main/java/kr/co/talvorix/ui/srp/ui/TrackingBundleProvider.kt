/*
 * Chooses the header-click analytics bundle. It reads the current request LiveData value through
 * fragment.createViewModel() at call time. It returns null when there is no model, no header, or
 * no categories.
 */
package kr.co.talvorix.ui.srp.ui

import android.os.Bundle
import android.view.View
import kr.co.talvorix.common.tracking.firebase.EventBundles

internal class TrackingBundleProvider(val fragment: SRPFragment) : () -> Bundle? {
    override operator fun invoke(): Bundle? {
        val liveData = fragment.createViewModel().requestLiveData
        val model = liveData.value
        val header = model?.header

        val catList = header?.categoryList
        // A null categoryList and an empty one both make this check fail, so both yield null.
        if (catList?.isNotEmpty() != true) return null
        // The event depends on whether the scroll container is currently shown
        return if (fragment.binding?.scrollContainer?.visibility == View.VISIBLE) {
            EventBundles.HeaderEvents.clickHeaderThree()
        } else {
            EventBundles.HeaderEvents.clickHeaderOne()
        }
    }
}

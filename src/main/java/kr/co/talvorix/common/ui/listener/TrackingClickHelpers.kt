package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

// Item Click
fun View.trackItemClick(
    listener: GroupItemListener?,
    name: String? = null,
    value: String? = null,
    item: ArkItem? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // No payload object is built here; name and value go straight to onItemClicked.
        listener?.onItemClicked(name, value, item)
    }
}

// associatedView click
fun View.trackAssociatedViewClick(
    listener: ModuleActionListener?,
    item: ArkItem?,
    associatedView: View?,
    trackingData: TrackingInfoItem?,
    amplitudeData: AmplitudeInfoItem?
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // The payload's view is the clicked view itself, next to the associated view.
        listener?.onAction(ModuleAssociatedViewData(this, item, associatedView))
    }
}

// ItemSelect
fun View.trackItemSelect(
    listener: ModuleActionListener?,
    item: ArkItem? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // The listener is notified before onViewClick, and a null listener still lets onViewClick
        // run.
        listener?.onSelection(ModuleItemData(this, item))
        onViewClick?.invoke(this)
    }
}

// Module Click
fun View.trackModuleClick(
    listener: PositionsListener?,
    position: Int,
    item: ArkItem? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // position passes through unchanged, and the clicked view becomes the payload's view.
        listener?.onPositions(ModulePositionsData(position, this, item))
        onViewClick?.invoke(this)
    }
}

// Landing Click
fun View.trackLandingClick(
    listener: ItemListener?,
    landingUrl: String,
    item: ArkItem? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        listener?.onItem(ModuleLandingData(landingUrl, this, item))
        onViewClick?.invoke(this)
    }
}

// Universal
fun View.trackWithCallback(
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    callback: () -> Unit = {}
) {
    // callback defaults to a no-op, so this call can set up tracking alone.
    trackAndRun(this, trackingData, amplitudeData) {
        callback()
    }
}

/**
 * Nothing here calls the callback directly. It runs only when setClickListenerWithVibration
 * invokes it, so listeners are never notified at setup time.
 */
private fun trackAndRun(
    view: View,
    trackingData: TrackingInfoItem?,
    amplitudeData: AmplitudeInfoItem?,
    callback: () -> Unit
) {
    view.trackViewClick {
        configureFirebaseLazy { trackingData }
        configureAmplitude { amplitudeData }
        setClickListenerWithVibration {
            callback()
        }
    }
}

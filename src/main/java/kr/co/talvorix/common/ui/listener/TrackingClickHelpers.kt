/*
 * View extension functions that register a click handler which configures Firebase and Amplitude
 * tracking data and then reports the click to a listener as a typed payload. Every public helper
 * ends in the private trackAndRun, either directly or by forwarding to trackItemSelect,
 * trackModuleClick, trackLandingClick or the landing trackClick. The payload object is built
 * inside the click action, so each click creates a fresh one from the captured arguments. A null
 * listener skips only the report; tracking setup and any onViewClick still happen.
 */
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
    item: ArkItem<*>? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null
) {
    // The name and value are passed through unchanged; this overload takes a GroupItemListener,
    // unlike the ItemListener overload further down.
    trackAndRun(this, trackingData, amplitudeData) {
        listener?.onItemClicked(name, value, item)
    }
}

// associatedView click
fun View.trackAssociatedViewClick(
    listener: ModuleActionListener?,
    item: ArkItem<*>?,
    associatedView: View?,
    trackingData: TrackingInfoItem?,
    amplitudeData: AmplitudeInfoItem?
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // this inside the lambda is still the receiver View, so the payload holds the clicked view
        // alongside associatedView.
        listener?.onAction(ModuleAssociatedViewData(this, item, associatedView))
    }
}

// ItemSelect
fun View.trackItemSelect(
    listener: ModuleActionListener?,
    item: ArkItem<*>? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // The listener hears about the selection first, and only then does onViewClick receive the
        // same view.
        listener?.onSelection(ModuleItemData(this, item))
        onViewClick?.invoke(this)
    }
}

// Module Click
fun View.trackModuleClick(
    listener: PositionsListener?,
    position: Int,
    item: ArkItem<*>? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // position is copied into the payload as given; no range check happens here.
        listener?.onPositions(ModulePositionsData(position, this, item))
        onViewClick?.invoke(this)
    }
}

// Landing Click
fun View.trackLandingClick(
    listener: ItemListener?,
    landingUrl: String,
    item: ArkItem<*>? = null,
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null
) {
    trackAndRun(this, trackingData, amplitudeData) {
        // landingUrl is already non-null here; landingClick maps a null url to an empty string
        // before calling in.
        listener?.onItem(ModuleLandingData(landingUrl, this, item))
        onViewClick?.invoke(this)
    }
}

// Landing click, as most holders call it: trackClick(listener, url, item, trackingInfo, amplitudeInfo)
// (clickEvent: a tracking item built from an event bundle, used when trackingInfo is absent)
fun View.trackClick(
    listener: ItemListener?,
    landingUrl: String?,
    item: ArkItem<*>? = null,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
    clickEvent: TrackingInfoItem? = null,
) {
    // trackingInfo takes precedence and clickEvent is used only when trackingInfo is null:
    // trackingInfo = null, clickEvent = X configures X; both null configures null.
    trackAndRun(this, trackingInfo ?: clickEvent, amplitudeInfo) {
        // A null landingUrl becomes an empty string, because ModuleLandingData requires a non-null
        // URL.
        listener?.onItem(ModuleLandingData(landingUrl.orEmpty(), this, item))
    }
}

// Selection click on a list item: trackClick(listener, item[, amplitudeInfo, trackingInfo])
fun View.trackClick(
    listener: ModuleActionListener?,
    data: ArkItem<*>?,
    amplitudeInfo: AmplitudeInfoItem? = null,
    trackingInfo: TrackingInfoItem? = null,
) {
    // This signature lists amplitudeInfo before trackingInfo, while trackItemSelect takes
    // trackingInfo first, so they are reordered here; no onViewClick is passed.
    trackItemSelect(listener, data, trackingInfo, amplitudeInfo)
}

// Landing click under the name the app holders use: trackItemClick(listener, url, trackingInfo = …)
fun View.trackItemClick(
    listener: ItemListener?,
    landingUrl: String?,
    item: ArkItem<*>? = null,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) {
    // Unlike the GroupItemListener overload, this one sends a ModuleLandingData through onItem
    // instead of a name/value pair.
    trackClick(listener, landingUrl, item, trackingInfo, amplitudeInfo)
}

// The names and parameter names the module holders call the landing click by
fun View.trackItemClickWithListener(
    listener: ItemListener?,
    landingUrl: String?,
    item: ArkItem<*>? = null,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackClick(listener, landingUrl, item, trackingInfo, amplitudeInfo)

/**
 * Same behaviour as trackItemClickWithListener and trackItemClick: all three forward to the
 * landing trackClick without clickEvent.
 */
fun View.trackItemClickLanding(
    listener: ItemListener?,
    landingUrl: String?,
    item: ArkItem<*>? = null,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackClick(listener, landingUrl, item, trackingInfo, amplitudeInfo)

/**
 * The image variants pass no item, so the payload's item is always null.
 */
fun View.trackImageItemClick(
    listener: ItemListener?,
    landingUrl: String?,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackClick(listener, landingUrl, null, trackingInfo, amplitudeInfo)

fun View.trackImageBannerClick(
    listener: ItemListener?,
    landingUrl: String?,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackClick(listener, landingUrl, null, trackingInfo, amplitudeInfo)

/**
 * landingUri is forwarded as landingUrl, and data becomes the payload's item.
 */
fun View.setOnLandingClickEvent(
    listener: ItemListener?,
    landingUri: String?,
    data: ArkItem<*>? = null,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackClick(listener, landingUri, data, trackingInfo, amplitudeInfo)

// A click-log link opened as a landing, with no tracking event of its own
fun View.trackTextClick(listener: ItemListener?, clicklogLink: String) = trackClick(listener, clicklogLink)

/**
 * Goes through trackLandingClick rather than trackClick, so onViewClick can run after the
 * listener; amplitudeInfo and trackingInfo are reordered into that function's order.
 */
fun View.landingClick(
    listener: ItemListener?,
    url: String?,
    uiEventData: ArkItem<*>? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
    trackingInfo: TrackingInfoItem? = null,
    onViewClick: ((View) -> Unit)? = null,
) = trackLandingClick(listener, url.orEmpty(), uiEventData, trackingInfo, amplitudeInfo, onViewClick)

// The names the holders and the filter sheet call the selection click by
fun View.setOnClickEvent(
    listener: ModuleActionListener?,
    item: ArkItem<*>?,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackItemSelect(listener, item, trackingInfo, amplitudeInfo)

/**
 * Same as setOnClickEvent and trackClickableItem: a selection report with tracking items and no
 * onViewClick.
 */
fun View.trackSimpleClick(
    listener: ModuleActionListener?,
    item: ArkItem<*>?,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackItemSelect(listener, item, trackingInfo, amplitudeInfo)

fun View.trackClickableItem(
    listener: ModuleActionListener?,
    item: ArkItem<*>?,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
) = trackItemSelect(listener, item, trackingInfo, amplitudeInfo)

/**
 * Passes no tracking items, so both configure calls receive null.
 */
fun View.trackDataClick(listener: ModuleActionListener?, data: ArkItem<*>?) = trackItemSelect(listener, data)

/**
 * Like trackDataClick, it registers a click handler that reports a selection, with no tracking
 * items.
 */
fun View.trackBigBannerShow(listener: ModuleActionListener?, item: ArkItem<*>?) = trackItemSelect(listener, item)

// Position click with the caller's own action after the listener: trackItemSelectWithListener(listener, position, item) { … }
fun View.trackItemSelectWithListener(
    listener: PositionsListener?,
    position: Int,
    item: ArkItem<*>? = null,
    trackingInfo: TrackingInfoItem? = null,
    amplitudeInfo: AmplitudeInfoItem? = null,
    trackClick: ((View) -> Unit)? = null,
) = trackModuleClick(listener, position, item, trackingInfo, amplitudeInfo, trackClick)

// Universal
fun View.trackWithCallback(
    trackingData: TrackingInfoItem? = null,
    amplitudeData: AmplitudeInfoItem? = null,
    callback: () -> Unit = {}
) {
    // callback defaults to a no-op, so a call with no arguments registers a click that only runs
    // the tracking setup.
    trackAndRun(this, trackingData, amplitudeData) {
        callback()
    }
}

/**
 * Shared end point for every helper: the tracking items are handed over as lambdas, and callback
 * becomes the vibrating click action.
 */
private fun trackAndRun(
    view: View,
    trackingData: TrackingInfoItem?,
    amplitudeData: AmplitudeInfoItem?,
    callback: () -> Unit
) {
    view.trackViewClick {
        // The lambdas return the captured values as they are, so a null item reaches the configure
        // call as null rather than being skipped here.
        configureFirebaseLazy { trackingData }
        configureAmplitude { amplitudeData }
        // callback is wrapped, so each click runs it again and rebuilds its payload.
        setClickListenerWithVibration {
            callback()
        }
    }
}

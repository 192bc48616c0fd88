package kr.co.talvorix.etc.extension

import kr.co.talvorix.common.tracking.TrackingManager

/**
 * True while tracking is switched off in [TrackingManager].
 */
fun isTrackingDisabled(): Boolean = !TrackingManager.isEnabled

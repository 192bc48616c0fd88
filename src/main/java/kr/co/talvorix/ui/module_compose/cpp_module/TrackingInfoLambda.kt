/*
 * Returns a button's tracking info on each call, or null when no button is given.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import kr.co.talvorix.data.module.TrackingInfoItem
import app.module.data.ButtonData

class TrackingInfoLambda(private val button: ButtonData?) : () -> TrackingInfoItem? {
    override fun invoke(): TrackingInfoItem? {
        return button?.trackingInfo
    }
}

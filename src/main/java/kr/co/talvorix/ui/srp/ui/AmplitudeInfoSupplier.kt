/*
 * Wraps a fixed AmplitudeInfoItem as a no-argument function that returns that item on every call.
 */
package kr.co.talvorix.ui.srp.ui

import kr.co.talvorix.data.module.AmplitudeInfoItem

internal class AmplitudeInfoSupplier(val item: AmplitudeInfoItem) : () -> AmplitudeInfoItem {
    override fun invoke() = item
}

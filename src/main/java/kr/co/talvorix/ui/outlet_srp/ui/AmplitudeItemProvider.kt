/*
 * Supplies one fixed AmplitudeInfoItem as a no-argument function, returning that same instance on
 * every call.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import kr.co.talvorix.data.module.AmplitudeInfoItem

internal class AmplitudeItemProvider(private val item: AmplitudeInfoItem) :
    Function0<AmplitudeInfoItem> {
    override fun invoke(): AmplitudeInfoItem = item
}

/*
 * Supplies a button's Amplitude tracking info when invoked, yielding null when the button itself
 * is null.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import kr.co.talvorix.data.module.AmplitudeInfoItem
import app.module.data.ButtonData

class AmplitudeInfoLambda(private val button: ButtonData?) : () -> AmplitudeInfoItem? {
    override fun invoke(): AmplitudeInfoItem? {
        return button?.amplitudeInfo
    }
}

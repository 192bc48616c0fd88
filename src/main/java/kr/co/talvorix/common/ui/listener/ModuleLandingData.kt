/*
 * Landing payload: a non-null URL plus optional view and item; trackClick and landingClick turn a
 * null URL into an empty string.
 */
package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem

data class ModuleLandingData(
    var landingUrl: String,
    override var view: View? = null,
    override var item: ArkItem<*>? = null
): ModuleData {
    companion object
}

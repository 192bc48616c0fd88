/*
 * Common shape of the click payloads here: the view acted on and its list item, both nullable.
 */
package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem

interface ModuleData {
    val view: View?
    val item: ArkItem<*>?
}

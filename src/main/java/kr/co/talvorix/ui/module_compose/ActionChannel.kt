/*
 * Lets module content send actions out and register the callback that receives actions.
 */
package kr.co.talvorix.ui.module_compose

import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.UiAction

interface ActionChannel {

    fun sendAction(action: ModuleActionData?)
    fun setOnReceiveAction(onReceiveAction: (action: UiAction?) -> Unit)
}

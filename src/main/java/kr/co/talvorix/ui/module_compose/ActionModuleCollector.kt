/*
 * Receives actions already filtered for one module item, removes each from that item's pending
 * collection, then passes its action info to the current receiver on the main dispatcher.
 */
package kr.co.talvorix.ui.module_compose

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.UiAction

internal class ActionModuleCollector(
    private val item: BaseModuleItem<*>,
    private val currentReceiver: () -> (UiAction?) -> Unit,
) : FlowCollector<ModuleActionData> {

    override suspend fun emit(value: ModuleActionData) {
        removeAction(value)
    }

    suspend fun removeAction(data: ModuleActionData) {
        (item.uncollectedActions as? MutableCollection<ModuleActionData>)?.remove(data)
        // The receiver is fetched through the lambda on every action, so a callback registered
        // after collection began is still reached; actions without action info are removed but not
        // delivered.
        withContext(Dispatchers.Main) {
            data.actionInfo?.let { currentReceiver().invoke(it) }
        }
    }
}

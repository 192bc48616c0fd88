/*
 * Forwards an action downstream only when its target module index equals the item's inner index,
 * and silently drops all other actions, which keeps each module from seeing actions meant for a
 * different module.
 */
package kr.co.talvorix.ui.module_compose

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData

internal class ActionModuleFilteringCollector(
    private val downstream: FlowCollector<ModuleActionData>,
    private val targetIndex: BaseModuleItem<*>,
) : FlowCollector<ModuleActionData> {
    override suspend fun emit(value: ModuleActionData) {
        if (value.targetModuleIndex == targetIndex.innerIndex) {
            downstream.emit(value)
        }
    }
}

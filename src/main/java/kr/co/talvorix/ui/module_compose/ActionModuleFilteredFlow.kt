/*
 * Wraps an action flow so that collecting it passes on only actions addressed to one module item;
 * upstream values are routed through a filtering collector that sits in front of the caller's
 * collector.
 */
package kr.co.talvorix.ui.module_compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData

internal class ActionModuleFilteredFlow(
    private val flow: Flow<ModuleActionData>,
    private val targetIndex: BaseModuleItem<*>,
) : Flow<ModuleActionData> {
    override suspend fun collect(collector: FlowCollector<ModuleActionData>) {
        flow.collect(
            ActionModuleFilteringCollector(
                downstream = collector,
                targetIndex = targetIndex,
            )
        )
    }

}

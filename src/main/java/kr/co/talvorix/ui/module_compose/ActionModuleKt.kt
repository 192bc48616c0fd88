/*
 * Provides a module item to its content through a composition local and hands the content a
 * channel for sending and receiving actions. Sent actions are queued in the item's pending
 * collection and emitted on its action flow. When the item is present, a launched effect first
 * replays pending actions that target this item, clears them, and then delivers live ones.
 */
package kr.co.talvorix.ui.module_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.UiAction
import kr.co.talvorix.ui.composition_local.DataModuleLocal

@Composable
fun ActionModule(
    moduleItem: BaseModuleItem<*>?,
    content: @Composable (actionChannel: ActionChannel) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Ignores actions until the content registers its own receiver.
    var receiver: (UiAction?) -> Unit = remember { { _: UiAction? -> } }
    val channel = remember {
        object : ActionChannel {
            override fun setOnReceiveAction(onReceiveAction: (UiAction?) -> Unit) {
                receiver = onReceiveAction
            }

            override fun sendAction(action: ModuleActionData?) {
                // A null action is ignored, so nothing is queued or emitted.
                action ?: return
                scope.launch {
                    (moduleItem?.uncollectedActions as? MutableCollection<ModuleActionData>)?.add(action)
                    moduleItem?.actionFlow?.emit(action)
                }
            }
        }
    }
    CompositionLocalProvider(DataModuleLocal provides moduleItem, content = { content(channel) })

    if (moduleItem != null) {
        // A Unit key means the replay and collection start once when this call enters composition
        // and are cancelled when it leaves.
        LaunchedEffect(Unit) {
            moduleItem.uncollectedActions?.filter { action ->
                action.targetModuleIndex == moduleItem.innerIndex
            }?.let { filteredActions ->
                filteredActions.map { action ->
                    action.actionType
                }.distinct().forEach {
                    // Only the last pending action of each type is delivered, in order of each
                    // type's first appearance; for example, pending A1, B1, A2 delivers A2, then
                    // B1.
                    filteredActions.lastOrNull { action -> action.actionType == it }?.actionInfo?.let(receiver::invoke)
                }
            }
            (moduleItem.uncollectedActions as? MutableCollection<ModuleActionData>)?.removeIf { action ->
                action.targetModuleIndex == moduleItem.innerIndex
            }
            // Collection suspends for the effect's whole lifetime and delivers each matching live
            // action.
            moduleItem.actionFlow?.let { flow ->
                ActionModuleFilteredFlow(
                    flow = flow,
                    targetIndex = moduleItem,
                ).collect(ActionModuleCollector(moduleItem, { receiver }))
            }
        }
    }
}

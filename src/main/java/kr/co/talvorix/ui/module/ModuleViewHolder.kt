/*
 * Provides a list view holder that, while attached to a lifecycle, passes module actions aimed at
 * its item to onActionInfo. observeLifecycle starts a job that first replays the actions stored on
 * the item and then collects the item's action flow, filtered through matchesSelected. addAction
 * stores and emits new actions, and onRecycled cancels the job and drops the lifecycle owner. The
 * item's uncollectedActions collection is shared state: actions are added to it and removed from
 * it as they are handled.
 */
package kr.co.talvorix.ui.module

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.UiAction

/**
 * Module ViewHolder
 *
 * 라이프사이클 동안 이 모듈 대상의 액션을 수집해 처리하는 뷰홀더
 */
abstract class ModuleViewHolder<Item : BaseModuleItem<*>>(
    itemView : View
) : ArkViewHolder<Item>(itemView) {

    private var lifecycleOwner: LifecycleOwner? = null
    private var loadJob: Job? = null

    override fun observeLifecycle() {
        super.observeLifecycle()
        lifecycleOwner = itemView.findViewTreeLifecycleOwner()
        // No job starts when the view has no lifecycle owner, so no actions are delivered.
        loadJob = lifecycleOwner?.lifecycleScope?.launch {
            syncActions()
        }
    }

    private suspend fun syncActions() {
        // 쌓여 있던 액션 중 타입별 마지막 액션만 처리
        item.uncollectedActions
            ?.filter(::matchesSelected)
            ?.groupBy { it.actionType }
            ?.mapValues { (_, actions) ->
                actions.lastOrNull()?.actionInfo
            }
            ?.values
            ?.forEach { action ->
                action?.let {
                    // Example: stored actions A1, B1, A2 of types A and B deliver A2 and then B1,
                    // in the order each type first appeared; if the last action of a type has null
                    // info, that type is skipped.
                    onActionInfo(action)
                }
            }

        (item.uncollectedActions as? MutableCollection<ModuleActionData>)?.removeIf(::matchesSelected)

        // Stored actions removed just above are not replayed here; each action that arrives on the
        // flow is removed from the stored collection before it is handled.
        item.actionFlow?.let { actionFlow ->
            FilteredFlow(actionFlow, this@ModuleViewHolder).collect { action ->
                (item.uncollectedActions as? MutableCollection<ModuleActionData>)?.remove(action)
                withContext(Dispatchers.Main) {
                    action.actionInfo?.let { data ->
                        onActionInfo(data)
                    }
                }
            }
        }
    }

    open fun onActionInfo(actionInfo: UiAction) {}

    open fun matchesSelected(action: ModuleActionData): Boolean {
        // By default an action belongs to this holder when its target index equals the item's
        // innerIndex.
        return action.targetModuleIndex == item.innerIndex
    }

    fun addAction(action: ModuleActionData?) {
        val data = action ?: return
        // Does nothing before observeLifecycle has found an owner or after onRecycled.
        lifecycleOwner?.lifecycleScope?.launch {
            (item.uncollectedActions as? MutableCollection<ModuleActionData>)?.add(data)
            item.actionFlow?.emit(data)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        loadJob?.cancel()
        loadJob = null
        lifecycleOwner = null
    }

    private class FilteredFlow(
        private val upstream: Flow<ModuleActionData>,
        private val holder: ModuleViewHolder<*>,
    ) : Flow<ModuleActionData> {
        override suspend fun collect(collector: FlowCollector<ModuleActionData>) {
            upstream.collect(FilteringCollector(collector, holder))
        }

        private class FilteringCollector(
            private val collector: FlowCollector<ModuleActionData>,
            private val holder: ModuleViewHolder<*>,
        ) : FlowCollector<ModuleActionData> {
            override suspend fun emit(value: ModuleActionData) {
                if (!holder.matchesSelected(value)) return
                collector.emit(value)
            }
        }
    }
}

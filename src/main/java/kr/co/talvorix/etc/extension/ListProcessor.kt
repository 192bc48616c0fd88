/*
 * Flattens a list in which each ModulesData entry is expanded into its rows and every other entry
 * is kept in place and order.
 */
package kr.co.talvorix.etc.extension

import kotlinx.coroutines.flow.MutableSharedFlow
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.ModulesData
import app.module.data.SimpleItemGridData
import java.util.Collections

// Expands module data into its list items; the items of one module share an action flow
fun processItems(items: List<ArkItem<*>>): List<ArkItem<*>> {
    val newList: MutableList<ArkItem<*>> = mutableListOf()
    items.forEach {
        if (it is ModulesData) {
            // One flow and one synchronized collection are created per module, so all rows of that
            // module share them while rows of different modules never do.
            val mutableSharedFlow = MutableSharedFlow<ModuleActionData>()
            val uncollected: MutableCollection<ModuleActionData> =
                Collections.synchronizedCollection<ModuleActionData>(ArrayList())
            // Rows are built with no footer and no bottom padding, and grid rows also get
            // useBottomPadding turned off below.
            it.toListItems(isFooter = false, hasBottomPadding = false)
                .mapIndexed { index, item ->
                    item.apply {
                        if (this is SimpleItemGridData) {
                            apply {
                                useBottomPadding = false
                            }
                        }
                        if (this is BaseModuleItem) {
                            apply {
                                // innerIndex is the row's position within its own module,
                                // restarting at 0 for each module, not its position in the
                                // returned list.
                                innerIndex = index
                                actionFlow = mutableSharedFlow
                                uncollectedActions = uncollected
                            }
                        }
                    }
                }.let {
                    newList.addAll(it)
                    it
                }
        } else {
            newList.add(it)
        }
    }
    return newList
}

/** [processItems] in the receiver form the outlet home calls. */
@JvmName("processItemsOf")
fun List<ArkItem<*>>.processItems(): List<ArkItem<*>> = processItems(this)

/*
 * Forwards each action in list order to the item bound to a module view holder, first recording it
 * and then emitting it.
 */
package kr.co.talvorix.ui.module

import kr.co.talvorix.data.module.BaseModuleItem
import kr.co.talvorix.data.module.ModuleActionData

class ModuleDataEmitter(private val items: List<ModuleActionData>, private val source: ModuleViewHolder<*>) {
    suspend fun emit() {
        for (data in items) {
            (source.item.uncollectedActions as? MutableCollection<ModuleActionData>)?.add(data)
            source.item.actionFlow?.emit(data)
        }
    }
}

/*
 * Keeps an ordered list of mappers, each pairing an item check with a holder builder. An item's
 * view type is the position of the first mapper accepting it, and createViewHolder uses that
 * position to build the holder.
 */
package kr.co.talvorix.arklibrary.arch.list

import android.view.ViewGroup
import app.logging.AppLogger
import kotlin.reflect.KClass

class ViewHolderFactory {

    private val viewHolderMappers = ArrayList<ViewHolderMapper>()

    fun createViewHolder(index: Int, parent: ViewGroup): ArkViewHolder<ArkItem<*>> {
        return viewHolderMappers[index].factory(parent)
    }

    fun getViewType(item: ArkItem<*>): Int {
        // Registration order decides which mapper wins when several accept an item.
        val index = viewHolderMappers.indexOfFirst { it.viewTypeChecker(item) }

        if (index == ListViewTypeDispatcher.DEFAULT_VIEW_ID) {
            AppLogger.logAndRethrow(IllegalStateException(
                "ViewHolderMapper for [${item.javaClass.name}] is not registered."
            ))
        }

        return index
    }

    fun registerMapper(mapper: ViewHolderMapper) {
        viewHolderMappers.add(mapper)
    }

    inner class ViewHolderMapper @PublishedApi internal constructor(
        private val viewHolderClass: KClass<*>,
        val viewTypeChecker: (ArkItem<*>) -> Boolean,
        val factory: (ViewGroup) -> ArkViewHolder<ArkItem<*>>
    )
}

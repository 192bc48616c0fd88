/*
 * Scroll payload for ScrollListener; only state is public, the recycler view and holder class stay
 * private.
 */
package kr.co.talvorix.common.ui.listener

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

data class ModuleScrollData(
    private val recyclerView: RecyclerView?,
    val state: Int,
    private val viewHolderClass: KClass<*>?,
)

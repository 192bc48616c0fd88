/*
 * Declares one call that hands a host a header view, a type key and a list, with isVisibleTop
 * defaulting to true.
 */
package app.dockable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

interface StickyHeaderHost {
    fun attachStickyHeader(view: View?, type: KClass<*>?, recyclerView: RecyclerView?, isVisibleTop: Boolean = true)
}

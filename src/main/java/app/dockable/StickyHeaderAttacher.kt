/*
 * Contract for attaching a sticky view to a RecyclerView header type; isVisibleTop defaults to
 * true.
 */
package app.dockable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

interface StickyHeaderAttacher {
    fun attachStickyHeader(view: View?, type: KClass<*>?, recyclerView: RecyclerView?, headerView: View?, isVisibleTop: Boolean = true)
}

package kr.co.talvorix.etc.extension

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.ScrollListener

/**
 * Returns null when no holder is bound at that position or the holder is not a T.
 */
inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.findViewHolderAt(position: Int): T? {
    return findViewHolderForAdapterPosition(position) as? T
}

/** Adds [decoration] unless a decoration of the same class is already on the list (holders re-run their setup). */
fun RecyclerView.addItemDecorationOnce(decoration: RecyclerView.ItemDecoration) {
    for (index in 0 until itemDecorationCount) {
        if (getItemDecorationAt(index)::class == decoration::class) return
    }
    addItemDecoration(decoration)
}

/** Reports this list's scroll state changes to [listener], tagged with the holder class [sourceType]. */
fun RecyclerView.addScrollStateListener(listener: ScrollListener?, sourceType: KClass<*>?) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            listener?.onScroll(ModuleScrollData(recyclerView, newState, sourceType))
        }
    })
}

@JvmName("addScrollStateListenerOf")
fun addScrollStateListener(recyclerView: RecyclerView, listener: ScrollListener?, sourceType: KClass<*>?) =
    recyclerView.addScrollStateListener(listener, sourceType)

/** [addScrollStateListener] without a holder class. */
fun RecyclerView.addScrollListener(listener: ScrollListener?) = addScrollStateListener(listener, null)

fun RecyclerView.setupRecyclerView(
    itemDecoration: RecyclerView.ItemDecoration? = null,
    adapter: RecyclerView.Adapter<*>? = null,
    layoutManager: RecyclerView.LayoutManager? = null,
) {
    layoutManager?.let { this.layoutManager = it }
    itemDecoration?.let { addItemDecorationOnce(it) }
    adapter?.let { if (this.adapter !== it) this.adapter = it }
}

/*
 * Immutable snapshot of one docked item: where it sat, its margin and visibility, and the saved
 * scroll state of each nested list, keyed by that list's view id.
 */
package app.dockable

import android.os.Parcelable
import kotlin.reflect.KClass

data class DockableSavedState(
    val position: Int,
    val type: KClass<*>,
    val topMargin: Int,
    val visibility: Int,
    val scrollStates: HashMap<Int, Parcelable>,
) {
    override fun toString(): String =
        "ViewHolderDockableSavedData(position=$position, type=$type, topMargin=$topMargin, visibility=$visibility, scrollStates=$scrollStates)"
}

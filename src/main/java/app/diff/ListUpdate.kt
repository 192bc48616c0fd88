/*
 * Describes list change events, each either a single position or a start position plus item count,
 * in changed, inserted and removed kinds.
 */
package app.diff

sealed class ListUpdate {

    data class Changed(val position: Int) : ListUpdate()
    data class Inserted(val position: Int) : ListUpdate()
    data class Removed(val position: Int) : ListUpdate()

    data class RangeChanged(val positionStart: Int, val itemCount: Int) : ListUpdate()
    data class RangeInserted(val positionStart: Int, val itemCount: Int) : ListUpdate()
    data class RangeRemoved(val positionStart: Int, val itemCount: Int) : ListUpdate()
}

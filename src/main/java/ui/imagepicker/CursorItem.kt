/*
 * Row data holder; only order is mutable, the other fields are fixed at creation.
 */
package ui.imagepicker

data class CursorItem(
    val id: Long,
    val name: String,
    var order: Long,
    val count: Int,
    val bucketId: Long?,
    val relativePath: String?,
    val data: String?
)

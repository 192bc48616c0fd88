/*
 * Bridges ArkItem comparisons into DiffUtil. Each override hands the pair to the old item's own
 * method only when both items share one runtime class. Otherwise it answers false, or null for the
 * payload.
 */
package kr.co.talvorix.arklibrary.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * 같은 클래스인 경우에만 [ArkItem] 의 비교 메서드에 newItem 을 전달하기 위해 캐스팅합니다.
 */
@Suppress("UNCHECKED_CAST")
class ArkItemDiffCallback : DiffUtil.ItemCallback<ArkItem<*>>() {
    private fun isSameClass(oldItem: ArkItem<*>, newItem: ArkItem<*>): Boolean {
        // Compares exact KClass values, so a subclass and its parent count as different. This
        // guarantees the newItem passed through the unchecked cast is of the old item's own class.
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: ArkItem<*>, newItem: ArkItem<*>): Boolean {
        return if (isSameClass(oldItem, newItem)) {
            (oldItem as ArkItem<Any>).areContentsTheSame(newItem)
        } else {
            false
        }
    }

    override fun areItemsTheSame(oldItem: ArkItem<*>, newItem: ArkItem<*>): Boolean {
        return if (isSameClass(oldItem, newItem)) {
            (oldItem as ArkItem<Any>).isItemTheSame(newItem)
        } else {
            false
        }
    }

    override fun getChangePayload(oldItem: ArkItem<*>, newItem: ArkItem<*>): Any? {
        return if (isSameClass(oldItem, newItem)) {
            (oldItem as ArkItem<Any>).getChangePayload(newItem)
        } else {
            null
        }
    }
}

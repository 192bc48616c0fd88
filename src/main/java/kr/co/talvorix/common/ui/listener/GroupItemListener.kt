/*
 * Callback for a clicked item tagged with a group key and category, all nullable.
 */
package kr.co.talvorix.common.ui.listener

import kr.co.talvorix.arklibrary.arch.list.ArkItem

interface GroupItemListener {
    fun onItemClicked(groupKey: String?, category: String?, item: ArkItem<*>?)
}

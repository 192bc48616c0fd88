package kr.co.talvorix.ui.new_main.data

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * The first home tab loaded during the splash: the tab's api url and its items.
 */
data class TabContent(
    val request: String,
    val items: List<ArkItem<*>>,
)

/*
 * Result of a CPP fetch: an optional header plus the list items to show.
 */
package kr.co.talvorix.ui.cpp.data

import kr.co.talvorix.arklibrary.arch.list.ArkItem

data class CPPModel(
    val header: CPPHeader?,
    val moduleList: List<ArkItem<*>>,
)

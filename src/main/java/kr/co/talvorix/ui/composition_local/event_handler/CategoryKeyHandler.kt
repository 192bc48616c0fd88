/*
 * Single-method callback reporting which category key item was selected; usable as a lambda.
 */
package kr.co.talvorix.ui.composition_local.event_handler

import app.module.data.CategoryKeyModuleItemData

fun interface CategoryKeyHandler {
    fun onCategoryKeySelected(categoryKey: CategoryKeyModuleItemData)
}

/*
 * MarkerListener subtype with separate callbacks for actions and for item selections.
 */
package kr.co.talvorix.common.ui.listener

interface ModuleActionListener : MarkerListener {
    fun onAction(data: ModuleAssociatedViewData)
    fun onSelection(data: ModuleItemData)
}

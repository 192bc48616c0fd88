/*
 * Payload pairing the clicked view and its list item with a second related view;
 * trackAssociatedViewClick builds it for onAction.
 */
package kr.co.talvorix.common.ui.listener

import android.view.View
import kr.co.talvorix.arklibrary.arch.list.ArkItem

data class ModuleAssociatedViewData(
    override var view: View?,
    override var item: ArkItem<*>?,
    var associatedView: View?
): ModuleData

/*
 * Declares a single tooltip call taking an anchor view, margins that default to 0, and a receiver
 * lambda that configures binding T.
 */
package kr.co.talvorix.common.ui.listing

import android.view.View
import androidx.databinding.ViewDataBinding

interface RecyclerViewTooltipHost<T : ViewDataBinding> {
    fun showRecyclerViewTooltip(
        anchorView: View,
        marginStart: Int = 0,
        marginTop: Int = 0,
        view: T.() -> Unit
    )
}

/*
 * Contract for attaching a floating event layout, which is built by a supplied factory, and for
 * switching its visibility. The list, click handler, local restore and animation all default to
 * off.
 */
package kr.co.talvorix.common.ui.floating

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.ui.home.data.FloatingEventModel

interface FloatingEventController {
    fun attachFloatingEventLayout(
        list: RecyclerView? = null,
        onClick: ((View, FloatingEventModel) -> Unit)? = null,
        fromLocal: Boolean = false,
        providesFloatingEventLayout: () -> View,
    )

    fun updateFloatingEventVisibility(
        visibility: Boolean,
        animate: Boolean = false,
    )
}

/*
 * Contract for a full-screen dimming overlay: attach it to a root view group with optional click
 * and touch listeners, then hide it, optionally animated, with a dismiss callback.
 */
package app.dimmer

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface DimmableView {
    fun attachDimmableView(
        context: Context,
        layoutRoot: ViewGroup,
        onClickListener: View.OnClickListener? = null,
        onTouchListener: View.OnTouchListener? = null,
    )

    fun hideDimmableView(
        animated: Boolean = false,
        dismiss: ((view: View) -> Unit)? = null
    )
}

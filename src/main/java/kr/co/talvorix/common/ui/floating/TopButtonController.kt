/*
 * Contract for a top button that attaches either to a View hierarchy with optional top and bottom
 * bars or, through a composable, to a lazy grid's scroll state. Floating can be turned on or off.
 */
package kr.co.talvorix.common.ui.floating

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

/**
 * The lint suppression lets the Unit-returning composable attachLazyGrid keep a lowercase verb
 * name.
 */
@SuppressLint("ComposableNaming")
interface TopButtonController {

    fun setTopButtonView(view: View?)

    fun setFloatingEnabled(enabled: Boolean)

    fun attachTopButton(
        view: View? = null,
        topBar: View? = null,
        bottomBar: View? = null,
        providesFloatingTopView: () -> View,
    )

    @Composable
    fun attachLazyGrid(lazyGridState: LazyGridState)
}

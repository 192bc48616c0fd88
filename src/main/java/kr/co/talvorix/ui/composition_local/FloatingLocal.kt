package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.common.ui.floating.TopButtonController

/**
 * Local composition for [TopButtonController].
 */
val floatingController = staticCompositionLocalOf<TopButtonController?> { null }

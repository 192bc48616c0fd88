package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.common.ui.floating.TopButtonController
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Local composition for [TopButtonController].
 */
val floatingController = staticCompositionLocalOf<TopButtonController?> { null }

/** [floatingController] under the name the tab screen reads. */
val FloatingLocal: ProvidableCompositionLocal<TopButtonController?> get() = floatingController

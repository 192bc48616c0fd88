package kr.co.talvorix.ui.composition_local

import android.app.Activity
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Local composition for [Activity] context.
 */
val activity = staticCompositionLocalOf<Activity?> { null }

/** [activity] under the name the tab screen reads. */
val ActivityLocal: ProvidableCompositionLocal<Activity?> get() = activity

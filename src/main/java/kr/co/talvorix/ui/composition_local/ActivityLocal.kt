package kr.co.talvorix.ui.composition_local

import android.app.Activity
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Local composition for [Activity] context.
 */
val activity = staticCompositionLocalOf<Activity?> { null }

/*
 * Static composition local holding an optional CategoryKeyHandler, null when no ancestor provides
 * one.
 */
package kr.co.talvorix.ui.composition_local.event_handler

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val CategoryKeyHandlerLocal: ProvidableCompositionLocal<CategoryKeyHandler?> = staticCompositionLocalOf { null }

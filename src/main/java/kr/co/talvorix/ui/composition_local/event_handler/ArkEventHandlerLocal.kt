/*
 * Static composition local for an optional EventOwner, null unless an ancestor provides one, so
 * readers must handle null.
 */
package kr.co.talvorix.ui.composition_local.event_handler

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.arklibrary.arch.event.EventOwner

val ArkEventHandlerLocal: ProvidableCompositionLocal<EventOwner?> = staticCompositionLocalOf { null }

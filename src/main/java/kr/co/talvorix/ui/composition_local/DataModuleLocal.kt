package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.data.module.BaseModuleItem

/**
 * Local composition for [kr.co.talvorix.data.module.BaseModuleItem] data.
 */
val dataModule = staticCompositionLocalOf<BaseModuleItem?> { null }

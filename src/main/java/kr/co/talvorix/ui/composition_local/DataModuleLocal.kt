package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import kr.co.talvorix.data.module.BaseModuleItem
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/**
 * Local composition for [kr.co.talvorix.data.module.BaseModuleItem] data.
 */
val dataModule = staticCompositionLocalOf<BaseModuleItem<*>?> { null }

/** [dataModule] as the modules read it: `DataModuleLocal.getDataModule()`, `DataModuleLocal provides …`. */
object DataModuleLocal {
    fun getDataModule(): ProvidableCompositionLocal<BaseModuleItem<*>?> = dataModule

    infix fun provides(value: BaseModuleItem<*>?): ProvidedValue<BaseModuleItem<*>?> = dataModule provides value
}

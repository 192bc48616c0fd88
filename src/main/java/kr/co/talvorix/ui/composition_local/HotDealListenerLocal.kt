package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Local composition for [HotDealListener]
 */
val hotDealListener = staticCompositionLocalOf<HotDealListener> {
    // No-op default, so reads need no null check; events are dropped without a provider.
    object : HotDealListener {
        override fun onHotDealItemClick(hotDealSerialNo: Int, itemNo: Int) {}
        override fun onDateSelected(date: String) {}
    }
}

/** [hotDealListener] under the names the modules and the tab screen read. */
val LocalHotDealListener: ProvidableCompositionLocal<HotDealListener> get() = hotDealListener

val HotDealListenerLocal: ProvidableCompositionLocal<HotDealListener> get() = hotDealListener

package kr.co.talvorix.ui.composition_local

import androidx.compose.runtime.staticCompositionLocalOf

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

package kr.co.talvorix.ui.module_compose.product_module

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.module.data.TimeSaleItemV2Data
import app.module.data.TimeSaleModuleV2Data
import kotlinx.coroutines.delay
import kr.co.talvorix.common.tracking.TrackingHub
import kr.co.talvorix.data.module.AmplitudeInfoItem
import kr.co.talvorix.data.module.TrackingInfoItem

private object PulseKeyframesSpecV2 : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(p1: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(p1) {
            durationMillis = 498
            // Same timings as the first pulse: 1.2 at 166 ms, 0.9 at 332 ms, and 1.0 at the 498 ms
            // end.
            1.2f at 166
            0.9f at 332
            1.0f at 498
        }
    }
}

private suspend fun selectedItemUpdater(
    moduleData: TimeSaleModuleV2Data,
    pagerState: PagerState,
    itemCount: Int,
    state: MutableState<TimeSaleItemV2Data>,
) {
    // Wraps the current page onto the item list. For example, currentPage 5 with itemCount 2 picks
    // items[1]. itemCount must be nonzero.
    state.value = moduleData.items[pagerState.currentPage % itemCount]
}

// Advances the pager by one page every five seconds.
private suspend fun autoScrollCoroutineV2(pagerState: PagerState) {
    repeat(Int.MAX_VALUE) {
        // delay is the cancellation point that ends this otherwise endless loop.
        delay(5000L)
        pagerState.animateScrollToPage((pagerState.currentPage + 1))
    }
}

@OptIn(ExperimentalFoundationApi::class)
private class PagerItemContentV2(
    private val pagerState: PagerState,
    private val moduleData: TimeSaleModuleV2Data,
    private val itemCount: Int,
) {
    // The pager pages endlessly, so the page index wraps around the item list.
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun renderItem(
        scope: PagerScope,
        page: Int,
    ) {
        // Read once here so both pages compare against the same settled value.
        val settledPage = pagerState.settledPage
        // Indexed without a bounds check, so items must hold at least itemCount entries.
        moduleData.items[page % itemCount].apply {
            showTimeSaleItemV2(this, (page % itemCount == settledPage % itemCount))
        }
    }
}

private class ModuloPageProviderV2(
    private val pagerState: PagerState,
    private val itemCount: Int,
) : Function0<Int> {
    override fun invoke() = pagerState.currentPage % itemCount
}

private class ConstantIntProviderV2(
    val value: Int,
) : Function0<Int> {
    override fun invoke() = value
}

private class TrackingBindingLambda(private val item: TimeSaleItemV2Data) {
    fun bindTracking(tracking: TrackingHub) {
        // The providers read the item's tracking fields only when invoked, not when bound.
        tracking.configureFirebaseLazy(TrackingInfoProvider(item))
        tracking.configureAmplitude(AmplitudeInfoProvider(item))
    }
}

private class TrackingInfoProvider(
    private val item: TimeSaleItemV2Data,
) : Function0<TrackingInfoItem> {
    override fun invoke() = item.trackingInfo
}

private class AmplitudeInfoProvider(
    private val item: TimeSaleItemV2Data,
) : Function0<AmplitudeInfoItem> {
    override fun invoke() = item.amplitudeInfo
}

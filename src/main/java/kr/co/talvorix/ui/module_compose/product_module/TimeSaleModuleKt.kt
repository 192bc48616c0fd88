/*
 * Supports an endlessly paging time-sale carousel. The pager's virtual page numbers are folded
 * onto the item list by modulo wherever an item or index is needed. An item counts as selected
 * when its folded index matches the folded settled page. The other pieces stand alone: a tiled
 * background view built from a Context, a scale pulse expressed as keyframes, a loop that advances
 * the pager every five seconds, and a callback that copies a measured height into shared state.
 */
package kr.co.talvorix.ui.module_compose.product_module

import android.content.Context
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.module.data.TimeSaleModuleData
import kotlinx.coroutines.delay
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.extentions.resolveDrawable
import kr.co.talvorix.view.custom.InfiniteScrollingBackgroundView

internal object BackgroundViewFactory : Function1<Context, InfiniteScrollingBackgroundView> {
    /**
     * If the drawable resource does not resolve, the view is still returned without a drawable,
     * and fitY is set either way.
     */
    override fun invoke(context: Context) = InfiniteScrollingBackgroundView(context, null).apply {
        context.resolveDrawable(R.drawable.backgroundTile)?.let { setDrawable(it) }
        fitY = true
    }
}

/**
 * The pulse has three equal 166 ms steps over 498 ms: it overshoots to 1.2, dips to 0.9, then
 * settles at 1.0.
 */
private object PulseKeyframesSpec : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(config) {
            durationMillis = 498
            1.2f at 166
            0.9f at 332
            1.0f at 498
        }
    }
}

// Advances the pager by one page every five seconds.
private suspend fun autoScrollCoroutine(pagerState: PagerState) {
    // With Int.MAX_VALUE rounds, the loop runs until the calling coroutine is cancelled, and each
    // round targets the page after the current one.
    repeat(Int.MAX_VALUE) {
        delay(5000L)
        pagerState.animateScrollToPage((pagerState.currentPage + 1))
    }
}

/**
 * Writes the height in pixels from each reported size into the shared state, so readers of that
 * state see the latest measurement.
 */
private class HeightStateUpdater(
    private val state: MutableIntState,
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        state.intValue = size.height
    }
}

@OptIn(ExperimentalFoundationApi::class)
private class PagerItemContent(
    private val moduleData: TimeSaleModuleData,
    private val itemCount: Int,
    private val pagerState: PagerState,
) {
    // The pager pages endlessly, so the page index wraps around the item list.
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun renderItem(scope: PagerScope, page: Int) {
        // With 6 items, pages 3 and 9 both map to item 3, and both count as selected when the
        // pager settles on either. itemCount must be above zero or the modulo throws.
        moduleData.items?.getOrNull(page % itemCount)?.apply {
            TimeSaleItem(this, (page % itemCount == pagerState.settledPage % itemCount))
        }
    }
}

private class ModuloPageProvider(
    private val pagerState: PagerState,
    private val itemCount: Int,
) : Function0<Int> {
    /**
     * itemCount must be above zero, or the modulo throws an ArithmeticException.
     */
    override fun invoke() = pagerState.currentPage % itemCount
}

private class ConstantIntProvider(
    private val value: Int,
) : Function0<Int> {
    override fun invoke() = value
}

private class CurrentPageProvider(
    private val pagerState: PagerState,
) : Function0<Int> {
    /**
     * Returns the raw virtual page, unlike ModuloPageProvider, which folds the page onto the item
     * list.
     */
    override fun invoke() = pagerState.currentPage
}

/*
 * Function object that resolves the brand shown on the pager's current page.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import androidx.compose.foundation.pager.PagerState
import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.BrandPickV2Data

internal class BrandPickCurrentItemLambda(
    private val data: BrandPickV2Data,
    private val pagerState: PagerState,
) : () -> BrandPickV2Brand? {
        /**
         * The page is read on each call, so the result follows the latest scroll position.
         */
        override fun invoke(): BrandPickV2Brand? {
            val index = pagerState.currentPage
            // Returns null instead of throwing when the page is outside the list, e.g. page 3 with
            // two brands.
            return data.brands.getOrNull(index = index)
        }
    }

/*
 * Scrolls the pager to a chosen brand: every call launches a coroutine in the given scope that
 * finds the brand's page by name and animates the pager to it.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.BrandPickV2Data

internal class BrandPickScrollLambda(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val data: BrandPickV2Data,
) : (BrandPickV2Brand) -> Unit {
        override fun invoke(brand: BrandPickV2Brand) {
        onItemSelected(brand)
    }

        private fun onItemSelected(brand: BrandPickV2Brand) {
            // animateScrollToPage suspends, so it has to run inside a coroutine from the supplied
            // scope.
            scope.launch {
                // Brands match by brandName, so a copy with a changed isSelected flag still
                // matches; with duplicate names the first index wins, and no match gives -1.
                val targetIndex = data.brands.indexOfFirst { it.brandName == brand.brandName }

                // Scroll the pager to the page of the selected brand.
                pagerState.animateScrollToPage(page = targetIndex)
            }
        }
    }

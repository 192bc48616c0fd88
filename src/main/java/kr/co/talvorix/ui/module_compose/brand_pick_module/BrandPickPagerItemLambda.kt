/*
 * Renders the pager page at an index as a BrandPickBanner for that brand.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.BrandPickV2Data

internal class BrandPickPagerItemLambda(private val data: BrandPickV2Data) {
        @Composable
        fun renderPagerItem(scope: PagerScope, index: Int) {
            // Plain indexing throws when the index is past the brand list, so the pager's page
            // count must match data.brands.
            BrandPickBanner(brand = data.brands[index])
        }
    }

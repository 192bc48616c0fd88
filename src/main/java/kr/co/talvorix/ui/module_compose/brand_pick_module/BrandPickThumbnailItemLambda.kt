/*
 * Renders one lazy-list thumbnail and marks it selected when its brandName equals the selected
 * brand's, passing the click handler through.
 */
package kr.co.talvorix.ui.module_compose.brand_pick_module

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.talvorix.data.module.BrandPickV2Brand

internal class BrandPickThumbnailItemLambda(
    private val list: List<BrandPickV2Brand>,
    private val selectedBrand: BrandPickV2Brand?,
    private val onClick: (BrandPickV2Brand) -> Unit,
) {
        @Composable
        fun renderThumbnailItem(scope: LazyItemScope, index: Int) {
            // Indexing throws when the index is past the list, so the lazy list's item count must
            // match list.
            val item = list[index]
            BrandPickThumbnailItem(
                brand = item.copy(isSelected = item.brandName == selectedBrand?.brandName),
                onClick = onClick
            )
        }
    }

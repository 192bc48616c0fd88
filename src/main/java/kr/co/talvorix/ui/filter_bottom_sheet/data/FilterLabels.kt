/*
 * Reads every filter sheet label from string resources once, when the singleton is built, and
 * returns them as plain strings. The values are read in the constructor, so they keep the language
 * active at that moment for the life of the instance. Some labels are public for the sheet's own
 * buttons and sections, and the rest are reached only through getLabel.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import javax.inject.Singleton
import kr.co.talvorix.R
import kr.co.talvorix.data.module.FilterType

@Singleton
@StabilityInferred(parameters = 1)
class FilterLabels @Inject constructor(
    context: Context
) {
    private val productTypeLabel = context.getString(R.string.keyword_search_product_type_all)

    val separationLabel = context.getString(R.string.common_separation_label)

    val usedStateLabel = context.getString(R.string.common_used_state)

    private val categoryLabel = context.getString(R.string.common_category)

    private val brandLabel = context.getString(R.string.common_brand)

    private val colorLabel = context.getString(R.string.common_color)

    private val priceRangeLabel = context.getString(R.string.common_price_range)

    private val shippingLabel = context.getString(R.string.common_shipping)

    val shippingTypeLabel = context.getString(R.string.common_shipping_type)

    val benefitLabel = context.getString(R.string.common_benefit)

    val clearLabel = context.getString(R.string.common_clear)

    /**
     * The apply button uses the common confirm string.
     */
    val applyLabel = context.getString(R.string.common_confirm)

    /**
     * Maps each filter type to its title. Any type without a branch here returns an empty string
     * instead of failing, so a new FilterType value shows no label until a branch is added.
     */
    fun getLabel(filterType: FilterType) =
        when(filterType) {
            FilterType.PRODUCT_TYPE -> productTypeLabel
            FilterType.SEPARATION -> separationLabel
            FilterType.USED_STATE -> usedStateLabel
            FilterType.CATEGORY -> categoryLabel
            FilterType.BRAND -> brandLabel
            FilterType.COLOR -> colorLabel
            FilterType.PRICE_RANGE -> priceRangeLabel
            FilterType.SHIPPING -> shippingLabel
            FilterType.SHIPPING_TYPE -> shippingTypeLabel
            FilterType.BENEFIT -> benefitLabel
            else -> ""
        }
}

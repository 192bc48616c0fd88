/*
 * Holds a search's filter options and flattens the currently selected ones into a single
 * FilterInfo list. Groups are added in a fixed order: separation, used status, the category path,
 * brand, color, price ranges, typed price, shipping type and shipping fee type.
 */
package kr.co.talvorix.data.module

import android.os.Parcelable
import annotations.meta.ClassBinaryAnnotation
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@Parcelize
@ClassBinaryAnnotation
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SearchFilter(
    val productType: SearchFilterProductType?,
    val category: List<SearchFilterCategory>?,
    val brand: List<SearchFilterBrand>?,
    val color: List<SearchFilterColor>?,
    val price: SearchFilterPrice?,
    val shipping: SearchFilterShipping?,
) : ArkItem<SearchFilter>, Parcelable {

    /**
     * Takes the first selected entry at each level of the category tree, so the result is one
     * selected path at most four levels deep. The walk stops at the first level that has no
     * selection.
     */
    private fun collectSelectedCategories(): List<SearchFilterCategory> =
        mutableListOf<SearchFilterCategory>().also { selected ->
            val depth1 = category?.find { it.isSelected }
            val depth2 = depth1?.childList?.find { it.isSelected }
            val depth3 = depth2?.childList?.find { it.isSelected }
            val depth4 = depth3?.childList?.find { it.isSelected }
            depth1?.also { selected.add(it) }
            depth2?.also { selected.add(it) }
            depth3?.also { selected.add(it) }
            depth4?.also { selected.add(it) }
        }

    fun getFilterItems(removeFilterAll: Boolean): List<FilterInfo> =
        mutableListOf<FilterInfo>().also { filterList ->
            val selectedSeparationList = productType?.separationList?.filter { it.isSelected }
            val selectedUsedList = productType?.usedStatusList?.filter { it.isSelected }
            val selectedPriceRangeList = price?.priceRangeList?.filter { it.isSelected }
            filterList.addAll(selectedSeparationList ?: emptyList())
            filterList.addAll(selectedUsedList ?: emptyList())
            filterList.addAll(collectSelectedCategories())
            filterList.addAll(brand?.filter { it.isSelected } ?: emptyList())
            filterList.addAll(color?.filter { it.isSelected } ?: emptyList())
            filterList.addAll(selectedPriceRangeList ?: emptyList())
            price?.priceInput?.let { priceInput ->
                if (priceInput.startPrice != 0L || priceInput.endPrice != 0L) {
                    // The typed price is added only when no preset range is selected. If
                    // priceRangeList is null, none returns null and the typed price is skipped.
                    when (price.priceRangeList?.none { it.isSelected }) {
                        true -> filterList.add(priceInput)
                        else -> Unit
                    }
                }
            }
            filterList.addAll(shipping?.shippingTypeList?.filter { it.isSelected } ?: emptyList())
            filterList.addAll(shipping?.shippingFeeTypeList?.filter { it.isSelected } ?: emptyList())

            // This runs after every group is added, so an item titled 전체 is removed from any
            // group.
            if (removeFilterAll) {
                // "전체" 선택지는 제외
                filterList.removeIf { it.title == "전체" }
            }
        }
}

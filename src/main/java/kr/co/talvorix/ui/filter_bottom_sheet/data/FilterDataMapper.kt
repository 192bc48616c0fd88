/*
 * Turns search-filter data into the lists shown in a filter bottom sheet: the tab row, a brand
 * initial index, per-section option items and the chips of current selections. Selection changes
 * are made by mapping a list to a new list through withSelected or copy rather than editing
 * entries in place. Several methods also take the current SelectTitleItemList and pass its updated
 * form to a callback, so the chip row can follow each option change. Entries whose title equals
 * resources.clearLabel get special handling throughout: they never become chips, they are
 * reselected on reset, and they lose their selection when a real option in the same list is
 * picked.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data

import filter.BrandCategoryItem
import filter.BrandCategoryItemList
import filter.FilterCategoryItem
import filter.FilterCategoryItemList
import filter.SelectTitleItem
import filter.SelectTitleItemList
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.tracking.toSelectContentItem
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SearchFilter
import kr.co.talvorix.data.module.SearchFilterBrand
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.data.module.SearchFilterPrice
import kr.co.talvorix.data.module.SearchFilterPriceRange
import kr.co.talvorix.data.module.SearchFilterProductType
import kr.co.talvorix.data.module.SearchFilterShipping
import kr.co.talvorix.data.module.SelectableFilter
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalRadioFilterItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalSelectableFilterItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalTitleItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.SelectableFilterItem

/**
 * All labels, including the clearLabel and applyLabel markers that several methods compare titles
 * against, come from the injected FilterLabels, so changing a label text changes which entries
 * those comparisons match.
 */
class FilterDataMapper(
    private val resources: FilterLabels,
): FilterSelection {

    /**
     * Builds one tab per FilterType in the given order, with no tab marked active and no selection
     * dot; applySelectionState later fills in those flags.
     */
    fun createSelectionList(
        order: List<FilterType>?
    ): FilterCategoryItemList {
        val categories = mutableListOf<FilterCategoryItem>()

        // A null order yields an empty FilterCategoryItemList rather than null.
        order?.forEach { filterType ->
            categories.add(
                createSelectionItem(filterType)
            )
        }

        return FilterCategoryItemList(categories)
    }

    /**
     * Builds the initial-letter index for brands: a leading clearLabel entry that starts selected,
     * one entry per distinct leading letter, then an applyLabel entry when any brand starts with a
     * non-letter.
     */
    fun buildBrandIndex(
        brandFilters: List<SearchFilterBrand>,
    ): BrandCategoryItemList {
        val categories = mutableListOf<BrandCategoryItem>()
        // Sorting is by Char code, so digits come before uppercase, which come before lowercase;
        // for example "Zara", "3M", "Apple", "adidas" give '3','A','Z','a', and the index becomes
        // clearLabel, A, Z, a, applyLabel.
        val brandChars = brandFilters.map { it.englishTitle.first() }.distinct().sorted()
        val englishChars = brandChars.filter { it.isLetter() }

        categories.add(BrandCategoryItem(resources.clearLabel, true))
        categories.addAll(englishChars.map { BrandCategoryItem(it.toString(), false) })

        // All non-letter initials share this single trailing entry, which filterBrandsByCategory
        // maps back to the brands whose title starts with a non-letter.
        if (brandChars.any { it.isLetter().not() }) categories.add(BrandCategoryItem(resources.applyLabel, false))

        return BrandCategoryItemList(categories)
    }

    /**
     * With reselectAllFilter true, the only entries left selected are those titled clearLabel;
     * with false, every entry is deselected.
     */
    override fun List<SelectableFilter>.unselectAll(
        reselectAllFilter: Boolean
    ): List<SelectableFilter> {
        val allLabel = resources.clearLabel
        return map {
            it.withSelected(reselectAllFilter && it.title == allLabel)
        }
    }

    /**
     * Collects every selected option across all filter groups as chips, then orders them by when
     * each filter appears in curSelectedItems.
     */
    fun createSelectedTitleItems(
        searchFilter: SearchFilter?,
        curSelectedItems: List<FilterInfo>?
    ): SelectTitleItemList {
        val selectedItems = mutableListOf<SelectTitleItem>()

        // 상품 구분(SEPARATION)과 중고 상태 필터 아이템 생성
        selectedItems.addAll(searchFilter?.productType?.separationList.toFilterOptions(FilterType.SEPARATION))
        // Separation and used-state options are retyped as SEPARATION and USED_STATE so that
        // applySelectionState can later fold them into the PRODUCT_TYPE tab.
        selectedItems.addAll(searchFilter?.productType?.usedStatusList.toFilterOptions(FilterType.USED_STATE))

        // 카테고리 선택아이템을 생성
        val category = searchFilter?.category
        // Category lists take the tree branch of toFilterOptions, so at most one chip, the deepest
        // selected level, comes from them.
        selectedItems.addAll(category.toFilterOptions())

        // 브랜드 선택아이템을 생성
        val brand = searchFilter?.brand
        selectedItems.addAll(brand.toFilterOptions())

        // 컬러 선택아이템을 생성
        val color = searchFilter?.color
        selectedItems.addAll(color.toFilterOptions())

        // 가격 범위 선택아이템을 생성
        val priceRange = searchFilter?.price?.priceRangeList
        selectedItems.addAll(
            priceRange.toFilterOptions()
        )

        // 입력 가격 선택아이템을 생성
        val priceInput = searchFilter?.price?.priceInput
        // The typed price range becomes a chip only if at least one bound is non-zero, a range
        // list exists, and no range other than the clearLabel entry is selected; a picked preset
        // range hides the typed one.
        if (
            priceInput != null &&
            (priceInput.startPrice != 0L || priceInput.endPrice != 0L) &&
            priceRange != null &&
            priceRange.none { it.isSelected && it.title != resources.clearLabel }
        ) {
            selectedItems.add(
                SelectTitleItem(
                    title = priceInput.title,
                    filter = priceInput.filter,
                    filterType = priceInput.filterType
                )
            )
        }
        // 배송 거래수단, 혜택 선택아이템을 생성
        val shipping = searchFilter?.shipping
        // Shipping types and fee types are retyped SHIPPING_TYPE and BENEFIT, which
        // applySelectionState maps to the SHIPPING tab.
        selectedItems.addAll(shipping?.shippingTypeList.toFilterOptions(FilterType.SHIPPING_TYPE))
        selectedItems.addAll(shipping?.shippingFeeTypeList.toFilterOptions(FilterType.BENEFIT))
        // Clear-label entries may be selected in their own lists, so they are stripped here to
        // keep them out of the chip row.
        selectedItems.removeIf { item -> item.title == resources.clearLabel }

        // 선택 인덱스에 따라 정렬
        val sortedItems = selectedItems
            .map { item -> (curSelectedItems?.indexOfFirst { it.filter == item.filter } ?: -1) to item }
            .sortedBy { it.first }.map { it.second }

        // Chips whose filter is absent from curSelectedItems, or all chips when it is null, get
        // index -1 and go first; sortedBy is stable, so ties keep the build order above. For
        // example, chips X, Y, Z with curSelectedItems [Z, X] sort as Y(-1), Z(0), X(1).
        return SelectTitleItemList(sortedItems)
    }

    /**
     * Null entries among the vararg filters are dropped before matching, since only their non-null
     * filter values are compared.
     */
    fun List<SearchFilterCategory>?.updateCategoryFilters(
        vararg filters: SearchFilterCategory?
    ): List<SearchFilterCategory>? = markSelectedCategories(filters.toList())

    /**
     * Only the first selected entry counts, so in the category walk of toFilterOptions any later
     * selected siblings are ignored.
     */
    fun List<SelectableFilter>.findFirstSelected(): SelectableFilter? = firstOrNull { it.isSelected }

    /**
     * The tab keeps the tracking info passed in, and it is looked up by type only when that
     * argument is null.
     */
    private fun createSelectionItem(
        filterType: FilterType,
        trackingInfo: TrackingInfoItem? = null,
        selectedFilterType: FilterType? = null,
        hasSelectedFilter: Boolean = false,
    ): FilterCategoryItem = FilterCategoryItem(
        title = resources.getLabel(filterType),
        trackingInfo = trackingInfo ?: findTrackingInfo(filterType),
        isSelected = filterType == selectedFilterType,
        isSelectItem = hasSelectedFilter,
        filterType = filterType
    )

    /**
     * Only CATEGORY, BRAND, COLOR, PRICE_RANGE and SHIPPING have a tracking bundle; every other
     * tab type gets null tracking info.
     */
    private fun findTrackingInfo(filterType: FilterType): TrackingInfoItem? {
        val toTrackingBundle = EventBundles.FilterEvents.FilterLayerEvents
        val bundle = when (filterType) {
            FilterType.CATEGORY -> toTrackingBundle.clickTabTwo()
            FilterType.BRAND -> toTrackingBundle.clickTabOne()
            FilterType.COLOR -> toTrackingBundle.clickTabThree()
            FilterType.PRICE_RANGE -> toTrackingBundle.clickTabFour()
            FilterType.SHIPPING -> toTrackingBundle.clickTabFive()
            else -> return null
        }

        return bundle.toSelectContentItem()
    }

    /**
     * Chooses between two paths by element type: a list made entirely of SearchFilterCategory is
     * walked as a tree, and any other list is flattened to its selected entries.
     */
    private fun List<SelectableFilter>?.toFilterOptions(
        newFilterType: FilterType? = null
    ): List<SelectTitleItem> {
        // 카테고리 트리에서 선택된 가장 깊은 아이템을 탐색 (최대 4단계)
        if (this != null && all { it is SearchFilterCategory }) {
            // An empty list also passes the all check and ends here with an empty result, so the
            // retyping branch below is never reached for it.
            val result = mutableListOf<SelectTitleItem>()

            // 최상위 레벨에서 선택된 아이템 찾기
            val firstLevel = this.findFirstSelected() as? SearchFilterCategory

            // 자식 리스트에서 선택된 아이템 찾기 (2단계 트리)
            val secondLevel = firstLevel?.childList?.findFirstSelected() as SearchFilterCategory?

            // 자식의 자식 리스트에서 선택된 아이템 찾기 (3단계 트리)
            val thirdLevel = secondLevel?.childList?.findFirstSelected() as SearchFilterCategory?

            // 자식의 자식의 자식 리스트에서 선택된 아이템 찾기 (4단계 트리)
            val fourthLevel = thirdLevel?.childList?.findFirstSelected() as SearchFilterCategory?

            // 찾은 가장 깊은 선택 아이템을 결과 리스트에 추가
            (fourthLevel ?: thirdLevel ?: secondLevel ?: firstLevel)?.let {
                result.add(
                    SelectTitleItem(
                        title = it.title,
                        filter = it.filter,
                        filterType = it.filterType
                    )
                )
            }

            // The walk follows only selected nodes and stops at the first level with no selected
            // child, so a selection below an unselected parent never shows as a chip.
            return result
        }

        // 일반 필터 아이템 처리 (카테고리 외 필터)
        return this?.filter { it.isSelected }?.map {
            // newFilterType overrides each item's own type when given; otherwise the item keeps
            // its type.
            SelectTitleItem(
                title = it.title,
                filter = it.filter,
                filterType = newFilterType ?: it.filterType
            )
        } ?: emptyList()
    }

    /**
     * Maps an index entry from buildBrandIndex back to brands: clearLabel returns the whole list,
     * applyLabel returns brands whose first character is not a letter, and any other value is
     * compared against the first character as a string, so matching is case-sensitive.
     */
    fun List<SearchFilterBrand>?.filterBrandsByCategory(brandCategory: String?): List<SearchFilterBrand> {
        val filteredBrands =
            if (brandCategory == resources.clearLabel) {
                this
            } else if (brandCategory == resources.applyLabel) {
                this?.filter {
                    // Brands with an empty englishTitle have no first character, so they appear
                    // only under clearLabel.
                    val firstChar = it.englishTitle.firstOrNull()
                    firstChar != null && !firstChar.isLetter()
                }
            } else {
                this?.filter { it.englishTitle.firstOrNull()?.toString() == brandCategory }
            }
        return filteredBrands ?: emptyList()
    }

    /**
     * Builds the list of categories shown for a header/large/medium path. The chosen node is
     * listed followed by its children; when a node has no children, or is not found, its siblings
     * are listed instead. Example: header H with children [L1, L2] and L1 with children [M1, M2],
     * with the large code given as L1 and the medium code null, gives [H, L1, M1, M2]. If L1 had
     * no children, the result would be [H, L1, L2].
     */
    fun List<SearchFilterCategory>?.selectCategoryPath(
        headerCategoryCode: String?,
        largeCategoryCode: String?,
        mediumCategoryCode: String?
    ): List<SearchFilterCategory> {
        val selectedCategories = mutableListOf<SearchFilterCategory>()

        if (headerCategoryCode != null) {
            val selectedHeaderCategory = this?.firstOrNull { it.headerCategoryCode == headerCategoryCode }

            // If the header code matches nothing, isNullOrEmpty is true for the null child list,
            // so the whole top-level list is added.
            if (selectedHeaderCategory?.childList.isNullOrEmpty()) this?.let { selectedCategories.addAll(it) }
            else selectedHeaderCategory?.let { selectedCategories.add(it) }

            if (largeCategoryCode != null) {
                val selectedLargeCategory =
                    selectedHeaderCategory?.childList?.firstOrNull { it.largeCategoryCode == largeCategoryCode }

                if (selectedLargeCategory?.childList.isNullOrEmpty())
                    selectedHeaderCategory?.childList?.let { selectedCategories.addAll(it) }
                else selectedLargeCategory?.let { selectedCategories.add(it) }

                if (mediumCategoryCode != null) {
                    val selectedMediumCategory =
                        selectedLargeCategory?.childList?.firstOrNull { it.mediumCategoryCode == mediumCategoryCode }

                    if (selectedMediumCategory?.childList.isNullOrEmpty()) {
                        selectedLargeCategory?.childList?.let { selectedCategories.addAll(it) }
                    } else {
                        // Only at the medium level does a node with children add both itself and
                        // its children in one step; the header and large levels add their children
                        // in the else branches below.
                        selectedMediumCategory?.let { selectedCategories.add(it) }
                        selectedMediumCategory?.childList?.let { selectedCategories.addAll(it) }
                    }
                } else {
                    selectedLargeCategory?.childList?.let { selectedCategories.addAll(it) }
                }
            } else {
                selectedHeaderCategory?.childList?.let { selectedCategories.addAll(it) }
            }
        } else {
            // With no header code, the top level is returned unchanged, and any large or medium
            // codes are ignored.
            selectedCategories.addAll(this ?: emptyList())
        }
        return selectedCategories
    }

    /**
     * Deselects every entry whose filter is among the given ones, but descends only into entries
     * that are selected. Selected entries that are not listed stay selected, and unselected
     * subtrees are returned untouched.
     */
    private fun List<SearchFilterCategory>?.markSelectedCategories(
        selectedCategories: List<SearchFilterCategory?>
    ): List<SearchFilterCategory>? {
        val selectedFilters = selectedCategories.mapNotNull { it?.filter }

        return this?.map {
            if (it.isSelected) {
                it.copy(
                    isSelected = !selectedFilters.contains(it.filter), // 전달된 필터에 포함된 아이템이면 선택 해제
                    childList = it.childList.markSelectedCategories(selectedCategories) // 하위 아이템도 동일 로직 적용
                )
            } else it
        }
    }

    /**
     * Rebuilds each tab, marking it active when its type equals categoryFilterType and flagging it
     * when any chip belongs to it.
     */
    fun FilterCategoryItemList.applySelectionState(
        categoryFilterType: FilterType?,
        selectTitleItemList: SelectTitleItemList?
    ): FilterCategoryItemList {
        // SEPARATION과 USED_STATE는 상품 구분으로, shipping과 benefit은 배송 및 혜택으로 설정되며 그렇지 않은 항목은 자신의 타입을 따라감
        val dataList = items.map {
            val filterType = it.filterType
            // Reusing the tab's existing tracking info avoids a new lookup. Where it is null,
            // createSelectionItem looks it up again by type.
            val trackingInfo = it.trackingInfo

            // 선택된 필터 타입에 따라 hasSelectedFilter 값을 결정
            val hasSelectedFilter = selectTitleItemList?.items?.any { selectedTitleItem ->
                it.filterType == when {
                    // Chips carry sub-types while tabs use group types; for example, a BENEFIT
                    // chip flags the SHIPPING tab, and a USED_STATE chip flags the PRODUCT_TYPE
                    // tab.
                    selectedTitleItem.filterType == FilterType.SHIPPING_TYPE || selectedTitleItem.filterType == FilterType.BENEFIT -> FilterType.SHIPPING
                    selectedTitleItem.filterType == FilterType.SEPARATION || selectedTitleItem.filterType == FilterType.USED_STATE -> FilterType.PRODUCT_TYPE
                    else -> selectedTitleItem.filterType
                }
            } == true

            createSelectionItem(
                filterType = filterType,
                trackingInfo = trackingInfo,
                selectedFilterType = categoryFilterType,
                hasSelectedFilter = hasSelectedFilter
            )
        }
        return FilterCategoryItemList(dataList)
    }

    /**
     * 선택된 필터를 해제하는 함수
     */
    fun List<SelectableFilter>.clearFilterSelection(
        filterData: SelectTitleItem
    ): List<SelectableFilter> {
        return map {
            // Matching is on the filter value alone, so every entry that shares that value is
            // deselected, whatever its title or type.
            if (it.filter == filterData.filter) it.withSelected(false)
            else it
        }
    }

    /**
     * Flips the entry or entries matching the given filter and adds or removes the result from the
     * chip list, reporting the new list through the callback once per matching entry.
     */
    fun List<SelectableFilter>.toggleFilterItem(
        filter: SelectableFilter,
        selectTitleItemList: SelectTitleItemList?,
        onNewSelectTitleItemList: (SelectTitleItemList?) -> Unit
    ): List<SelectableFilter> {
        val updatedList = map { filterData ->
            if (filterData.filter == filter.filter) {
                filterData.withSelected(filterData.isSelected.not()).also {
                    when {
                        // When selectTitleItemList is null, the callback still runs and receives
                        // null.
                        it.isSelected -> selectTitleItemList?.addFilter(it)
                        else -> selectTitleItemList?.removeFilter(it)
                    }.also(onNewSelectTitleItemList)
                }
            } else filterData
        }

        return updatedList
    }

    /**
     * Gives single-choice behaviour within filter.filterType: only entries of that type whose
     * title equals the chosen title stay selected. The chip list is updated and reported once
     * before the option list is rebuilt.
     */
    fun List<SelectableFilter>.selectSingleItem(
        filter: SelectableFilter,
        selectTitleItemList: SelectTitleItemList?,
        onNewSelectTitleItemList: (SelectTitleItemList?) -> Unit
    ): List<SelectableFilter> {
        val isResetFilter = filter.title == resources.clearLabel

        when {
            // Picking a clearLabel entry removes all chips of that type instead of adding one. The
            // mapping below still marks that clearLabel entry selected, because its title matches.
            isResetFilter.not() -> selectTitleItemList?.replaceFilter(filter)
            else -> selectTitleItemList?.withoutFilterType(filter.filterType)
        }.also(onNewSelectTitleItemList)

        val updatedList = map { filterData ->
            if (filterData.filterType == filter.filterType) {
                filterData.withSelected(filterData.title == filter.title)
            } else {
                filterData
            }
        }
        return updatedList
    }

    /**
     * Mirrors the removal of a chip in the section list. A radio group of the chip's type falls
     * back to its clearLabel entry, and the NormalSelectableFilterItem that carries the same
     * filter is deselected.
     */
    fun List<SelectableFilterItem>.selectSingleNormalItem(
        filterData: SelectTitleItem
    ): List<SelectableFilterItem> {
        val updatedList = map { item ->
            when (item) {
                is NormalRadioFilterItem -> {
                    if (filterData.filterType == item.filterType)
                        item.copy(isSelected = item.title == resources.clearLabel)
                    else item
                }

                is NormalSelectableFilterItem -> {
                    if (filterData.filter == item.filter) item.copy(isSelected = false)
                    else item
                }

                else -> item
            }
        }
        return updatedList
    }

    // 같은 값을 다시 고르면 선택을 해제하고, 다른 값을 고르면 그 값으로 바꾼다
    fun toggleValue(
        current: String?,
        newValue: String?,
        onUnselected: () -> Unit,
        onSelected: () -> Unit
    ): String? {
        // Choosing the current non-null value again clears it; for example, with current "A", a
        // new value of "A" calls onUnselected and returns null, while "B" calls onSelected and
        // returns "B".
        if (current == newValue && newValue != null) {
            onUnselected()
            return null
        } else if (newValue != null) {
            onSelected()
            return newValue
        }
        // A null newValue leaves current as it is and calls neither callback.
        return current
    }

    fun buildProductTypeItems(
        productTypeItem: SearchFilterProductType?
    ): List<Any> {
        val items = mutableListOf<Any>()

        val separationList = productTypeItem?.separationList
        // The used-state header gets a 32dp height only when separation options exist above it, so
        // it sits flush at the top when it is the first section.
        val separationTopPadding = if (separationList.isNullOrEmpty().not()) 32.dpToPx() else 0.dpToPx()

        productTypeItem?.separationList?.let {
            if (it.isNotEmpty())
                items.add(
                    NormalTitleItem(
                        title = resources.separationLabel,
                        height = 0.dpToPx(),
                        filterType = FilterType.PRODUCT_TYPE
                    )
                )
            // Section headers are typed PRODUCT_TYPE, but options get SEPARATION or USED_STATE, so
            // selectSingleNormalItem resets each group on its own.
            items.addAll(
                it.map { item ->
                    NormalRadioFilterItem(
                        item.isSelected,
                        item.title,
                        item.filter,
                        item.trackingInfo,
                        item.amplitudeInfo,
                        FilterType.SEPARATION
                    )
                }
            )
        }
        productTypeItem?.usedStatusList?.let {
            if (it.isNotEmpty())
                items.add(
                    NormalTitleItem(
                        title = resources.usedStateLabel,
                        height = separationTopPadding,
                        filterType = FilterType.PRODUCT_TYPE
                    )
                )
            items.addAll(
                it.map { item ->
                    NormalRadioFilterItem(
                        item.isSelected,
                        item.title,
                        item.filter,
                        item.trackingInfo,
                        item.amplitudeInfo,
                        FilterType.USED_STATE
                    )
                }
            )
        }
        return items
    }

    /**
     * Shipping types become NormalRadioFilterItem entries and fee types become
     * NormalSelectableFilterItem entries, each under its own header; the result mixes headers and
     * options, hence List<Any>.
     */
    fun buildShippingItems(
        shippingItem: SearchFilterShipping?
    ): List<Any> {
        val items = mutableListOf<Any>()

        shippingItem?.shippingTypeList?.let {
            if (it.isNotEmpty())
                items.add(
                    NormalTitleItem(
                        title = resources.shippingTypeLabel,
                        height = 0.dpToPx(),
                        filterType = FilterType.SHIPPING_TYPE
                    )
                )
            items.addAll(
                it.map { item ->
                    NormalRadioFilterItem(
                        item.isSelected,
                        item.title,
                        item.filter,
                        item.trackingInfo,
                        item.amplitudeInfo,
                        FilterType.SHIPPING_TYPE
                    )
                }
            )
        }

        shippingItem?.shippingFeeTypeList?.let {
            if (it.isNotEmpty())
                // Unlike the used-state header, the benefit header always gets 32dp, even when no
                // shipping types come before it.
                items.add(
                    NormalTitleItem(
                        title = resources.benefitLabel,
                        height = 32.dpToPx(),
                        filterType = FilterType.BENEFIT
                    )
                )
            items.addAll(
                it.map { item ->
                    NormalSelectableFilterItem(
                        item.isSelected,
                        item.title,
                        item.filter,
                        item.trackingInfo,
                        item.amplitudeInfo,
                        FilterType.BENEFIT
                    )
                }
            )
        }
        return items
    }

    /**
     * Toggles the category with the given filter at whatever depth it sits. On the level that
     * holds it, the clearLabel entry is deselected and other selected siblings keep their state.
     * If no level holds it, the tree comes back with the same selections.
     */
    fun List<SearchFilterCategory>?.updateCategorySelection(
        filter: SearchFilterCategory
    ): List<SearchFilterCategory>? {
        if (this != null && any { it.filter == filter.filter }) {
            // 선택한 필터를 보유한 리스트를 조정
            return map { category ->
                when {
                    category.title == resources.clearLabel -> category.copy(isSelected = false)
                    category.filter == filter.filter -> category.copy(isSelected = !category.isSelected)
                    else -> category
                }
            }
        } else {
            // 선택된 카테고리의 자식 리스트에서 재귀적으로 처리
            return this?.map { category ->
                if (category.isSelected) {
                    category.copy(
                        childList = category.childList.updateCategorySelection(filter)
                    )
                } else {
                    category
                }
            }
        }
    }

    // 가격 범위 선택과 입력 가격을 초기화
    fun SearchFilterPrice.clearPriceInput(): SearchFilterPrice {
        // Range selection falls back to the clearLabel entry, and the typed input is zeroed. Zero
        // bounds are what make createSelectedTitleItems skip the price-input chip.
        return this.copy(
            priceRangeList = priceRangeList?.unselectAll(true)?.filterIsInstance<SearchFilterPriceRange>(),
            priceInput = priceInput?.copy(
                title = "",
                startPrice = 0L,
                endPrice = 0L,
                filter = null
            )
        )
    }
}

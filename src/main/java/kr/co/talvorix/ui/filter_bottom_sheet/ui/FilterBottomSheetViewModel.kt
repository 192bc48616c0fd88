package kr.co.talvorix.ui.filter_bottom_sheet.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import filter.BrandCategoryItem
import filter.BrandCategoryItemList
import filter.EmptyViewItem
import filter.FilterCategoryItemList
import filter.SelectTitleItem
import filter.SelectTitleItemList
import javax.inject.Inject
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.ModuleAssociatedViewData
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listener.ModuleScrollData
import kr.co.talvorix.common.ui.listener.UiEventHub
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.FilterInfo
import kr.co.talvorix.data.module.FilterType
import kr.co.talvorix.data.module.SearchFilter
import kr.co.talvorix.data.module.SearchFilterBrand
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.data.module.SearchFilterColor
import kr.co.talvorix.data.module.SearchFilterPrice
import kr.co.talvorix.data.module.SearchFilterPriceInput
import kr.co.talvorix.data.module.SearchFilterPriceRange
import kr.co.talvorix.data.module.SearchFilterProductType
import kr.co.talvorix.data.module.SearchFilterShipping
import kr.co.talvorix.data.module.SelectableFilter
import kr.co.talvorix.etc.extension.CommonExtensions
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterDataMapper
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterItemsData
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterLabels
import kr.co.talvorix.ui.filter_bottom_sheet.data.FilterSelection
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalRadioFilterItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.SelectableFilterItem

/**
 * 하단 목록에서 필터를 선택하여 검색하는 BottomSheet UI에 사용되는 viewModel
 */
@HiltViewModel
class FilterBottomSheetViewModel @Inject constructor(
    repository: FilterItemsData,
    private val resources: FilterLabels,
) : RepositoryViewModel<Unit, List<ArkItem<*>>>(repository), UiEventListener, FilterSelection {

    // 상품 구분 / 중고 상태 필터
    private var productTypes: List<SelectableFilter>? = null

    // 카테고리 목록
    private var categories: List<SearchFilterCategory>? = null

    // 브랜드 목록
    private var brands: List<SelectableFilter>? = null

    // 색상 목록
    private var colors: List<SelectableFilter>? = null

    // 가격 범위 옵션
    private var price: SearchFilterPrice? = null

    // 배송 방식 / 혜택 목록
    private var shippingTypes: List<SelectableFilter>? = null

    // 브랜드 카테고리 정보
    private var brandCategories: BrandCategoryItemList? = null

    // 필터 타입 탭 정보
    private var sortOrder: FilterCategoryItemList? = null

    // 선택된 아이템 모음
    private var selectedItems: SelectTitleItemList? = null

    // 현재 선택한 필터 타입
    private var filterType: FilterType? = null

    // 선택된 브랜드 카테고리
    private var brandCategory: String? = resources.clearLabel

    /**
     * Code of the selected category at each depth, from header down to small. selectCategory
     * toggles these codes, and updateFilterLists passes the first three to the mapper to choose
     * the visible category column.
     */
    private var headerCategoryCode: String? = null

    private var largeCategoryCode: String? = null

    private var mediumCategoryCode: String? = null

    private var smallCategoryCode: String? = null

    // 카테고리 필터 중 각 단계별 정보
    private var headerCategory: SearchFilterCategory? = null

    /**
     * The objects selected at the large, medium and small depths. Each one is cleared together
     * with its code when a shallower depth is unselected.
     */
    private var largeCategory: SearchFilterCategory? = null

    private var mediumCategory: SearchFilterCategory? = null

    private var smallCategory: SearchFilterCategory? = null

    // 선택된 카테고리 정보
    private var selectedCategory: SearchFilterCategory? = null

    /**
     * Receives the five UiEventListener callbacks below; the get*Events methods expose its
     * LiveData streams.
     */
    private val listener = UiEventHub()

    /**
     * Every list transformation in this class is delegated to this mapper, built from the same
     * labels so that comparisons with clearLabel agree.
     */
    private val mapper = FilterDataMapper(resources)

    /**
     * filterIsInstance keeps only SelectableFilter entries of the mapper's result, so productTypes
     * can be updated with the same helpers as the other selectable lists.
     */
    private fun createProductTypes(productTypeItem: SearchFilterProductType?) =
        mapper.buildProductTypeItems(productTypeItem).filterIsInstance<SelectableFilter>()

    private fun createShippingTypes(shippingItem: SearchFilterShipping?) =
        mapper.buildShippingItems(shippingItem).filterIsInstance<SelectableFilter>()

    /**
     * Pure delegation: this class keeps no state for these events.
     */
    override fun onPositions(data: ModulePositionsData) = listener.onPositions(data)

    override fun onScroll(data: ModuleScrollData) = listener.onScroll(data)

    override fun onItem(data: ModuleLandingData) = listener.onItem(data)

    override fun onAction(data: ModuleAssociatedViewData) = listener.onAction(data)

    override fun onSelection(data: ModuleItemData) = listener.onSelection(data)

    /**
     * Exposes the hub's item-event stream; nothing in this class reads it.
     */
    fun getSelectEvents(): LiveData<Event2<ModuleItemData>> = listener.getItemEvents()

    /**
     * Landing events come from onItem, and scroll events from onScroll.
     */
    fun getLandingEvents(): LiveData<Event2<ModuleLandingData>> = listener.getLandingEvents()

    fun getScrollEvents(): LiveData<Event2<ModuleScrollData>> = listener.getScrollEvents()

    // 로드된 데이터가 없으면 빈 목록 반환
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadData(data: Any?): List<ArkItem<*>> = data as? List<ArkItem<*>> ?: emptyList()

    /**
     * 검색 필터 정보 설정
     *
     * @param searchFilter 필터 정보
     * @param selectedFilter 선택할 필터 리스트
     * @param filterType 검색에 사용할 필터 타입
     * @param order 정렬 순서 리스트
     */
    fun loadFilter(
        searchFilter: SearchFilter?,
        selectedFilter: List<FilterInfo>?,
        filterType: FilterType?,
        order: List<FilterType>?,
    ) {
        // sortOrder and selectedItems must exist before setFilterType runs below, because
        // updateSortOrder reads both.
        sortOrder = createSortOrder(order)
        selectedItems = createSelectedItems(searchFilter, selectedFilter)

        // 브랜드 카테고리 목록 생성
        val brandList = searchFilter?.brand ?: emptyList()
        // A null searchFilter or brand list gives an empty list here, so brandCategories is never
        // null after loading.
        brandCategories = createBrandCategories(brandList)

        productTypes = createProductTypes(searchFilter?.productType)

        // Stored without copying. When searchFilter is null these stay null, and every later `?.`
        // update on them does nothing.
        categories = searchFilter?.category
        brands = searchFilter?.brand
        colors = searchFilter?.color
        price = searchFilter?.price
        shippingTypes = createShippingTypes(searchFilter?.shipping)

        // 선택된 카테고리 단계별 정보 설정
        resolveCategories()

        // Runs after all lists are built so the tab state reflects the loaded selection;
        // updateFilterLists then publishes both lists once.
        setFilterType(filterType)
        // 필터 아이템 정보 갱신
        updateFilterLists()
    }

    /**
     * 현재 선택된 필터 키워드를 모아서 전달
     */
    fun getVisibleSelections(): List<Any> {
        // A set, so each of the four category depth objects is added at most once even if several
        // CATEGORY chips exist.
        val selectedFilters = mutableSetOf<Any>()
        selectedItems?.items?.forEach {
            // 카테고리가 선택된 경우 전체 뎁스 중 선택된 목록 구성하기
            if (it.filterType == FilterType.CATEGORY) {
                headerCategory?.let { selectedFilters.add(it) }
                largeCategory?.let { selectedFilters.add(it) }
                mediumCategory?.let { selectedFilters.add(it) }
                smallCategory?.let { selectedFilters.add(it) }
            } else {
                selectedFilters.add(it)
            }
        }

        // Every collected element must be a FilterInfo or the cast throws. Entries titled
        // clearLabel are dropped, so a depth whose selection is the clear entry does not appear.
        return selectedFilters.filter {
            (it as FilterInfo).title != resources.clearLabel
        }
    }

    /**
     * 브랜드 카테고리 선택 시 브랜드 목록 필터링
     */
    private fun List<SelectableFilter>?.filterByBrandCategory(brandCategory: String?) =
        with(mapper) { this@filterByBrandCategory?.filterIsInstance<SearchFilterBrand>().filterBrandsByCategory(brandCategory) }

    /**
     * 카테고리(상품) 선택 상태 반영
     */
    private fun List<SearchFilterCategory>?.selectCategoryItems(filter: SearchFilterCategory) =
        with(mapper) { this@selectCategoryItems.updateCategorySelection(filter) }

    /**
     * 카테고리(상품) 선택 시 각 뎁스 탭 분리
     */
    private fun List<SearchFilterCategory>?.filterByCategoryCodes(
        headerCategoryCode: String?,
        largeCategoryCode: String?,
        mediumCategoryCode: String?,
    ) = with(mapper) {
        // Returns the mapper's list for the column chosen by the three codes; a null receiver is
        // passed through to the mapper.
        this@filterByCategoryCodes.selectCategoryPath(
            headerCategoryCode,
            largeCategoryCode,
            mediumCategoryCode,
        )
    }

    /**
     * 필터 전체 해제
     */
    override fun List<SelectableFilter>.unselectAll(reselectAllFilter: Boolean): List<SelectableFilter> =
        map { it.withSelected(reselectAllFilter && it.title == resources.clearLabel) }

    /**
     * 필터 전체 해제
     */
    fun reselectAllFilters() {
        // Category state is cleared first; the other lists are reset next and selectedItems is
        // trimmed afterwards.
        clearCategorySelection()

        // Brands and colors rely on the default argument declared by FilterSelection. productTypes
        // and shippingTypes pass true, so the item titled clearLabel ends up selected and every
        // other item is unselected.
        brands = brands?.unselectAll()
        colors = colors?.unselectAll()
        // Delegates to the mapper's clearPriceInput.
        price = price?.resetPriceFilter()
        productTypes = productTypes?.unselectAll(true)
        shippingTypes = shippingTypes?.unselectAll(true)

        // Called with the default argument declared on SelectTitleItemList; sortOrder is then
        // recomputed from the trimmed chip list.
        selectedItems = selectedItems?.withoutFilterType()
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)

        // Resets the brand tab to the category titled clearLabel, which also turns brand filtering
        // in updateFilterLists back to that value.
        selectBrandCategory(BrandCategoryItem(resources.clearLabel, true))
    }

    /**
     * Selection is by title equality: given items titled clearLabel, "A" and "B", picking "A"
     * marks only "A" selected. Null brandCategories becomes an empty list.
     */
    fun selectBrandCategory(brandCategory: BrandCategoryItem) {
        this.brandCategory = brandCategory.title
        brandCategories = BrandCategoryItemList(
            brandCategories?.items
                ?.map { it.copy(isSelected = it.title == brandCategory.title) }
                ?: emptyList(),
        )
    }

    fun selectBrand(brandFilter: SearchFilterBrand) {
        // The mapper may invoke the callback to store a new chip list; selectedItems changes only
        // if it does.
        brands =
            brands?.selectFilterItems(brandFilter, selectedItems) { selectedItems = it }

        // Called after the chip list may have changed so the tab state matches it.
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * For each depth from header to small, toggleSelectedTitle compares the stored code with the
     * item's code. Its result becomes the new code, and it runs either the unselect block, which
     * drops this depth and every deeper one, or the select block, which records the item. The
     * header-to-small order matters: an outer depth's unselect block nulls the inner codes that
     * the following calls read as their current value.
     */
    fun selectCategory(item: SearchFilterCategory) {
        headerCategoryCode = toggleSelectedTitle(
            headerCategoryCode,
            item.headerCategoryCode,
            onUnselected = {
                categories =
                    categories.removeCategories(largeCategory, mediumCategory, smallCategory)
                headerCategory = null
                largeCategory = null
                mediumCategory = null
                smallCategory = null
                mediumCategoryCode = null
                smallCategoryCode = null
                largeCategoryCode = null
            },
        ) { headerCategory = item }
        largeCategoryCode = toggleSelectedTitle(
            largeCategoryCode,
            item.largeCategoryCode,
            onUnselected = {
                categories = categories.removeCategories(mediumCategory, smallCategory)
                largeCategory = null
                mediumCategory = null
                smallCategory = null
                mediumCategoryCode = null
                smallCategoryCode = null
            },
        ) { largeCategory = item }
        mediumCategoryCode = toggleSelectedTitle(
            mediumCategoryCode,
            item.mediumCategoryCode,
            onUnselected = {
                categories = categories.removeCategories(smallCategory)
                mediumCategory = null
                smallCategory = null
                smallCategoryCode = null
            },
        ) { mediumCategory = item }
        smallCategoryCode = toggleSelectedTitle(
            smallCategoryCode,
            item.smallCategoryCode,
            onUnselected = {
                smallCategory = null
            },
        ) { smallCategory = item }

        // Marks the tapped item through the mapper after the depth fields are settled.
        categories = categories.selectCategoryItems(item)

        // selectedCategory still holds the previous deepest selection here. If it has no children,
        // it is removed from categories through the mapper.
        if (selectedCategory != null && selectedCategory?.childList.isNullOrEmpty()
        ) {
            categories = categories.removeCategories(selectedCategory)
        }

        // The deepest non-null depth wins: with small null and medium set, medium becomes the
        // selected category.
        selectedCategory = smallCategory ?: mediumCategory ?: largeCategory ?: headerCategory
        // A real selection other than the clearLabel entry replaces the CATEGORY chip; otherwise
        // the CATEGORY chip is removed.
        selectedItems = when {
            selectedCategory?.title != resources.clearLabel && !CommonExtensions.isNull(
                selectedCategory,
            ) ->
                selectedItems?.replaceFilter(selectedCategory)

            else -> selectedItems?.withoutFilterType(FilterType.CATEGORY)
        }
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * Same flow as selectBrand: the mapper toggles the colour, and may hand back a new chip list.
     */
    fun selectColor(colorFilter: SearchFilterColor) {
        colors =
            colors?.selectFilterItems(colorFilter, selectedItems) { selectedItems = it }
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * 하나만 선택되도록 필터 리스트 업데이트
     */
    private fun List<SelectableFilter>.selectSeparatedItems(
        filter: SelectableFilter,
        selectTitleItemList: SelectTitleItemList?,
        onNewSelectTitleItemList: (SelectTitleItemList?) -> Unit,
    ) = with(mapper) {
        // Used for single-choice groups (product type, used state, shipping type, price range);
        // the result comes from the mapper's selectSingleItem.
        this@selectSeparatedItems.selectSingleItem(filter, selectTitleItemList, onNewSelectTitleItemList)
    }

    /**
     * 필터 항목 리스트 업데이트
     */
    private fun List<SelectableFilter>.selectFilterItems(
        filter: SelectableFilter,
        selectTitleItemList: SelectTitleItemList?,
        onNewSelectTitleItemList: (SelectTitleItemList?) -> Unit,
    ) = with(mapper) {
        // Used for multi-choice groups (brand, colour, benefit), through the mapper's
        // toggleFilterItem.
        this@selectFilterItems.toggleFilterItem(filter, selectTitleItemList, onNewSelectTitleItemList)
    }

    /**
     * 필터 카테고리 타입 변경
     */
    fun setFilterType(filterType: FilterType?) {
        // Changes only the active tab and its tab state; the item list shown is rebuilt only when
        // updateFilterLists is called.
        this.filterType = filterType
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * 필터 항목 개별 선택
     *
     * @param filter 선택된 항목
     */
    fun onFilterItemSelected(filter: SelectableFilterItem) {
        // 선택된 radio 항목은 갱신하지 않기
        if (filter is NormalRadioFilterItem && filter.isSelected) {
            // Tapping an already selected radio item returns before anything changes, including
            // sortOrder.
            return
        }

        // SEPARATION and USED_STATE both edit productTypes as single choice. SHIPPING_TYPE edits
        // shippingTypes as single choice and BENEFIT toggles within the same list. Other types
        // change nothing, but sortOrder is still recomputed.
        when (filter.filterType) {
            FilterType.SEPARATION -> {
                // 상품 분류
                productTypes =
                    productTypes?.selectSeparatedItems(filter, selectedItems) {
                        selectedItems = it
                    }
            }
            FilterType.USED_STATE -> {
                // 중고 상태
                productTypes =
                    productTypes?.selectSeparatedItems(filter, selectedItems) {
                        selectedItems = it
                    }
            }

            FilterType.SHIPPING_TYPE -> {
                shippingTypes =
                    shippingTypes?.selectSeparatedItems(filter, selectedItems) {
                        selectedItems = it
                    }
            }

            FilterType.BENEFIT -> {
                shippingTypes =
                    shippingTypes?.selectFilterItems(filter, selectedItems) { selectedItems = it }
            }

            else -> Unit
        }

        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * 가격 범위 입력 업데이트
     */
    fun selectPriceInput(priceInputFilter: SearchFilterPriceInput) {
        // Rebuilt from scratch and stored into price at the end, whichever branch runs.
        val priceItems = mutableListOf<SearchFilterPriceRange>()
        // Null bounds count as 0, so the input branch runs only when the bounds sum above zero:
        // start 10000 with no end gives 10000 and enters it, while both null gives 0 and falls
        // through.
        if ((priceInputFilter.startPrice ?: 0L) + (priceInputFilter.endPrice ?: 0L) > 0L) {
            // 가격 범위 초기화
            price?.priceRangeList?.forEach {
                // With a typed price present, every preset range is unselected.
                priceItems.add(it.copy(isSelected = false))
            }

            // The input's own title decides whether it becomes the price chip or the price chip is
            // removed.
            selectedItems = if (priceInputFilter.title != resources.clearLabel) {
                // 가격 직접 설정 필터 업데이트
                selectedItems?.replaceFilter(priceInputFilter)
            } else {
                // 가격 직접 설정 필터 해제
                selectedItems?.withoutFilterType(FilterType.PRICE_RANGE)
            }
        } else {
            // With no typed price, only the range titled clearLabel stays selected.
            price?.priceRangeList?.forEach {
                priceItems.add(it.copy(isSelected = it.title == resources.clearLabel))
            }

            selectedItems = selectedItems?.withoutFilterType(FilterType.PRICE_RANGE)
        }
        // The typed input is stored even when it was empty. If price is null, nothing is stored
        // and priceItems is discarded.
        price = price?.copy(priceRangeList = priceItems, priceInput = priceInputFilter)
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * 가격 범위 업데이트
     */
    fun selectPriceRange(priceRangeFilter: SearchFilterPriceRange) {
        // list is null when price or its range list is null; the mapper may update selectedItems
        // through the callback.
        val list = price?.priceRangeList?.selectSeparatedItems(priceRangeFilter, selectedItems) {
            selectedItems = it
        }
        // filterIsInstance narrows the mapper's SelectableFilter list back to price ranges;
        // entries of any other type are dropped.
        price = price?.copy(priceRangeList = list?.filterIsInstance<SearchFilterPriceRange>())
        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * 필터 선택한 제목 표시 탭 업데이트
     *
     * @param filterTitleItem 선택한 항목
     */
    fun onFilterTitleSelected(filterTitleItem: SelectTitleItem) {
        // The chip is removed first; the branch below then clears the matching choice in the
        // underlying option list.
        selectedItems = selectedItems?.removeTitleItem(filterTitleItem)

        when (filterTitleItem.filterType) {
            FilterType.SEPARATION,
            FilterType.USED_STATE,
            -> {
                // Product-type and shipping lists go through updateSelectedItems, while brands and
                // colours go through updateFilterData.
                productTypes = productTypes?.updateSelectedItems(filterTitleItem)
            }

            // Clears all depths rather than only the depth named by the chip.
            FilterType.CATEGORY -> clearCategorySelection()

            FilterType.BRAND -> {
                brands = brands?.updateFilterData(filterTitleItem)
            }

            FilterType.COLOR -> {
                colors = colors?.updateFilterData(filterTitleItem)
            }

            FilterType.SHIPPING_TYPE,
            FilterType.BENEFIT,
            -> {
                shippingTypes =
                    shippingTypes?.updateSelectedItems(filterTitleItem)
            }

            FilterType.PRICE_RANGE -> {
                // Price chips reset the whole price state through clearPriceInput.
                price = price?.resetPriceFilter()
            }

            else -> Unit
        }

        sortOrder = sortOrder?.updateSortOrder(filterType, selectedItems)
    }

    /**
     * 선택된 필터 카테고리의 선택 해제
     */
    private fun clearCategorySelection() {
        // Removes every selected depth from categories through the mapper; null depths are passed
        // as they are. selectedItems is left alone, so each caller removes the category chip
        // itself.
        categories = categories.removeCategories(
            headerCategory,
            largeCategory,
            mediumCategory,
            smallCategory,
        )

        headerCategoryCode = null
        largeCategoryCode = null
        mediumCategoryCode = null
        smallCategoryCode = null

        headerCategory = null
        largeCategory = null
        mediumCategory = null
        smallCategory = null

        selectedCategory = null
    }

    /**
     * 선택된 필터 항목 update
     */
    private fun List<SelectableFilter>.updateSelectedItems(filterData: SelectTitleItem): List<SelectableFilter> =
        with(mapper) { this@updateSelectedItems.filterIsInstance<SelectableFilterItem>().selectSingleNormalItem(filterData) }

    /**
     * 필터 데이터 업데이트
     */
    private fun List<SelectableFilter>.updateFilterData(filterData: SelectTitleItem) =
        with(mapper) { this@updateFilterData.clearFilterSelection(filterData) }

    /**
     * Delegates to the mapper's clearPriceInput; used when all filters are reset and when the
     * price chip is removed.
     */
    private fun SearchFilterPrice.resetPriceFilter() = with(mapper) { this@resetPriceFilter.clearPriceInput() }

    private fun createSortOrder(order: List<FilterType>?): FilterCategoryItemList =
        mapper.createSelectionList(order)

    private fun createSelectedItems(
        searchFilter: SearchFilter?,
        curSelectedItems: List<FilterInfo>?,
    ): SelectTitleItemList = mapper.createSelectedTitleItems(searchFilter, curSelectedItems)

    /**
     * Every selection method ends here, so the tabs always reflect the current filterType and chip
     * list.
     */
    private fun FilterCategoryItemList.updateSortOrder(
        categoryFilterType: FilterType?,
        selectTitleItemList: SelectTitleItemList?,
    ): FilterCategoryItemList = with(mapper) { this@updateSortOrder.applySelectionState(categoryFilterType, selectTitleItemList) }

    /**
     * Builds the brand category row through the mapper's buildBrandIndex, only once, from the
     * loaded brand list.
     */
    private fun createBrandCategories(brandFilters: List<SearchFilterBrand>): BrandCategoryItemList =
        mapper.buildBrandIndex(brandFilters)

    /**
     * The returned value becomes the stored code for that depth; the mapper's toggleValue decides
     * which of the two blocks runs.
     */
    private fun toggleSelectedTitle(
        current: String?,
        selected: String?,
        onUnselected: () -> Unit,
        onSelected: () -> Unit,
    ) = mapper.toggleValue(current, selected, onUnselected, onSelected)

    /**
     * Accepts nullable entries and a nullable receiver, so callers can pass depth fields without
     * checking them.
     */
    private fun List<SearchFilterCategory>?.removeCategories(vararg filters: SearchFilterCategory?) =
        with(mapper) { this@removeCategories.updateCategoryFilters(*filters) }

    /**
     * Walks down from the top-level list, taking the first selected entry of each depth's
     * children; the walk stops at the first depth that has none. A depth with nothing found keeps
     * its earlier code, and only its object is set to null.
     */
    private fun resolveCategories() {
        // firstOf returns SelectableFilter?, so each result is cast back to SearchFilterCategory.
        headerCategory = (this.categories?.firstOf() as SearchFilterCategory?)?.also {
            headerCategoryCode = it.headerCategoryCode
        }

        largeCategory = (headerCategory?.childList?.firstOf() as SearchFilterCategory?)?.also {
            largeCategoryCode = it.largeCategoryCode
        }

        mediumCategory = (largeCategory?.childList?.firstOf() as SearchFilterCategory?)?.also {
            mediumCategoryCode = it.mediumCategoryCode
        }

        smallCategory = (mediumCategory?.childList?.firstOf() as SearchFilterCategory?)?.also {
            smallCategoryCode = it.smallCategoryCode
        }

        // Same deepest-wins rule as in selectCategory.
        selectedCategory = smallCategory ?: mediumCategory ?: largeCategory ?: headerCategory
    }

    /**
     * Returns the mapper's findFirstSelected result for this list.
     */
    private fun List<SelectableFilter>.firstOf(): SelectableFilter? =
        with(mapper) { this@firstOf.findFirstSelected() }

    /**
     * Rebuilds both published lists from the current fields. It sets LiveData.value, which must be
     * called on the main thread.
     */
    fun updateFilterLists() {
        val stateList: MutableList<Any?> = ArrayList()
        // Header order is tab state, then chips, then the brand category row, which appears only
        // on the BRAND tab.
        stateList.add(sortOrder)
        stateList.add(selectedItems)

        if (filterType == FilterType.BRAND) {
            stateList.add(brandCategories)
        }

        // 필터 탭별 선택 정보
        val itemList = ArrayList<Any?>()
        when (filterType) {
            FilterType.CATEGORY -> {
                // Each tab except BRAND starts with a spacer item of its own height in dp,
                // converted to pixels.
                val items = listOf<ArkItem<*>>(EmptyViewItem(16.dpToPx())) +
                    categories.filterByCategoryCodes(
                        headerCategoryCode, largeCategoryCode, mediumCategoryCode,
                    )
                itemList.addAll(items)
            }

            FilterType.BRAND -> {
                // Brands are filtered by the currently chosen brand category; no spacer is added.
                itemList.addAll(brands.filterByBrandCategory(brandCategory))
            }

            FilterType.COLOR -> {
                val items = listOf<ArkItem<*>>(EmptyViewItem(14.dpToPx())) +
                    (colors ?: emptyList())
                itemList.addAll(items)
            }

            FilterType.PRICE_RANGE -> {
                // The whole SearchFilterPrice is a single item; with no price, the tab is empty
                // and has no spacer.
                price?.let {
                    itemList.add(EmptyViewItem(24.dpToPx()))
                    itemList.add(it)
                }
            }

            FilterType.PRODUCT_TYPE -> {
                // 라디오 버튼 헤더 공백 처리
                val items = listOf<ArkItem<*>>(EmptyViewItem(21.dpToPx())) +
                    (productTypes ?: emptyList())
                itemList.addAll(items)
            }

            FilterType.SHIPPING -> {
                // 라디오 버튼 헤더 공백 처리
                val items = listOf<ArkItem<*>>(EmptyViewItem(21.dpToPx())) +
                    (shippingTypes ?: emptyList())
                itemList.addAll(items)
            }

            else -> Unit
        }

        // filterNotNull drops a null sortOrder or selectedItems instead of posting nulls to the
        // view.
        this.filterStates.value = stateList.filterNotNull()
        this.filterItems.value = itemList.filterNotNull()
    }

    // 필터 상단 영역(필터 타입 탭, 선택 항목, 브랜드 카테고리) 목록
    private val filterStates = MutableLiveData<List<Any>>()

    /**
     * 필터 리스트
     */
    fun getFilterStates(): LiveData<List<Any>> = filterStates

    // 선택된 필터 타입의 항목 목록
    private val filterItems = MutableLiveData<List<Any>>()

    /**
     * view와 연결할 최종 필터 리스트
     */
    fun getFilterItems(): LiveData<List<Any>> = filterItems
}

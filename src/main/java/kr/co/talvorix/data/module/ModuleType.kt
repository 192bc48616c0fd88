/*
 * Turns module type strings into enum constants, and each constant into the Java class that holds
 * that module's data. A string first goes through findByType, which picks the constant whose type
 * equals it. The result then goes through the when in classFor, which returns the class for that
 * constant. Nothing is cached or changed along the way, so the lookups can be called in any order
 * and as often as needed. Adding a module takes two edits: a constant with its type string, and a
 * branch in classFor. The compiler refuses to build if the branch is missing.
 */
package kr.co.talvorix.data.module

import app.diff.AppMainInfo
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import moduleitem.TitleModuleItem
import app.module.data.BandBannerPageData
import app.module.data.BenefitModuleData
import app.module.data.BigItemData
import app.module.data.BottomButtonModuleData
import app.module.data.BottomButtonModuleV2Data
import app.module.data.CategoryItemPageModuleV2Data
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryNavigatorV2Data
import app.module.data.ConvertedBrandTabModuleData
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.ConvertedTabModuleData
import app.module.data.DrawerMenuModuleData
import app.module.data.ExhibitionT1Data
import app.module.data.ExhibitionT2Data
import app.module.data.ExhibitionT3Data
import app.module.data.GridImageModuleData
import app.module.data.HotDealProductModuleData
import app.module.data.LineBannerModuleData
import app.module.data.MagazinePageData
import app.module.data.MenuModuleData
import app.module.data.MenuModuleV2Data
import app.module.data.MenuModuleV3Data
import app.module.data.RankingBrandData
import app.module.data.RankingCategoryTitleListData
import app.module.data.RankingItemData
import app.module.data.RankingTabTitleListData
import app.module.data.ReviewData
import app.module.data.ReviewDataV2
import app.module.data.SimpleItemData
import app.module.data.SimpleItemGridData
import app.module.data.SimpleItemGridV2Data
import app.module.data.SimpleItemListData
import app.module.data.SimpleItemListModuleV2Data
import app.module.data.SingleImageBannerData
import app.module.data.ThreeByTwoItemListModuleData
import app.module.data.ThreeRowItemListModuleData
import app.module.data.TimeDealData
import app.module.data.TimeDealV2Data
import app.module.data.TimeSaleModuleData
import app.module.data.TimeSaleModuleV2Data
import app.module.data.TitleModuleData
import app.module.data.TitleModuleT2Data
import app.module.data.TitleModuleV4Data
import app.module.data.TitleModuleV5Data
import app.module.data.UpNextModuleData

/**
 * type holds the exact string findByType compares against, and it often differs from the
 * constant's name (TITLE_MODULE_T2 holds "TitleModuleV2"), so match incoming strings against these
 * values, not against constant names. Each value must stay unique, because findByType returns the
 * first constant whose string matches and any later duplicate could never be reached.
 */
enum class ModuleType(
    val type: String,
) {
    /**
     * Declaration order sets the order of values() and therefore the order findByType scans in; it
     * has no effect on classFor, whose branches each match one constant.
     */
    TITLE("Title"),
    VERTICAL_MARGIN("VerticalMargin"),
    /**
     * SMALL_PRODUCT is looked up by "JalriNia" and resolves to JalriNiaData, so its string and
     * class follow that name rather than the constant's.
     */
    SMALL_PRODUCT("JalriNia"),
    MEDIUM_PRODUCT("MediumProduct"),
    BIG_PRODUCT("BigProduct"),
    BIG_BANNER("BigBanner"),
    CATEGORY_DIRECT("CategoryDirect"),
    HOT_DEAL_PRODUCT("HotDealProduct"),
    MARKETING_BANNER("MarketingBanner"),
    LAZY_REQUEST("LazyRequest"),
    EXHIBITION("Exhibition"),
    /**
     * BEST_REVIEW works the same way: "JallaFen" resolves to JallaFenData.
     */
    BEST_REVIEW("JallaFen"),
    MAGAZINE("Magazine"),
    CATEGORY_BEST("CategoryBest"),
    BRAND_PICK("BrandPick"),
    CORNER("Corner"),
    DIVISION_BANNER("DivisionBanner"),
    /**
     * "Banner001" resolves to BandBannerData, while BAND_BANNER_MODULE ("BandBannerModule")
     * resolves to a different class, BandBannerPageData, so the two strings are not
     * interchangeable.
     */
    BANNER_001("Banner001"),
    VERTICAL_HOT_DEAL("VerticalHotDeal"),
    HOT_DEAL_CATEGORY("HotDealCategory"),
    HOT_DEAL_INFO("HotDealInfo"),
    MODULES("Modules"),
    SEARCH_BRAND_BANNER("SearchBrandBanner"),
    SEARCH_RELATED_KEYWORD("SearchRelatedKeyword"),
    SEARCH_CATEGORY_NAVIGATOR("SearchCategoryNavigator"),
    SEARCH_CATEGORY_NAVIGATOR_V2("SearchCategoryNavigatorV2"),
    SEARCH_FILTER("SearchFilter"),
    SEARCH_ITEM_LIST_HEADER("SearchItemListHeader"),
    SEARCH_ITEM_HEADER("SearchItemHeader"),
    SEARCH_RECOMMEND_KEYWORD("SearchRecommendKeyword"),
    SEARCH_NO_RESULT("SearchNoResult"),
    TITLE_MODULE("TitleModule"),
    /**
     * Looked up by "TitleModuleV2", so classFor("TitleModuleV2") returns TitleModuleT2Data;
     * TITLE_MODULE_V3 through V5 do use strings that match their constant names.
     */
    TITLE_MODULE_T2("TitleModuleV2"),
    TITLE_MODULE_V3("TitleModuleV3"),
    TITLE_MODULE_V4("TitleModuleV4"),
    TITLE_MODULE_V5("TitleModuleV5"),
    MENU_MODULE("MenuModule"),
    MENU_MODULE_V2("MenuModuleV2"),
    /**
     * MENU_MODULE_V3 answers to "ShortCutMenuModule", not a V-numbered string; "MenuModuleV3"
     * finds no constant and gives null.
     */
    MENU_MODULE_V3("ShortCutMenuModule"),
    DRAWER_MENU_MODULE("DrawerMenuModule"),

    TIME_DEAL_MODULE("TimeDealModule"),
    SIMPLE_ITEM_LIST_MODULE("SimpleItemListModule"),
    EXHIBITION_MODULE_T1("ExhibitionModuleT1"),
    EXHIBITION_MODULE_T2("ExhibitionModuleT2"),
    REVIEW_MODULE("ReviewModule"),
    SIMPLE_ITEM_MODULE("SimpleItemModule"),
    SIMPLE_ITEM_GRID_MODULE("SimpleItemGridModule"),
    SIMPLE_ITEM_GRID_MODULE_V2("SimpleItemGridModuleV2"),
    CATEGORY_ITEM_PAGE_MODULE("CategoryItemPageModule"),
    MAGAZINE_MODULE("MagazineModule"),
    BAND_BANNER_MODULE("BandBannerModule"),
    SINGLE_IMAGE_BANNER_MODULE("SingleImageBannerModule"),
    TAB_MODULE("TabModule"),
    /**
     * BRAND_TAB_MODULE answers to "DrawerBrandModule" and resolves to ConvertedBrandTabModuleData.
     */
    BRAND_TAB_MODULE("DrawerBrandModule"),
    GRID_IMAGE_MODULE("GridImageModule"),
    BIG_ITEM_MODULE("BigItemModule"),
    RANKING_TAB_MODULE("RankingTabModule"),
    RANKING_CATEGORY_MODULE("RankingCategoryModule"),
    /**
     * The ranking product and brand constants drop the Module suffix from their strings, so
     * "RankingProductModule" finds nothing while "RankingProduct" finds RANKING_PRODUCT_MODULE.
     */
    RANKING_PRODUCT_MODULE("RankingProduct"),
    RANKING_BRAND_MODULE("RankingBrand"),
    SEARCH_ITEM("SearchItem"),
    SEARCH_ITEM_V2("SearchItemV2"),
    BIG_BANNER_V2("BigBannerV2"),
    CATEGORY_NAVIGATOR_V2("CategoryNavigatorV2"),
    CATEGORY_ITEM_PAGE_MODULE_V2("CategoryItemPageModuleV2"),
    TIME_SALE_MODULE("TimeSaleModule"),
    TIME_SALE_MODULE_V2("TimeSaleModuleV2"),
    HOT_DEAL_PRODUCT_MODULE("HotDealProductModule"),
    SIMPLE_ITEM_LIST_MODULE_V2("SimpleItemListModuleV2"),
    CATEGORY_KEY_MODULE("CategoryKeyModule"),
    EXHIBITION_MODULE_T3("ExhibitionModuleT3"),
    REVIEW_MODULE_V2("ReviewModuleV2"),
    BRAND_PICK_MODULE_V2("BrandPickModuleV2"),
    BIG_BANNER_V3("BigBannerV3"),
    TITLE_AND_SIMPLE_ITEM_LIST_MODULE("TitleAndSimpleItemListModule"),
    UP_NEXT_MODULE("UpNextModule"),
    BIG_BANNER_V4("BigBannerV4"),
    BIG_BANNER_V5("BigBannerV5"),
    BOTTOM_BUTTON_MODULE("BottomButtonModule"),
    BOTTOM_BUTTON_MODULE_V2("BottomButtonModuleV2"),
    THREE_BY_TWO_ITEM_LIST_MODULE("ThreeByTwoItemListModule"),
    THREE_ROW_ITEM_LIST_MODULE("ThreeRowItemListModule"),
    BENEFIT_MODULE("BenefitModule"),
    MAIN_NAVIGATION_MODULE("MainNavigation"),
    /**
     * The last two constants use codes rather than descriptive strings: "ProductDeal008" resolves
     * to TimeDealV2Data and "Banner012" resolves to LineBannerModuleData.
     */
    TIME_DEAL_MODULE_V2("ProductDeal008"),
    LINE_BANNER_MODULE("Banner012")
    /**
     * The semicolon ends the constant list; Kotlin requires it before the companion object because
     * the enum has further members.
     */
    ;

    companion object {
        /**
         * Scans values() in a straight line and compares with ==, so the match is exact and
         * case-sensitive: "Corner" finds CORNER, but "corner" or " Corner" finds nothing and
         * returns null. values() builds a fresh array on every call, so each lookup costs one
         * array copy plus up to one comparison per constant.
         */
        private fun findByType(type: String) = values().find { it.type == type }

        /** Returns the data class for a module type string, or null for an unknown type. */
        fun classFor(type: String): Class<*>? {
            // An unknown, empty or differently cased string stops here with null, before the when
            // runs, so callers must handle null rather than expect an exception.
            val moduleType = findByType(type) ?: return null
            // The when is an expression covering every constant with no else branch, so Kotlin
            // rejects the build if a new constant has no branch. Branch order does not matter.
            // Trace: "TitleModuleV2" → TITLE_MODULE_T2 → TitleModuleT2Data::class.java.
            return when (moduleType) {
                TITLE -> TitleData::class.java
                VERTICAL_MARGIN -> VerticalMarginData::class.java
                SMALL_PRODUCT -> JalriNiaData::class.java
                MEDIUM_PRODUCT -> MediumProductData::class.java
                BIG_PRODUCT -> BigProductData::class.java
                BIG_BANNER -> BigBannerData::class.java
                CATEGORY_DIRECT -> CategoryDirectData::class.java
                HOT_DEAL_PRODUCT -> HotDealProductData::class.java
                MARKETING_BANNER -> MarketingBannerData::class.java
                LAZY_REQUEST -> LazyRequestData::class.java
                EXHIBITION -> ExhibitionData::class.java
                BEST_REVIEW -> JallaFenData::class.java
                MAGAZINE -> MagazineData::class.java
                CATEGORY_BEST -> CategoryBestData::class.java
                BRAND_PICK -> BrandPickData::class.java
                CORNER -> CornerData::class.java
                DIVISION_BANNER -> DivisionBannerData::class.java
                BANNER_001 -> BandBannerData::class.java
                // VERTICAL_HOT_DEAL ("VerticalHotDeal") resolves to HotDealBigProductData, a class
                // not named after its constant.
                VERTICAL_HOT_DEAL -> HotDealBigProductData::class.java
                HOT_DEAL_CATEGORY -> HotDealCategoryData::class.java
                HOT_DEAL_INFO -> HotDealInfoData::class.java
                MODULES -> ModulesData::class.java
                // Most search constants map to classes with an SRP or Srp prefix;
                // SEARCH_CATEGORY_NAVIGATOR_V2 instead maps to SearchCategoryNavigatorV2Model,
                // declared in this same package.
                SEARCH_BRAND_BANNER -> SrpBrandBannerModel::class.java
                SEARCH_RELATED_KEYWORD -> SrpRelatedKeywordListModel::class.java
                SEARCH_CATEGORY_NAVIGATOR -> SRPCategoryNavigatorModel::class.java
                SEARCH_CATEGORY_NAVIGATOR_V2-> SearchCategoryNavigatorV2Model::class.java
                SEARCH_FILTER -> SRPSelectedFilterListModel::class.java
                SEARCH_ITEM_LIST_HEADER -> SRPItemListHeaderModel::class.java
                SEARCH_ITEM_HEADER -> SRPItemHeaderModel::class.java
                SEARCH_RECOMMEND_KEYWORD -> SRPRecommendKeywordListModel::class.java
                SEARCH_NO_RESULT -> SRPNoResultModel::class.java
                TITLE_MODULE -> TitleModuleData::class.java
                TITLE_MODULE_T2 -> TitleModuleT2Data::class.java
                // TITLE_MODULE_V3 resolves to TitleModuleItem from the moduleitem package, not to
                // a class named after the constant.
                TITLE_MODULE_V3 -> TitleModuleItem::class.java
                TITLE_MODULE_V4 -> TitleModuleV4Data::class.java
                TITLE_MODULE_V5 -> TitleModuleV5Data::class.java
                MENU_MODULE -> MenuModuleData::class.java
                MENU_MODULE_V2 -> MenuModuleV2Data::class.java
                DRAWER_MENU_MODULE -> DrawerMenuModuleData::class.java
                TIME_DEAL_MODULE -> TimeDealData::class.java
                SIMPLE_ITEM_LIST_MODULE -> SimpleItemListData::class.java
                EXHIBITION_MODULE_T1 -> ExhibitionT1Data::class.java
                REVIEW_MODULE -> ReviewData::class.java
                SIMPLE_ITEM_MODULE -> SimpleItemData::class.java
                SIMPLE_ITEM_GRID_MODULE -> SimpleItemGridData::class.java
                SIMPLE_ITEM_GRID_MODULE_V2 -> SimpleItemGridV2Data::class.java
                // CATEGORY_ITEM_PAGE_MODULE here, and TAB_MODULE and BRAND_TAB_MODULE below,
                // resolve to Converted-prefixed classes rather than to a Data class named after
                // the constant.
                CATEGORY_ITEM_PAGE_MODULE -> ConvertedCategoryItemPageData::class.java
                MAGAZINE_MODULE -> MagazinePageData::class.java
                BAND_BANNER_MODULE -> BandBannerPageData::class.java
                SINGLE_IMAGE_BANNER_MODULE -> SingleImageBannerData::class.java
                TAB_MODULE -> ConvertedTabModuleData::class.java
                BRAND_TAB_MODULE -> ConvertedBrandTabModuleData::class.java
                EXHIBITION_MODULE_T2 -> ExhibitionT2Data::class.java
                GRID_IMAGE_MODULE -> GridImageModuleData::class.java
                BIG_ITEM_MODULE -> BigItemData::class.java
                RANKING_TAB_MODULE -> RankingTabTitleListData::class.java
                RANKING_CATEGORY_MODULE -> RankingCategoryTitleListData::class.java
                RANKING_PRODUCT_MODULE -> RankingItemData::class.java
                RANKING_BRAND_MODULE -> RankingBrandData::class.java
                SEARCH_ITEM -> SearchItem::class.java
                SEARCH_ITEM_V2 -> SearchItemV2::class.java
                BIG_BANNER_V2 -> BigBannerV2Data::class.java
                CATEGORY_NAVIGATOR_V2 -> CategoryNavigatorV2Data::class.java
                CATEGORY_ITEM_PAGE_MODULE_V2 -> CategoryItemPageModuleV2Data::class.java
                TIME_SALE_MODULE -> TimeSaleModuleData::class.java
                // MENU_MODULE_V3 is matched here, out of its declaration position, which is
                // harmless because each branch matches exactly one constant.
                MENU_MODULE_V3 -> MenuModuleV3Data::class.java
                TIME_SALE_MODULE_V2 -> TimeSaleModuleV2Data::class.java
                HOT_DEAL_PRODUCT_MODULE -> HotDealProductModuleData::class.java
                SIMPLE_ITEM_LIST_MODULE_V2 -> SimpleItemListModuleV2Data::class.java
                CATEGORY_KEY_MODULE -> CategoryKeyModuleData::class.java
                EXHIBITION_MODULE_T3 -> ExhibitionT3Data::class.java
                REVIEW_MODULE_V2 -> ReviewDataV2::class.java
                BRAND_PICK_MODULE_V2 -> BrandPickV2Data::class.java
                BIG_BANNER_V3 -> BigBannerV3Data::class.java
                TITLE_AND_SIMPLE_ITEM_LIST_MODULE -> TitleAndSimpleItemListModuleData::class.java
                UP_NEXT_MODULE -> UpNextModuleData::class.java
                BIG_BANNER_V4 -> BigBannerV4Data::class.java
                BIG_BANNER_V5 -> BigBannerV5Data::class.java
                BOTTOM_BUTTON_MODULE -> BottomButtonModuleData::class.java
                BOTTOM_BUTTON_MODULE_V2 -> BottomButtonModuleV2Data::class.java
                THREE_BY_TWO_ITEM_LIST_MODULE -> ThreeByTwoItemListModuleData::class.java
                THREE_ROW_ITEM_LIST_MODULE -> ThreeRowItemListModuleData::class.java
                BENEFIT_MODULE -> BenefitModuleData::class.java
                // "MainNavigation" resolves to AppMainInfo from the app.diff package, the only
                // target here not named as module data.
                MAIN_NAVIGATION_MODULE -> AppMainInfo::class.java
                TIME_DEAL_MODULE_V2 -> TimeDealV2Data::class.java
                LINE_BANNER_MODULE -> LineBannerModuleData::class.java
            }
        }
    }
}

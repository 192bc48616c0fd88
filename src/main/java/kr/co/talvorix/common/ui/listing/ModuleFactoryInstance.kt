/*
 * Holds one composable content lambda per module data type in a single lazily built instance. Each
 * field is either a lambda value stored as is, a value returned by a factory function, or a braced
 * lambda that forwards its argument to another lambda or a render call. The constructor is
 * private, so instance is the only way to obtain the set. Properties initialise in declaration
 * order when instance is first read, so every factory function here runs exactly once.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import app.module.data.BandBannerPageData
import app.module.data.BenefitModuleData
import app.module.data.BottomButtonModuleData
import app.module.data.BottomButtonModuleV2Data
import app.module.data.CategoryItemPageModuleV2Data
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryNavigatorV2Data
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.ConvertedTabModuleData
import app.module.data.DrawerMenuModuleData
import app.module.data.ExhibitionT3Data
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
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import moduleitem.TitleModuleItem

/**
 * The per-type content lambdas that createModuleList maps, one per module data type, each handing
 * its data to the wrapper composable of that type.
 */
class ModuleFactoryComposables private constructor() {
    /**
     * titleModuleLambda() runs once while the instance is built, and the lambda it returns is
     * stored for every later draw.
     */
    val titleModuleDataContent: @Composable (TitleModuleData) -> Unit = titleModuleLambda()
    /**
     * The bare form stores the value of TitleModuleLambda2 as it is when the instance is built,
     * with no extra wrapper.
     */
    val titleModuleT2DataContent: @Composable (TitleModuleT2Data) -> Unit = TitleModuleLambda2
    val titleModuleItemContent: @Composable (TitleModuleItem) -> Unit = TitleModuleLambda3
    /**
     * The braced form makes a new lambda. It reads ModuleFactoryLambda4 each time it runs and
     * passes the module data straight through.
     */
    val titleModuleV4DataContent: @Composable (TitleModuleV4Data) -> Unit = { ModuleFactoryLambda4.invoke(it) }
    /**
     * Forwards the data to TitleSlot.render. Like the other braced render fields, it adds no logic
     * of its own.
     */
    val titleModuleV5DataContent: @Composable (TitleModuleV5Data) -> Unit = { TitleSlot.render(it) }
    val bigBannerDataContent: @Composable (BigBannerData) -> Unit = { ModuleFactoryLambda6.invoke(it) }
    val bigBannerV2DataContent: @Composable (BigBannerV2Data) -> Unit = { ModuleFactoryLambda7.invoke(it) }
    /**
     * Stored as is, like the other bare lambda names in this class.
     */
    val bigBannerV3DataContent: @Composable (BigBannerV3Data) -> Unit = BannerV3ModuleLambda
    val bigBannerV4DataContent: @Composable (BigBannerV4Data) -> Unit = BannerV4ModuleLambda
    /**
     * A factory call, evaluated in declaration order after the banner fields above it.
     */
    val bigBannerV5DataContent: @Composable (BigBannerV5Data) -> Unit = bigBannerV5Lambda()
    val bandBannerPageDataContent: @Composable (BandBannerPageData) -> Unit = bandBannerLambda()
    val benefitModuleDataContent: @Composable (BenefitModuleData) -> Unit = { ModuleFactoryLambda12.invoke(it) }
    val singleImageBannerDataContent: @Composable (SingleImageBannerData) -> Unit = { ModuleFactoryLambda13.invoke(it) }
    val lineBannerModuleDataContent: @Composable (LineBannerModuleData) -> Unit = { ModuleFactoryLambda14.invoke(it) }
    val menuModuleDataContent: @Composable (MenuModuleData) -> Unit = { ModuleFactoryLambda15.invoke(it) }
    val menuModuleData2Content: @Composable (MenuModuleV2Data) -> Unit = { ModuleFactoryLambda16.invoke(it) }
    val menuModuleV3DataContent: @Composable (MenuModuleV3Data) -> Unit = MenuModuleLambda17
    val drawerMenuModuleDataContent: @Composable (DrawerMenuModuleData) -> Unit = MenuModuleLambda18
    val rankingBrandDataContent: @Composable (RankingBrandData) -> Unit = RankingModuleLambda19
    val rankingCategoryTitleListDataContent: @Composable (RankingCategoryTitleListData) -> Unit = RankingModuleLambda20
    val rankingItemDataContent: @Composable (RankingItemData) -> Unit = RankingModuleLambda21
    val rankingTabTitleListDataContent: @Composable (RankingTabTitleListData) -> Unit = RankingModuleLambda22
    /**
     * Hands the tab data to RankingTabSlot.render. Its neighbours from 929 to 932 store their
     * lambdas directly instead.
     */
    val convertedTabModuleDataContent: @Composable (ConvertedTabModuleData) -> Unit = { RankingTabSlot.render(it) }
    val simpleItemDataContent: @Composable (SimpleItemData) -> Unit = { SimpleItemListSlot.render(it) }
    val simpleItemListDataContent: @Composable (SimpleItemListData) -> Unit = { SimpleItemListFrameSlot.render(it) }
    val simpleItemListModuleV2DataContent: @Composable (SimpleItemListModuleV2Data) -> Unit = { SimpleItemListGridSlot.render(it) }
    /**
     * This type comes from kr.co.talvorix.data.module, not app.module.data, and is written out in
     * full because it is not imported.
     */
    val titleAndSimpleItemListModuleDataContent: @Composable (kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData) -> Unit = { ProductSlot.render(it) }
    val simpleItemGridDataContent: @Composable (SimpleItemGridData) -> Unit = { SimpleItemListCarouselSlot.render(it) }
    val simpleItemGridV2DataContent: @Composable (SimpleItemGridV2Data) -> Unit = { ProductListSlot.render(it) }
    val convertedCategoryItemPageDataContent: @Composable (ConvertedCategoryItemPageData) -> Unit = ProductModuleLambda
    val hotDealProductModuleDataContent: @Composable (HotDealProductModuleData) -> Unit = ProductBannerLambda
    val threeByTwoItemListDataContent: @Composable (ThreeByTwoItemListModuleData) -> Unit = ProductThirdLambda
    /**
     * The three factory calls from here to 945 each run once, when the instance is created.
     */
    val threeRowItemListDataContent: @Composable (ThreeRowItemListModuleData) -> Unit = threeRowItemListLambda()
    val timeDealDataContent: @Composable (TimeDealData) -> Unit = timeDealLambda()
    val timeDealV2DataContent: @Composable (TimeDealV2Data) -> Unit = timeDealV2Lambda()
    val timeSaleModuleDataContent: @Composable (TimeSaleModuleData) -> Unit = { ModuleFactoryLambda36.invoke(it) }
    val timeSaleModuleV2DataContent: @Composable (TimeSaleModuleV2Data) -> Unit = { ModuleFactoryLambda37.invoke(it) }
    val upNextModuleDataContent: @Composable (UpNextModuleData) -> Unit = { ModuleFactoryLambda38.invoke(it) }
    /**
     * Renders a SearchItem through ModuleFactoryLambda39 with the data passed unchanged.
     */
    val searchItemContent: @Composable (SearchItem) -> Unit = { ModuleFactoryLambda39.invoke(it) }
    val srpBrandBannerModelContent: @Composable (SrpBrandBannerModel) -> Unit = SearchModuleLambda40
    val srpCategoryNavigatorModelContent: @Composable (SRPCategoryNavigatorModel) -> Unit = SearchModuleLambda41
    val searchCategoryNavigatorV2ModelContent: @Composable (SearchCategoryNavigatorV2Model) -> Unit = SearchModuleLambda42
    val srpSelectedFilterListModelContent: @Composable (SRPSelectedFilterListModel) -> Unit = SearchModuleLambda43
    val srpItemHeaderModelContent: @Composable (SRPItemHeaderModel) -> Unit = SearchModuleLambda44
    val srpItemListHeaderModelContent: @Composable (SRPItemListHeaderModel) -> Unit = SearchModuleLambda45
    val srpNoResultModelContent: @Composable (SRPNoResultModel) -> Unit = { SearchModuleSlot.render(it) }
    val srpRecommendItemListModelContent: @Composable (SRPRecommendItemListModel) -> Unit = { SearchFilterSlot.render(it) }
    val srpRecommendKeywordListModelContent: @Composable (SRPRecommendKeywordListModel) -> Unit = { SearchBarSlot.render(it) }
    val srpRelatedKeywordListModelContent: @Composable (SrpRelatedKeywordListModel) -> Unit = { SearchResultSlot.render(it) }
    /**
     * Internal, so only code in the same module can read this content lambda. Every other field is
     * public.
     */
    internal val brandPickV2DataContent: @Composable (BrandPickV2Data) -> Unit = { BrandPickSlot.render(it) }
    val magazinePageDataContent: @Composable (MagazinePageData) -> Unit = { ContentSlot.render(it) }
    val exhibitionT3DataContent: @Composable (ExhibitionT3Data) -> Unit = { ExhibitionSlot.render(it) }
    /**
     * Stored as is. Which review layout draws depends entirely on ReviewModuleLambda.
     */
    val reviewDataV2Content: @Composable (ReviewDataV2) -> Unit = ReviewModuleLambda
    val categoryItemPageModuleV2DataContent: @Composable (CategoryItemPageModuleV2Data) -> Unit = CppModuleLambda
    val categoryNavigatorDataContent: @Composable (CategoryNavigatorV2Data) -> Unit = CppBannerLambda
    /**
     * Stored as is. The vertical margin module draws whatever EtcModuleLambda draws for the given
     * data.
     */
    val verticalMarginDataContent: @Composable (VerticalMarginData) -> Unit = EtcModuleLambda
    /**
     * The error and footer fields call their factories during construction, like the other
     * factory-built fields.
     */
    val errorModuleDataContent: @Composable (ErrorModuleData) -> Unit = errorModuleLambda()
    val footerModuleContent: @Composable (FooterModule) -> Unit = footerModuleLambda()
    val categoryKeyModuleDataContent: @Composable (CategoryKeyModuleData) -> Unit = { ModuleFactoryLambda59.invoke(it) }
    val bottomButtonModuleDataContent: @Composable (BottomButtonModuleData) -> Unit = { ModuleFactoryLambda60.invoke(it) }
    /**
     * The last field. Anything that reads instance waits until all the fields above have been
     * initialised.
     */
    val bottomButtonModuleV2DataContent: @Composable (BottomButtonModuleV2Data) -> Unit = { ModuleFactoryLambda61.invoke(it) }

    /**
     * Kotlin's default lazy mode synchronises the first read, so concurrent first reads still
     * build a single instance.
     */
    companion object {
        /** The one shared set: every list built by createModuleList draws with these lambdas. */
        val instance: ModuleFactoryComposables by lazy { ModuleFactoryComposables() }
    }
}

/*
 * Builds the table that tells a Compose list which composable draws each kind of module data.
 * createModuleList makes a new ComposeModuleFactory and takes the shared
 * ModuleFactoryComposables.instance. It then calls map once per data class, passing the matching
 * content property from that instance, and hands the filled factory back. The data class named as
 * map's type argument is what gets paired with each content. Titles, banners, menus, rankings,
 * item lists, deals, search-result pieces, margins, error, footer and bottom buttons are all
 * registered in this one function.
 */
package kr.co.talvorix.common.ui.listing

import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.list.compose.ComposeModuleFactory
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import app.module.data.SingleImageBannerData
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.data.module.v2.BigBannerV5Data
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
import moduleitem.TitleModuleItem

/**
 * Returns a fresh factory on every call, so two calls give two separate factories with the same
 * registrations, while the composable contents all come from the one shared instance.
 */
fun createModuleList(): ComposeModuleFactory {
    val factory = ComposeModuleFactory()
    // let binds the singleton once as composables, so every map call below reads its content from
    // that same object.
    ModuleFactoryComposables.instance.let { composables ->
        factory.map<TitleModuleData>(composables.titleModuleDataContent) // 타이틀
        factory.map<TitleModuleT2Data>(composables.titleModuleT2DataContent)
        // TitleModuleItem comes from the moduleitem package rather than the data packages, yet it
        // is registered with the title data classes.
        factory.map<TitleModuleItem>(composables.titleModuleItemContent)
        factory.map<TitleModuleV4Data>(composables.titleModuleV4DataContent)
        factory.map<TitleModuleV5Data>(composables.titleModuleV5DataContent)
        // The five big banner versions are separate classes, so each version needs its own line.
        // Adding another version means adding both a content property on the composables object
        // and a map line here.
        factory.map<BigBannerData>(composables.bigBannerDataContent) // 대형 배너
        factory.map<BigBannerV2Data>(composables.bigBannerV2DataContent) // 대형 배너 2
        factory.map<BigBannerV3Data>(composables.bigBannerV3DataContent) // 배너 V3
        factory.map<BigBannerV4Data>(composables.bigBannerV4DataContent) // 배너 V4
        factory.map<BigBannerV5Data>(composables.bigBannerV5DataContent) // 배너 V5
        factory.map<BandBannerPageData>(composables.bandBannerPageDataContent) // 밴드 배너
        factory.map<BenefitModuleData>(composables.benefitModuleDataContent) // 혜택 모음 배너
        factory.map<SingleImageBannerData>(composables.singleImageBannerDataContent) // 배너
        factory.map<LineBannerModuleData>(composables.lineBannerModuleDataContent)
        factory.map<MenuModuleData>(composables.menuModuleDataContent) // 메뉴 영역
        // MenuModuleV2Data is paired with the property named menuModuleData2Content, whose name
        // does not follow the V2 pattern of its neighbours, so search by that exact name when
        // changing the V2 menu content.
        factory.map<MenuModuleV2Data>(composables.menuModuleData2Content)
        factory.map<MenuModuleV3Data>(composables.menuModuleV3DataContent)
        factory.map<DrawerMenuModuleData>(composables.drawerMenuModuleDataContent) // 드로어 메뉴
        factory.map<RankingBrandData>(composables.rankingBrandDataContent) // 랭킹 정보 : 랭킹 브랜드
        factory.map<RankingCategoryTitleListData>(composables.rankingCategoryTitleListDataContent) // 랭킹 정보 : 랭킹 상품 분류
        factory.map<RankingItemData>(composables.rankingItemDataContent) // 랭킹 정보 : 랭킹 상품
        factory.map<RankingTabTitleListData>(composables.rankingTabTitleListDataContent)
        factory.map<ConvertedTabModuleData>(composables.convertedTabModuleDataContent)
        factory.map<SimpleItemData>(composables.simpleItemDataContent)
        factory.map<SimpleItemListData>(composables.simpleItemListDataContent)
        factory.map<SimpleItemListModuleV2Data>(composables.simpleItemListModuleV2DataContent)
        factory.map<TitleAndSimpleItemListModuleData>(composables.titleAndSimpleItemListModuleDataContent)
        factory.map<SimpleItemGridData>(composables.simpleItemGridDataContent)
        factory.map<SimpleItemGridV2Data>(composables.simpleItemGridV2DataContent)
        factory.map<ConvertedCategoryItemPageData>(composables.convertedCategoryItemPageDataContent) // 카테고리 ItemPage 전용
        factory.map<HotDealProductModuleData>(composables.hotDealProductModuleDataContent) // 핫딜 전용
        // This line and the next use properties named threeByTwoItemListDataContent and
        // threeRowItemListDataContent, without the word Module that their data class names carry.
        factory.map<ThreeByTwoItemListModuleData>(composables.threeByTwoItemListDataContent) // 3x2 다품 상품 전용
        factory.map<ThreeRowItemListModuleData>(composables.threeRowItemListDataContent)
        factory.map<TimeDealData>(composables.timeDealDataContent) // 타임딜 모듈
        factory.map<TimeDealV2Data>(composables.timeDealV2DataContent) // 타임딜 모듈V2
        factory.map<TimeSaleModuleData>(composables.timeSaleModuleDataContent) // 타임세일 모듈
        factory.map<TimeSaleModuleV2Data>(composables.timeSaleModuleV2DataContent) // 타임세일 모듈V2
        factory.map<UpNextModuleData>(composables.upNextModuleDataContent) // UpNext 모듈
        // From here through the related keyword line, the types cover search results: the item
        // itself, a brand banner, two category navigator versions, selected filters, two headers,
        // the no-result view, and recommendation and keyword lists.
        factory.map<SearchItem>(composables.searchItemContent)
        factory.map<SrpBrandBannerModel>(composables.srpBrandBannerModelContent) // SRP 브랜드 배너
        factory.map<SRPCategoryNavigatorModel>(composables.srpCategoryNavigatorModelContent)
        factory.map<SearchCategoryNavigatorV2Model>(composables.searchCategoryNavigatorV2ModelContent)
        factory.map<SRPSelectedFilterListModel>(composables.srpSelectedFilterListModelContent) // SRP 필터링 결과
        factory.map<SRPItemHeaderModel>(composables.srpItemHeaderModelContent) // SRP 아이템 헤더
        factory.map<SRPItemListHeaderModel>(composables.srpItemListHeaderModelContent)
        factory.map<SRPNoResultModel>(composables.srpNoResultModelContent) // SRP 결과 없음
        factory.map<SRPRecommendItemListModel>(composables.srpRecommendItemListModelContent) // SRP 추천상품
        factory.map<SRPRecommendKeywordListModel>(composables.srpRecommendKeywordListModelContent) // SRP 추천 키워드
        factory.map<SrpRelatedKeywordListModel>(composables.srpRelatedKeywordListModelContent) // SRP 연관 키워드
        factory.map<BrandPickV2Data>(composables.brandPickV2DataContent) // 브랜드 Pick V2
        factory.map<MagazinePageData>(composables.magazinePageDataContent)
        factory.map<ExhibitionT3Data>(composables.exhibitionT3DataContent)
        factory.map<ReviewDataV2>(composables.reviewDataV2Content)
        factory.map<CategoryItemPageModuleV2Data>(composables.categoryItemPageModuleV2DataContent)
        // CategoryNavigatorV2Data uses categoryNavigatorDataContent, a property name with no V2 in
        // it.
        factory.map<CategoryNavigatorV2Data>(composables.categoryNavigatorDataContent) // 카테고리 네비게이터
        factory.map<VerticalMarginData>(composables.verticalMarginDataContent)
        // ErrorModuleData is the only registered type from the arklibrary arch package rather than
        // the app's data packages, so error modules from that layer are drawn through this same
        // factory.
        factory.map<ErrorModuleData>(composables.errorModuleDataContent) // Error 모듈
        factory.map<FooterModule>(composables.footerModuleContent) // 푸터 모듈
        factory.map<CategoryKeyModuleData>(composables.categoryKeyModuleDataContent)
        factory.map<BottomButtonModuleData>(composables.bottomButtonModuleDataContent)
        factory.map<BottomButtonModuleV2Data>(composables.bottomButtonModuleV2DataContent)
    }
    // The factory is returned only after every map call has run, so callers of this function never
    // get a partly filled table.
    return factory
}

package kr.co.talvorix.common.ui.listing

import android.view.LayoutInflater

import app.ui.banner.BandBannerViewHolder
import bandbannerpage.BandBannerPageViewHolder
import app.ui.holder2.BenefitViewHolder
import bigbannerv2.BigBannerV2ViewHolder
import bigitem.BigItemViewHolder
import bigproduct.BigProductViewHolder
import bottombutton.BottomButtonViewHolder
import cardlist.CardListViewHolder
import categorydirect.CategoryDirectViewHolder
import categoryhome.adapter.CategoryHeaderViewHolder
import categoryhome.adapter.CategoryHomeLandingViewHolder
import categoryhome.adapter.CheckableItemViewHolder
import categoryhome.adapter.SectionViewHolder
import categorynavigator.CategoryNavigatorViewHolder
import corner.CornerViewHolder
import drawermenu.DrawerMenuViewHolder
import app.home.modules.ExhibitionViewHolder
import hotdealinfo.HotDealInfoViewHolder
import imagebanner.SingleImageBannerViewHolder
import imagelink.ImageLinkViewHolder
import app.magazine.MagazineModuleViewHolder
import app.magazine.MagazineViewHolder
import app.banner.MarketingBannerViewHolder
import mediumproduct.MediumProductViewHolder
import moduleholder.BestReviewViewHolder
import moduleholder.DivisionBannerViewHolder
import moduleholder.MediumProductItemViewHolder
import moduleholder.RefreshViewHolder
import moduleholder.VerticalMarginViewHolder
import app.ui.holder.RankingBrandViewHolder
import ranking.RankingItemViewHolder
import ranking.RankingTabTitleViewHolder
import rankingcategory.RankingCategoryItemViewHolder
import rankingcategory.RankingCategoryTitleViewHolder
import reviewv2.ReviewV2ViewHolder
import simpleitem.SimpleItemViewHolder
import app.ui.grid.SimpleItemGridViewHolder
import simpleitemlist.SimpleItemListViewHolder
import jalrinia.JalriNiaViewHolder
import textbanner.TextBannerViewHolder
import threebytwo.ThreeByTwoViewHolder
import app.carousel.ThreeRowViewHolder
import titleitemlist.TitleAndSimpleItemListViewHolder
import titlemodule.TitleViewHolder
import titlev1.TitleV1ViewHolder
import titlev3.TitleV3ViewHolder
import titlev4.TitleV4ViewHolder
import titlev5.TitleV5ViewHolder

import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.GroupItemListener
import kr.co.talvorix.common.ui.listener.ItemListener
import kr.co.talvorix.common.ui.listener.MarkerListener
import kr.co.talvorix.common.ui.listener.UiEventListener

import kr.co.talvorix.data.module.JalriNiaData
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.data.module.RefreshItem
import kr.co.talvorix.data.module.HotDealBigProductData
import kr.co.talvorix.data.module.HotDealCategoryData
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.HotDealInfoData
import kr.co.talvorix.data.module.TitleData
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.data.module.HotDealProductData
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.data.module.SrpRecommendKeywordListModel
import kr.co.talvorix.data.module.MagazineData
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.MarketingBannerData
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.data.module.CategoryDirectData
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.data.module.SrpSelectedFilterListModel
import kr.co.talvorix.data.module.CornerData
import kr.co.talvorix.data.module.DivisionBannerData
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.ExhibitionData
import kr.co.talvorix.data.module.SearchItem2
import kr.co.talvorix.data.module.BandBannerData
import kr.co.talvorix.data.module.BigProductData
import kr.co.talvorix.data.module.JallaFenData
import kr.co.talvorix.data.module.CategoryBestData2
import kr.co.talvorix.data.module.BrandPickData
import kr.co.talvorix.data.module.BrandPickV2Data
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData
import kr.co.talvorix.data.module.v2.BigBannerData
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.data.module.v2.BigBannerV4Data
import kr.co.talvorix.data.module.v2.BigBannerV5Data

import kr.co.talvorix.databinding.CategoryHomeHeaderBinding
import kr.co.talvorix.databinding.CategoryHomeItemBinding
import kr.co.talvorix.databinding.CategoryHomeSectionBinding
import kr.co.talvorix.databinding.CategoryHomeServiceBinding
import kr.co.talvorix.databinding.ModuleBandBannerPageBinding
import kr.co.talvorix.databinding.ModuleBannerListBinding
import kr.co.talvorix.databinding.ModuleBenefitBinding
import kr.co.talvorix.databinding.ModuleJallaFenBinding
import kr.co.talvorix.databinding.ModuleBigBannerBinding
import kr.co.talvorix.databinding.ModuleBigBannerV2Binding
import kr.co.talvorix.databinding.ModuleBigBannerV3Binding
import kr.co.talvorix.databinding.ModuleBigBannerV4Binding
import kr.co.talvorix.databinding.ModuleBigBannerV5Binding
import kr.co.talvorix.databinding.ModuleBigItemBinding
import kr.co.talvorix.databinding.ModuleBottomButtonBinding
import kr.co.talvorix.databinding.ModuleBrandPickBinding
import kr.co.talvorix.databinding.ModuleBrandPickV2Binding
import kr.co.talvorix.databinding.ModuleBrandTabBinding
import kr.co.talvorix.databinding.ModuleCardListBinding
import kr.co.talvorix.databinding.ModuleCategoryBestBinding
import kr.co.talvorix.databinding.ModuleCategoryItemPageBinding
import kr.co.talvorix.databinding.ModuleCategoryItemPageV2Binding
import kr.co.talvorix.databinding.ModuleCategoryKeyBinding
import kr.co.talvorix.databinding.ModuleCategoryNavigatorBinding
import kr.co.talvorix.databinding.ModuleCornerBinding
import kr.co.talvorix.databinding.ModuleDrawerMenuBinding
import kr.co.talvorix.databinding.ModuleErrorBinding
import kr.co.talvorix.databinding.ModuleExhibitionBinding
import kr.co.talvorix.databinding.ModuleExhibitionT1Binding
import kr.co.talvorix.databinding.ModuleExhibitionT2Binding
import kr.co.talvorix.databinding.ModuleExhibitionT3Binding
import kr.co.talvorix.databinding.ModuleFooterBinding
import kr.co.talvorix.databinding.ModuleGridListBinding
import kr.co.talvorix.databinding.ModuleHotDealBigProductBinding
import kr.co.talvorix.databinding.ModuleHotDealInfoBinding
import kr.co.talvorix.databinding.ModuleHotDealProductBinding
import kr.co.talvorix.databinding.ModuleImageLinkBinding
import kr.co.talvorix.databinding.ModuleMediumProductBinding
import kr.co.talvorix.databinding.ModuleProductItemBinding
import kr.co.talvorix.databinding.ModuleRankingCategoryItemBinding
import kr.co.talvorix.databinding.ModuleRankingItemBinding
import kr.co.talvorix.databinding.ModuleRankingTitleListBinding
import kr.co.talvorix.databinding.ModuleRecyclerBinding
import kr.co.talvorix.databinding.ModuleRefreshBinding
import kr.co.talvorix.databinding.ModuleSingleImageBannerBinding
import kr.co.talvorix.databinding.ModuleTabBinding
import kr.co.talvorix.databinding.ModuleTextBannerBinding
import kr.co.talvorix.databinding.ModuleThreeRowBinding
import kr.co.talvorix.databinding.ModuleTimeDealBinding
import kr.co.talvorix.databinding.ModuleTimeSaleBinding
import kr.co.talvorix.databinding.ModuleTimeSaleV2Binding
import kr.co.talvorix.databinding.ModuleTitleBinding
import kr.co.talvorix.databinding.ModuleTitleItemListBinding
import kr.co.talvorix.databinding.ModuleTitleV1Binding
import kr.co.talvorix.databinding.ModuleTitleV2Binding
import kr.co.talvorix.databinding.ModuleTitleV3Binding
import kr.co.talvorix.databinding.ModuleTitleV4Binding
import kr.co.talvorix.databinding.ModuleTitleV5Binding
import kr.co.talvorix.databinding.ModuleVerticalMarginBinding
import kr.co.talvorix.databinding.SrpBrandBannerBinding
import kr.co.talvorix.databinding.SrpItemHeaderBinding
import kr.co.talvorix.databinding.SrpItemListHeaderBinding
import kr.co.talvorix.databinding.SrpNoResultBinding
import kr.co.talvorix.databinding.SrpRecommendItemListBinding
import kr.co.talvorix.databinding.SrpRecommendKeywordListBinding
import kr.co.talvorix.databinding.SrpRelatedKeywordListBinding
import kr.co.talvorix.databinding.SrpSearchItemBinding
import kr.co.talvorix.databinding.SrpSearchItemV2Binding
import kr.co.talvorix.databinding.SrpSelectedFilterListBinding

import kr.co.talvorix.ui.category_home.data.TalvorixServiceData
import kr.co.talvorix.ui.category_home.data.LeafCategory
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroup
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryItemL1

import kr.co.talvorix.ui.module.srp_module.ColoredTextViewHolder
import kr.co.talvorix.ui.module.srp_module.GridSectionViewHolder
import kr.co.talvorix.ui.module.srp_module.ChannelClickViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRelatedKeywordListViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder
import kr.co.talvorix.ui.module.srp_module.SortHeaderViewHolder
import kr.co.talvorix.ui.module.srp_module.TooltipTextViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpKeywordGroupViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRecommendListViewHolder
import kr.co.talvorix.ui.module.srp_module.ProductCardViewHolder
import kr.co.talvorix.ui.module.srp_module.SearchItemV2ViewHolder
import kr.co.talvorix.ui.module.big_banner_module.v1.BigBannerV1ViewHolder
import kr.co.talvorix.ui.module.big_banner_module.v3.BigBannerV3ViewHolder
import kr.co.talvorix.ui.module.big_banner_module.v4.BigBannerV4ViewHolder
import kr.co.talvorix.ui.module.big_banner_module.v5.BigBannerV5ViewHolder
import kr.co.talvorix.ui.module.brand_pick_module.BrandPickV2ViewHolder
import kr.co.talvorix.ui.module.brand_pick_module.BrandPickViewHolder2
import kr.co.talvorix.ui.module.brand_tab_module.BrandTabModule
import kr.co.talvorix.ui.module.category_best_module.CategoryBestSectionHolder
import kr.co.talvorix.ui.module.category_item_page_module.v2.CategoryItemPageViewHolder
import kr.co.talvorix.ui.module.category_item_page_module.v1.CategoryItemPageModuleViewHolder
import kr.co.talvorix.ui.module.category_key_module.CategoryKeyModuleViewHolder
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder
import kr.co.talvorix.ui.module.exhibition_module.type_one.ExhibitionT1ViewHolder
import kr.co.talvorix.ui.module.exhibition_module.type_two.ExhibitionT2ViewHolder
import kr.co.talvorix.ui.module.exhibition_module.t3.ExhibitionModuleT3ViewHolder
import kr.co.talvorix.ui.module.footer_module.FooterViewHolder
import kr.co.talvorix.ui.module.hotdeal_big_product_module.HotdealBigProductViewHolder
import kr.co.talvorix.ui.module.hotdeal_category_module.CategoryListViewHolder
import kr.co.talvorix.ui.module.hotdeal_product_module.ProductListViewHolder
import kr.co.talvorix.ui.module.hotdeal_product_module.ProductTagViewHolder
import kr.co.talvorix.ui.module.menu_module.v1.MenuViewHolder
import kr.co.talvorix.ui.module.menu_module.v2.MenuGridSectionViewHolder
import kr.co.talvorix.ui.module.menu_module.v2.MenuListSectionViewHolder
import kr.co.talvorix.ui.module.review_module.v1.ReviewListViewHolder
import kr.co.talvorix.ui.module.time_deal_module.TimeDealPagerViewHolder
import kr.co.talvorix.ui.module.time_sale_module.v1.TimeSaleViewHolder
import kr.co.talvorix.ui.module.time_sale_module.v2.TimeSaleViewHolder2
import kr.co.talvorix.ui.module.title_module.v2.TitleTextViewHolder
import kr.co.talvorix.ui.module.tab_module.TabModuleViewHolder

import app.module.data.BandBannerPageData
import app.module.data.BenefitModuleData
import app.module.data.BigItemData
import app.module.data.BottomButtonModuleData
import moduledata.CardListData
import app.module.data.CategoryItemPageModuleV2Data
import app.module.data.CategoryKeyModuleData
import app.module.data.CategoryNavigatorData
import app.module.data.ConvertedBrandTabModuleData
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.ConvertedTabModuleData
import app.module.data.DrawerMenuModuleData
import app.module.data.ExhibitionT1Data
import app.module.data.ExhibitionT2Data
import app.module.data.ExhibitionT3Data
import app.module.data.HotDealProductModuleData
import moduledata.ImageLinkData
import app.module.data.MagazinePageData
import app.module.data.MenuModuleData
import app.module.data.MenuModuleData2
import app.module.data.MenuModuleV3Data
import app.module.data.RankingBrandData
import moduledata.RankingCategoryItemData
import app.module.data.RankingCategoryTitleListData
import app.module.data.RankingItemData
import app.module.data.RankingTabTitleListData
import app.module.data.ReviewData
import app.module.data.ReviewDataV2
import app.module.data.SimpleItemData
import app.module.data.SimpleItemGridData
import app.module.data.SimpleItemListData
import app.module.data.SingleImageBannerData
import moduledata.TextBannerData
import app.module.data.ThreeByTwoItemListData
import app.module.data.ThreeRowItemListData
import app.module.data.TimeDealData
import app.module.data.TimeSaleModuleData
import app.module.data.TimeSaleModuleV2Data
import app.module.data.TitleModuleData
import app.module.data.TitleModuleT2Data
import app.module.data.TitleModuleV4Data
import app.module.data.TitleModuleV5Data

import titledata.TitleModuleV3Data

/**
 * Registers a view holder for every listing module type and builds the adapter for them.
 * Modules that carry an item list are only matched while that list is not empty.
 */
fun createListingAdapter(listener: UiEventListener?): PagingAdapter {
    // A fresh factory is built on every call, so each adapter gets its own set of registrations.
    // Every creator lambda below captures the same `listener`, and none of them runs here.
    // Inflation, the listener casts and any size calculation happen each time the factory asks for
    // a new holder.
    val factory = ViewHolderFactory()
    // Each creator inflates with attachToParent set to false. RecyclerView attaches holder views
    // itself and fails if a view already has a parent. The parent is passed only so the root's
    // layout params are resolved against it. This holder takes no listener, so it gets no callback
    // target.
    factory.register(factory.Registration(VerticalMarginViewHolder::class, { it is VerticalMarginData }, { group ->
        VerticalMarginViewHolder(ModuleVerticalMarginBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // Takes only the binding. Whatever this row does is not routed through `listener`.
    factory.register(factory.Registration(RefreshViewHolder::class, { it is RefreshItem }, { group ->
        RefreshViewHolder(ModuleRefreshBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // `as?` yields null when `listener` is null or does not implement ItemListener, so holders
    // built this way must accept a null listener. The same cast recurs in most registrations
    // below.
    factory.register(factory.Registration(TitleViewHolder::class, { it is TitleData }, { group ->
        TitleViewHolder(ModuleTitleBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // The `is` check smart-casts `it`, which makes `items` reachable in the same expression. A
    // BigBannerData with an empty `items` list fails this predicate.
    factory.register(factory.Registration(BigBannerV1ViewHolder::class, { it is BigBannerData && it.items.isNotEmpty() }, { group ->
        BigBannerV1ViewHolder(ModuleBigBannerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // ModuleRecyclerBinding is shared by many registrations below. The layout is the same, so the
    // holder class is the only thing that tells these modules apart.
    factory.register(factory.Registration(CategoryDirectViewHolder::class, { it is CategoryDirectData && it.items.isNotEmpty() }, { group ->
        CategoryDirectViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ProductListViewHolder::class, { it is HotDealProductData && it.items.isNotEmpty() }, { group ->
        ProductListViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(JalriNiaViewHolder::class, { it is JalriNiaData && it.items.isNotEmpty() }, { group ->
        JalriNiaViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(MarketingBannerViewHolder::class, { it is MarketingBannerData && it.items.isNotEmpty() }, { group ->
        MarketingBannerViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ExhibitionViewHolder::class, { it is ExhibitionData && it.items.isNotEmpty() }, { group ->
        ExhibitionViewHolder(ModuleExhibitionBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BandBannerViewHolder::class, { it is BandBannerData && it.items.isNotEmpty() }, { group ->
        BandBannerViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(MagazineModuleViewHolder::class, { it is MagazineData && it.items.isNotEmpty() }, { group ->
        MagazineModuleViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(CategoryBestSectionHolder::class, { it is CategoryBestData2 && it.items.isNotEmpty() }, { group ->
        CategoryBestSectionHolder(ModuleCategoryBestBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // Unlike its neighbours, this check uses `isNullOrEmpty`, so `items` may be null here. Both a
    // null list and an empty list fail the predicate. A plain `isNotEmpty()` would not compile or
    // would throw if the type is nullable.
    factory.register(factory.Registration(MediumProductViewHolder::class, { it is MediumProductData && !it.items.isNullOrEmpty() }, { group ->
        MediumProductViewHolder(ModuleMediumProductBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BrandPickViewHolder2::class, { it is BrandPickData && it.items.isNotEmpty() }, { group ->
        BrandPickViewHolder2(ModuleBrandPickBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // CornerData matches with no check on its contents, so an instance with no entries still gets
    // this holder.
    factory.register(factory.Registration(CornerViewHolder::class, { it is CornerData }, { group ->
        CornerViewHolder(ModuleCornerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(DivisionBannerViewHolder::class, { it is DivisionBannerData && it.items.isNotEmpty() }, { group ->
        DivisionBannerViewHolder(ModuleBannerListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // This reuses ModuleBannerListBinding, the same layout as DivisionBannerViewHolder above.
    // There is no empty check, so any BigProductData matches whatever it holds.
    factory.register(factory.Registration(BigProductViewHolder::class, { it is BigProductData }, { group ->
        BigProductViewHolder(ModuleBannerListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // Matches on type alone. Nothing about the content is checked before the holder is created.
    factory.register(factory.Registration(BestReviewViewHolder::class, { it is JallaFenData }, { group ->
        BestReviewViewHolder(ModuleJallaFenBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(HotdealBigProductViewHolder::class, { it is HotDealBigProductData }, { group ->
        HotdealBigProductViewHolder(ModuleHotDealBigProductBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(CategoryListViewHolder::class, { it is HotDealCategoryData && it.items.isNotEmpty() }, { group ->
        CategoryListViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // Matches on type alone, like the big-product row above.
    factory.register(factory.Registration(HotDealInfoViewHolder::class, { it is HotDealInfoData }, { group ->
        HotDealInfoViewHolder(ModuleHotDealInfoBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(MediumProductItemViewHolder::class, { it is MediumProductItem }, { group ->
        MediumProductItemViewHolder(ModuleProductItemBinding.inflate(LayoutInflater.from(group.context), group, false), 2,
            listener as? ItemListener)
    }))
    // The width is computed inside the creator, so it uses the screen width at the moment each
    // holder is made, not when the adapter was built. A holder keeps that width for its whole
    // life. It is half of the screen width left after 40dp, with the dp value rounded up to whole
    // pixels and the halving done as integer division. Example: a 1080px screen at density 3 gives
    // 40dp = 120px, and (1080 - 120) / 2 = 480px per item. A 1081px screen gives 961 / 2, which is
    // still 480, because the odd pixel is dropped.
    factory.register(factory.Registration(RankingItemViewHolder::class, { it is RankingItemData }, { group ->
        RankingItemViewHolder(ModuleRankingItemBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener,
            // half of the screen width after 40dp of horizontal spacing
            RankingItemViewHolder.WidthMode.Fixed((getScreenWidth() - 40.dpToPxCeil()) / 2))
    }))
    // The category-home holders cast the listener to GroupItemListener instead of ItemListener. A
    // listener that implements only ItemListener therefore reaches these holders as null.
    factory.register(factory.Registration(SectionViewHolder::class, { it is LeftMenuCategoryGroup && it.items.isNotEmpty() }, { group ->
        SectionViewHolder(CategoryHomeSectionBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? GroupItemListener)
    }))
    factory.register(factory.Registration(CategoryHeaderViewHolder::class, { it is LeafCategory }, { group ->
        CategoryHeaderViewHolder(CategoryHomeHeaderBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? GroupItemListener)
    }))
    // The two casts are independent, so this holder can receive either listener, both, or neither.
    // It depends on which interfaces the single `listener` object implements.
    factory.register(factory.Registration(CheckableItemViewHolder::class, { it is LeftMenuCategoryItemL1 }, { group ->
        CheckableItemViewHolder(CategoryHomeItemBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? GroupItemListener, listener as? MarkerListener)
    }))
    // Only MarkerListener is passed. The empty-list check applies here too, so a TalvorixServiceData
    // with no items does not match.
    factory.register(factory.Registration(CategoryHomeLandingViewHolder::class, { it is TalvorixServiceData && it.items.isNotEmpty() }, { group ->
        CategoryHomeLandingViewHolder(CategoryHomeServiceBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? MarkerListener)
    }))
    // The title variants below each match their own data class and inflate their own layout.
    // Changing the data type a screen emits changes which title holder is used.
    factory.register(factory.Registration(TitleV1ViewHolder::class, { it is TitleModuleData }, { group ->
        TitleV1ViewHolder(ModuleTitleV1Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(TitleTextViewHolder::class, { it is TitleModuleT2Data }, { group ->
        TitleTextViewHolder(ModuleTitleV2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(TitleV3ViewHolder::class, { it is TitleModuleV3Data }, { group ->
        TitleV3ViewHolder(ModuleTitleV3Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // This title holder, and the next, receive no listener at all.
    factory.register(factory.Registration(TitleV4ViewHolder::class, { it is TitleModuleV4Data }, { group ->
        TitleV4ViewHolder(ModuleTitleV4Binding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    factory.register(factory.Registration(TitleV5ViewHolder::class, { it is TitleModuleV5Data }, { group ->
        TitleV5ViewHolder(ModuleTitleV5Binding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // MenuModuleData requires a non-empty `items` list. MenuModuleData2 and MenuModuleV3Data
    // further down carry no such check.
    factory.register(factory.Registration(MenuViewHolder::class, { it is MenuModuleData && it.items.isNotEmpty() }, { group ->
        MenuViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SimpleItemListViewHolder::class, { it is SimpleItemListData && it.items.isNotEmpty() }, { group ->
        SimpleItemListViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // The pager holder is created only when TimeDealData has at least one entry.
    factory.register(factory.Registration(TimeDealPagerViewHolder::class, { it is TimeDealData && it.items.isNotEmpty() }, { group ->
        TimeDealPagerViewHolder(ModuleTimeDealBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(RankingBrandViewHolder::class, { it is RankingBrandData && it.items.isNotEmpty() }, { group ->
        RankingBrandViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ExhibitionT1ViewHolder::class, { it is ExhibitionT1Data && it.items.isNotEmpty() }, { group ->
        ExhibitionT1ViewHolder(ModuleExhibitionT1Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ExhibitionT2ViewHolder::class, { it is ExhibitionT2Data && it.items.isNotEmpty() }, { group ->
        ExhibitionT2ViewHolder(ModuleExhibitionT2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ReviewListViewHolder::class, { it is ReviewData && it.items.isNotEmpty() }, { group ->
        ReviewListViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // This registration and the next inflate the same ModuleRankingTitleListBinding. Only this one
    // requires a non-empty `items` list. Any RankingCategoryTitleListData matches the next one
    // regardless of content.
    factory.register(factory.Registration(RankingTabTitleViewHolder::class, { it is RankingTabTitleListData && it.items.isNotEmpty() }, { group ->
        RankingTabTitleViewHolder(ModuleRankingTitleListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(RankingCategoryTitleViewHolder::class, { it is RankingCategoryTitleListData }, { group ->
        RankingCategoryTitleViewHolder(ModuleRankingTitleListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // ConvertedCategoryItemPageData goes to this holder. CategoryItemPageModuleV2Data is matched
    // separately further down, with a different holder and layout.
    factory.register(factory.Registration(CategoryItemPageViewHolder::class, { it is ConvertedCategoryItemPageData && it.items.isNotEmpty() }, { group ->
        CategoryItemPageViewHolder(ModuleCategoryItemPageBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // MagazinePageData and SimpleItemGridData share ModuleGridListBinding. Both require a
    // non-empty `items` list.
    factory.register(factory.Registration(MagazineViewHolder::class, { it is MagazinePageData && it.items.isNotEmpty() }, { group ->
        MagazineViewHolder(ModuleGridListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SimpleItemGridViewHolder::class, { it is SimpleItemGridData && it.items.isNotEmpty() }, { group ->
        SimpleItemGridViewHolder(ModuleGridListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SingleImageBannerViewHolder::class, { it is SingleImageBannerData }, { group ->
        SingleImageBannerViewHolder(ModuleSingleImageBannerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BenefitViewHolder::class, { it is BenefitModuleData }, { group ->
        BenefitViewHolder(ModuleBenefitBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // Pairs with BandBannerViewHolder above, but matches BandBannerPageData on type alone.
    factory.register(factory.Registration(BandBannerPageViewHolder::class, { it is BandBannerPageData }, { group ->
        BandBannerPageViewHolder(ModuleBandBannerPageBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // Tab modules match only the converted data classes. Any other tab data type never satisfies
    // these predicates.
    factory.register(factory.Registration(TabModuleViewHolder::class, { it is ConvertedTabModuleData }, { group ->
        TabModuleViewHolder(ModuleTabBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BrandTabModule::class, { it is ConvertedBrandTabModuleData }, { group ->
        BrandTabModule(ModuleBrandTabBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(FooterViewHolder::class, { it is FooterModule }, { group ->
        FooterViewHolder(ModuleFooterBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // The error holder receives the listener only when it is a RepositoryViewModel. For any other
    // listener type the cast yields null.
    factory.register(factory.Registration(ErrorViewHolder::class, { it is ErrorModuleData }, { group ->
        ErrorViewHolder(ModuleErrorBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? RepositoryViewModel)
    }))
    factory.register(factory.Registration(VerticalMarginViewHolder::class, { it is VerticalMarginData }, { group ->
        VerticalMarginViewHolder(ModuleVerticalMarginBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // From here the search-result registrations follow. Each matches its model class on type
    // alone, with no content check.
    factory.register(factory.Registration(GridSectionViewHolder::class, { it is SRPCategoryNavigatorModel }, { group ->
        GridSectionViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ChannelClickViewHolder::class, { it is SrpBrandBannerModel }, { group ->
        ChannelClickViewHolder(SrpBrandBannerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SrpRelatedKeywordListViewHolder::class, { it is SrpRelatedKeywordListModel }, { group ->
        SrpRelatedKeywordListViewHolder(SrpRelatedKeywordListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SrpFilterListViewHolder::class, { it is SrpSelectedFilterListModel }, { group ->
        SrpFilterListViewHolder(SrpSelectedFilterListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SortHeaderViewHolder::class, { it is SRPItemListHeaderModel }, { group ->
        SortHeaderViewHolder(SrpItemListHeaderBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // The no-result row takes only its binding. No listener is passed.
    factory.register(factory.Registration(TooltipTextViewHolder::class, { it is SRPNoResultModel }, { group ->
        TooltipTextViewHolder(SrpNoResultBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    factory.register(factory.Registration(SrpKeywordGroupViewHolder::class, { it is SrpRecommendKeywordListModel }, { group ->
        SrpKeywordGroupViewHolder(SrpRecommendKeywordListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // SearchItem and SearchItem2 are matched by separate predicates, each to its own holder and
    // layout.
    factory.register(factory.Registration(ProductCardViewHolder::class, { it is SearchItem }, { group ->
        ProductCardViewHolder(SrpSearchItemBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SearchItemV2ViewHolder::class, { it is SearchItem2 }, { group ->
        SearchItemV2ViewHolder(SrpSearchItemV2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SrpRecommendListViewHolder::class, { it is SRPRecommendItemListModel }, { group ->
        SrpRecommendListViewHolder(SrpRecommendItemListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ColoredTextViewHolder::class, { it is SRPItemHeaderModel }, { group ->
        ColoredTextViewHolder(SrpItemHeaderBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(VerticalMarginViewHolder::class, { it is VerticalMarginData }, { group ->
        VerticalMarginViewHolder(ModuleVerticalMarginBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // Unlike BigBannerData above, the BigBannerV2 to V5 data classes are matched on type alone. An
    // instance with no banners still gets a holder.
    factory.register(factory.Registration(BigBannerV2ViewHolder::class, { it is BigBannerV2Data }, { group ->
        BigBannerV2ViewHolder(ModuleBigBannerV2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ThreeRowViewHolder::class, { it is ThreeRowItemListData }, { group ->
        ThreeRowViewHolder(ModuleThreeRowBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(CategoryItemPageModuleViewHolder::class, { it is CategoryItemPageModuleV2Data }, { group ->
        CategoryItemPageModuleViewHolder(ModuleCategoryItemPageV2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(TimeSaleViewHolder::class, { it is TimeSaleModuleData }, { group ->
        TimeSaleViewHolder(ModuleTimeSaleBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(TimeSaleViewHolder2::class, { it is TimeSaleModuleV2Data }, { group ->
        TimeSaleViewHolder2(ModuleTimeSaleV2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // HotDealProductModuleData is a different class from HotDealProductData, which goes to
    // ProductListViewHolder above. The two hot-deal product layouts are chosen by data type.
    factory.register(factory.Registration(ProductTagViewHolder::class, { it is HotDealProductModuleData }, { group ->
        ProductTagViewHolder(ModuleHotDealProductBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(RankingCategoryItemViewHolder::class, { it is RankingCategoryItemData }, { group ->
        RankingCategoryItemViewHolder(ModuleRankingCategoryItemBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(CategoryKeyModuleViewHolder::class, { it is CategoryKeyModuleData }, { group ->
        CategoryKeyModuleViewHolder(ModuleCategoryKeyBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ExhibitionModuleT3ViewHolder::class, { it is ExhibitionT3Data }, { group ->
        ExhibitionModuleT3ViewHolder(ModuleExhibitionT3Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // ReviewDataV2 matches on type alone. ReviewData above requires a non-empty `items` list.
    factory.register(factory.Registration(ReviewV2ViewHolder::class, { it is ReviewDataV2 }, { group ->
        ReviewV2ViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BrandPickV2ViewHolder::class, { it is BrandPickV2Data }, { group ->
        BrandPickV2ViewHolder(ModuleBrandPickV2Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BigBannerV3ViewHolder::class, { it is BigBannerV3Data }, { group ->
        BigBannerV3ViewHolder(ModuleBigBannerV3Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(TitleAndSimpleItemListViewHolder::class, { it is TitleAndSimpleItemListModuleData }, { group ->
        TitleAndSimpleItemListViewHolder(ModuleTitleItemListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(ImageLinkViewHolder::class, { it is ImageLinkData }, { group ->
        ImageLinkViewHolder(ModuleImageLinkBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BigBannerV4ViewHolder::class, { it is BigBannerV4Data }, { group ->
        BigBannerV4ViewHolder(ModuleBigBannerV4Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BigItemViewHolder::class, { it is BigItemData }, { group ->
        BigItemViewHolder(ModuleBigItemBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(CategoryNavigatorViewHolder::class, { it is CategoryNavigatorData }, { group ->
        CategoryNavigatorViewHolder(ModuleCategoryNavigatorBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(DrawerMenuViewHolder::class, { it is DrawerMenuModuleData }, { group ->
        DrawerMenuViewHolder(ModuleDrawerMenuBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // Like most registrations from here on, this one reuses ModuleRecyclerBinding. Only the holder
    // class differs.
    factory.register(factory.Registration(ThreeByTwoViewHolder::class, { it is ThreeByTwoItemListData }, { group ->
        ThreeByTwoViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BigBannerV5ViewHolder::class, { it is BigBannerV5Data }, { group ->
        BigBannerV5ViewHolder(ModuleBigBannerV5Binding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(MenuGridSectionViewHolder::class, { it is MenuModuleData2 }, { group ->
        MenuGridSectionViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(SimpleItemViewHolder::class, { it is SimpleItemData }, { group ->
        SimpleItemViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(CardListViewHolder::class, { it is CardListData }, { group ->
        CardListViewHolder(ModuleCardListBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(BottomButtonViewHolder::class, { it is BottomButtonModuleData }, { group ->
        BottomButtonViewHolder(ModuleBottomButtonBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(TextBannerViewHolder::class, { it is TextBannerData }, { group ->
        TextBannerViewHolder(ModuleTextBannerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    factory.register(factory.Registration(MenuListSectionViewHolder::class, { it is MenuModuleV3Data }, { group ->
        MenuListSectionViewHolder(ModuleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false),
            listener as? ItemListener)
    }))
    // The adapter is handed the fully populated factory. Every registration must be made above
    // this line for it to be part of the returned adapter.
    return PagingAdapter(factory)
}

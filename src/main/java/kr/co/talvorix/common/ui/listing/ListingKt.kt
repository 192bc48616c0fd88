/*
 * Builds the PagingAdapter for listing screens by filling one ViewHolderFactory with a mapper per
 * module data type and then handing that factory to the adapter. Each mapper pairs a holder class
 * with a predicate over a list item and a lambda that inflates a binding into the parent ViewGroup
 * without attaching it, then wraps it in the holder. Most holders get the UiEventListener. A few
 * get it through a safe cast, or get no listener. Every ComposeModuleViewHolder entry inflates
 * R.layout.compose_module_vh through DataBindingUtil and differs only in the content taken from
 * ModuleFactoryComposables.instance. All registration finishes before the adapter is built, and
 * buildListingAdapter only delegates to createListingAdapter.
 */
package kr.co.talvorix.common.ui.listing

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil

import app.banner.MarketingBannerViewHolder
import app.banner4.BannerViewHolder as BigBannerV2ViewHolder
import app.carousel.ThreeRowViewHolder
import app.grid.ThreeByTwoPagerViewHolder as ThreeByTwoViewHolder
import app.home.choice.ChoiceBannerViewHolder as MediumProductViewHolder
import app.home.upnext.UpNextModuleViewHolder
import app.module.data.UpNextModuleData
import kr.co.talvorix.databinding.BannerPagerBinding
import app.home.modules.ExhibitionViewHolder
import app.jallafen.JallaFenSectionViewHolder as BestReviewViewHolder
import app.jalrinia.JalriNiaSectionViewHolder as JalriNiaViewHolder
import app.list.ItemViewHolder as BigItemViewHolder
import app.magazine.MagazineModuleViewHolder
import app.magazine.MagazineViewHolder
import app.ui.banner.BandBannerViewHolder as BandBannerPageViewHolder
import app.ui.deal.ItemViewHolder as TitleViewHolder
import app.ui.grid.SimpleItemGridViewHolder
import app.ui.holder.RankingBrandViewHolder
import app.ui.holder2.BenefitViewHolder
import app.ui.image.ImageViewHolder as SingleImageBannerViewHolder
import app.ui.imagebanner.ImageBannerViewHolder as BandBannerViewHolder
import app.ui.itemlist.HorizontalItemListViewHolder
import app.ui.itemlist.PagedItemListViewHolder
import app.ui.list.TabItemViewHolder as RankingItemViewHolder
import app.ui.product.GridViewHolder as CategoryDirectViewHolder
import app.viewholder.ColorBarHolder as VerticalMarginViewHolder
import app.viewholder.EmptyHolder as RefreshViewHolder
import app.viewholder.GridItemHolder as MediumProductItemViewHolder
import app.viewholder.ImageListHolder as DivisionBannerViewHolder
import app.viewholder.ProductItemHolder as BigProductViewHolder
import categoryhome.adapter.CategoryHeaderViewHolder
import categoryhome.adapter.CategoryHomeLandingViewHolder
import categoryhome.adapter.CheckableItemViewHolder
import categoryhome.adapter.SectionViewHolder
import imagegrid.GridImageModuleViewHolder
import ui.ranking.category.RankingCategoryTextListViewHolder as RankingCategoryTitleViewHolder
import ui.ranking.tab.RankingTabTitleListViewHolder as RankingTabTitleViewHolder
import viewholder.OptionViewHolder as HotDealInfoViewHolder
import z7.ProductViewHolder as CornerViewHolder
import z8.ItemViewHolder as TitleV4ViewHolder

import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeilInt
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.ui.listener.GroupItemListener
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
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.data.module.MagazineData
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.MarketingBannerData
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.data.module.CategoryDirectData
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.CornerData
import kr.co.talvorix.data.module.DivisionBannerData
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.ExhibitionData
import kr.co.talvorix.data.module.SearchItemV2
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

import kr.co.talvorix.databinding.BaseProductDetailBinding
import kr.co.talvorix.databinding.BigBannerBinding
import kr.co.talvorix.databinding.BigBannerBinding3
import kr.co.talvorix.databinding.BigBannerV5Binding
import kr.co.talvorix.databinding.SrpItemListHeaderBinding
import kr.co.talvorix.databinding.CategoryHomeItemBinding
import kr.co.talvorix.databinding.CategoryListBinding
import kr.co.talvorix.databinding.ConstraintTextBinding4
import kr.co.talvorix.databinding.CountItemBinding
import kr.co.talvorix.databinding.DoubleRecyclerBinding
import kr.co.talvorix.databinding.DualListBinding
import kr.co.talvorix.databinding.FlowTagBinding
import kr.co.talvorix.databinding.SearchItemV2Binding
import kr.co.talvorix.databinding.ImageBinding2
import kr.co.talvorix.databinding.ImageListBinding
import kr.co.talvorix.databinding.ImageListBinding2
import kr.co.talvorix.databinding.ImageTextBinding4
import kr.co.talvorix.databinding.ImageUrlItemBinding4
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.databinding.ItemContentBinding
import kr.co.talvorix.databinding.ItemLayoutBinding
import kr.co.talvorix.databinding.ItemSummaryBinding
import kr.co.talvorix.databinding.LabelItemBinding
import kr.co.talvorix.databinding.LayoutBinding
import kr.co.talvorix.databinding.ListContainerBinding
import kr.co.talvorix.databinding.ListContentBinding
import kr.co.talvorix.databinding.ListItemBinding
import kr.co.talvorix.databinding.ListSectionBinding
import kr.co.talvorix.databinding.MainLayoutBinding
import kr.co.talvorix.databinding.MultiPageBinding
import kr.co.talvorix.databinding.NestedListBinding
import kr.co.talvorix.databinding.NestedListBinding2
import kr.co.talvorix.databinding.PagerBinding
import kr.co.talvorix.databinding.PagerBinding3
import kr.co.talvorix.databinding.PagerListBinding3
import kr.co.talvorix.databinding.PagerSectionBinding
import kr.co.talvorix.databinding.PlaceholderBinding
import kr.co.talvorix.databinding.PostHeaderBinding
import kr.co.talvorix.databinding.ProductDetailBase
import kr.co.talvorix.databinding.ProductItemBaseBinding
import kr.co.talvorix.databinding.RecyclerBinding4
import kr.co.talvorix.databinding.RecyclerListBinding2
import kr.co.talvorix.databinding.RecyclerListBinding4
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.RecyclerPagerBinding
import kr.co.talvorix.databinding.RecyclerPagerBinding2
import kr.co.talvorix.databinding.RecyclerSectionBinding
import kr.co.talvorix.databinding.ScrollChipBinding
import kr.co.talvorix.databinding.SectionListBinding
import kr.co.talvorix.databinding.SectionListBinding2
import kr.co.talvorix.databinding.CouponCardBinding
import kr.co.talvorix.databinding.TextImageBinding
import kr.co.talvorix.databinding.TextPairBinding
import kr.co.talvorix.databinding.TitledContainerBinding
import kr.co.talvorix.databinding.ThumbnailRowBinding
import kr.co.talvorix.databinding.TooltipButtonBinding
import kr.co.talvorix.databinding.TripleListBaseBinding
import kr.co.talvorix.databinding.ViewPagerBinding
import kr.co.talvorix.databinding.ViewPagerListBinding2
import kr.co.talvorix.databinding.ViewPagerListBinding3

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
import kr.co.talvorix.ui.module.exhibition_module.t1.ExhibitionT1ViewHolder
import kr.co.talvorix.ui.module.exhibition_module.t2.ExhibitionT2ViewHolder
import kr.co.talvorix.ui.module.exhibition_module.t3.ExhibitionModuleT3ViewHolder
import kr.co.talvorix.ui.module.footer_module.FooterViewHolder
import kr.co.talvorix.ui.module.hotdeal_big_product_module.HotdealBigProductViewHolder
import kr.co.talvorix.ui.module.hotdeal_category_module.CategoryListViewHolder
import kr.co.talvorix.ui.module.hotdeal_product_module.ProductListViewHolder
import kr.co.talvorix.ui.module.hotdeal_product_module.ProductTagViewHolder
import kr.co.talvorix.ui.module.menu_module.v1.MenuSectionViewHolder as MenuViewHolder
import kr.co.talvorix.ui.module.menu_module.v2.MenuGridSectionViewHolder as MenuListSectionViewHolder
import kr.co.talvorix.ui.module.menu_module.v2.MenuSectionViewHolder
import kr.co.talvorix.ui.module.review_module.v1.ReviewListViewHolder
import kr.co.talvorix.ui.module.time_deal_module.TimeDealPagerViewHolder
import kr.co.talvorix.ui.module.time_sale_module.v2.TimeSaleViewHolder2
import kr.co.talvorix.ui.module.title_module.v2.TitleTextViewHolder
import kr.co.talvorix.ui.module.tab_module.TabModuleViewHolder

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
import app.module.data.TimeSaleModuleData
import app.module.data.TimeSaleModuleV2Data
import app.module.data.TitleModuleData
import app.module.data.TitleModuleT2Data
import app.module.data.TitleModuleV4Data
import app.module.data.TitleModuleV5Data

import moduleitem.TitleModuleItem

/**
 * Registers a view holder for every listing module type and builds the adapter for them.
 * Modules that carry an item list are only matched while that list is not empty.
 */
fun createListingAdapter(listener: UiEventListener): PagingAdapter {
    // Each call creates a fresh factory, so two adapters built by this function never share mapper
    // state. ViewHolderMapper is an inner class constructed through this instance, which ties
    // every mapper to the factory it is registered on.
    val factory = ViewHolderFactory()
    // The predicate tests the type only. The holder takes just the binding and no listener, so
    // margin rows cannot raise UI events.
    factory.registerMapper(factory.ViewHolderMapper(VerticalMarginViewHolder::class, { it is VerticalMarginData }, { group ->
        VerticalMarginViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // RefreshItem is matched on type alone, and its holder, like the margin holder, is built
    // without the listener.
    factory.registerMapper(factory.ViewHolderMapper(RefreshViewHolder::class, { it is RefreshItem }, { group ->
        RefreshViewHolder(LayoutBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // `listener` is passed as it is: a UiEventListener is already an ItemListener, so no cast is
    // needed. The same holds in most registrations below.
    factory.registerMapper(factory.ViewHolderMapper(TitleViewHolder::class, { it is TitleData }, { group ->
        TitleViewHolder(TextPairBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The `is` test smart-casts `it`, which is what lets `it.items` compile. Because `&&`
    // short-circuits, `items` is read only for BigBannerData. A BigBannerData holding 0 banners
    // makes the predicate false, so no holder is created for it here.
    factory.registerMapper(factory.ViewHolderMapper(BigBannerV1ViewHolder::class, { it is BigBannerData && it.items.isNotEmpty() }, { group ->
        BigBannerV1ViewHolder(BigBannerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // RecyclerPageBinding2 is shared by many registrations below. The layout is the same, so the
    // holder class is the only thing that tells these modules apart.
    factory.registerMapper(factory.ViewHolderMapper(CategoryDirectViewHolder::class, { it is CategoryDirectData && it.items.isNotEmpty() }, { group ->
        CategoryDirectViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // HotDealProductData is a different type from HotDealProductData's module counterpart,
    // HotDealProductModuleData, which further down goes to ProductTagViewHolder with no empty
    // check.
    factory.registerMapper(factory.ViewHolderMapper(ProductListViewHolder::class, { it is HotDealProductData && it.items.isNotEmpty() }, { group ->
        ProductListViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The predicate requires the JalriNiaData to be non-empty. The holder is built on the shared
    // RecyclerPageBinding2 layout.
    factory.registerMapper(factory.ViewHolderMapper(JalriNiaViewHolder::class, { it is JalriNiaData && it.items.isNotEmpty() }, { group ->
        JalriNiaViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // A MarketingBannerData with an empty `items` list fails this predicate.
    factory.registerMapper(factory.ViewHolderMapper(MarketingBannerViewHolder::class, { it is MarketingBannerData && it.items.isNotEmpty() }, { group ->
        MarketingBannerViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ExhibitionData uses ImageListBinding2. ExhibitionT1Data, ExhibitionT2Data and
    // ExhibitionT3Data are separate types with their own holders and layouts further down.
    factory.registerMapper(factory.ViewHolderMapper(ExhibitionViewHolder::class, { it is ExhibitionData && it.items.isNotEmpty() }, { group ->
        ExhibitionViewHolder(ImageListBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The holder here, BandBannerViewHolder, is the imported alias of ImageBannerViewHolder.
    // BandBannerPageData is handled by a different holder, BandBannerPageViewHolder, further down.
    // This holder and DivisionBannerViewHolder below both inflate ImageUrlItemBinding4.
    factory.registerMapper(factory.ViewHolderMapper(BandBannerViewHolder::class, { it is BandBannerData && it.items.isNotEmpty() }, { group ->
        BandBannerViewHolder(ImageUrlItemBinding4.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // MagazineData with an empty list does not match. MagazinePageData is a separate type that
    // goes to MagazineModuleViewHolder.
    factory.registerMapper(factory.ViewHolderMapper(MagazineViewHolder::class, { it is MagazineData && it.items.isNotEmpty() }, { group ->
        MagazineViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // CategoryBestData2 gets the TripleListBaseBinding layout and needs at least one item to
    // match.
    factory.registerMapper(factory.ViewHolderMapper(CategoryBestSectionHolder::class, { it is CategoryBestData2 && it.items.isNotEmpty() }, { group ->
        CategoryBestSectionHolder(TripleListBaseBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // This is the one predicate that uses `isNullOrEmpty`. It accepts a nullable `items`, and a
    // null list fails it the same way an empty one does.
    factory.registerMapper(factory.ViewHolderMapper(MediumProductViewHolder::class, { it is MediumProductData && !it.items.isNullOrEmpty() }, { group ->
        MediumProductViewHolder(RecyclerPagerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BrandPickData needs a non-empty list. BrandPickV2Data is matched separately further down, by
    // type alone.
    factory.registerMapper(factory.ViewHolderMapper(BrandPickViewHolder2::class, { it is BrandPickData && it.items.isNotEmpty() }, { group ->
        BrandPickViewHolder2(ViewPagerListBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // CornerData is matched on type alone, with no content check.
    factory.registerMapper(factory.ViewHolderMapper(CornerViewHolder::class, { it is CornerData }, { group ->
        CornerViewHolder(PostHeaderBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The DivisionBannerData predicate requires items. The holder reuses the ImageUrlItemBinding4
    // layout that the band banner holder above also inflates.
    factory.registerMapper(factory.ViewHolderMapper(DivisionBannerViewHolder::class, { it is DivisionBannerData && it.items.isNotEmpty() }, { group ->
        DivisionBannerViewHolder(ImageUrlItemBinding4.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // There is no empty check, so any BigProductData matches whatever it holds.
    factory.registerMapper(factory.ViewHolderMapper(BigProductViewHolder::class, { it is BigProductData }, { group ->
        BigProductViewHolder(ImageTextBinding4.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // JallaFenData is matched on type alone, even though its holder sits on the same
    // RecyclerPageBinding2 layout as the list modules that do check for items.
    factory.registerMapper(factory.ViewHolderMapper(BestReviewViewHolder::class, { it is JallaFenData }, { group ->
        BestReviewViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // HotDealBigProductData takes no empty check and inflates ProductItemBaseBinding.
    factory.registerMapper(factory.ViewHolderMapper(HotdealBigProductViewHolder::class, { it is HotDealBigProductData }, { group ->
        HotdealBigProductViewHolder(ProductItemBaseBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // HotDealCategoryData needs a non-empty `items` list to match.
    factory.registerMapper(factory.ViewHolderMapper(CategoryListViewHolder::class, { it is HotDealCategoryData && it.items.isNotEmpty() }, { group ->
        CategoryListViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // HotDealInfoData is matched on type alone and inflates CountItemBinding.
    factory.registerMapper(factory.ViewHolderMapper(HotDealInfoViewHolder::class, { it is HotDealInfoData }, { group ->
        HotDealInfoViewHolder(CountItemBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // MediumProductItem is a single-item type, separate from MediumProductData above. Its holder
    // takes a fixed integer argument, 2, between the binding and the listener.
    factory.registerMapper(factory.ViewHolderMapper(MediumProductItemViewHolder::class, { it is MediumProductItem }, { group ->
        MediumProductItemViewHolder(ProductDetailBase.inflate(LayoutInflater.from(group.context), group, false), 2, listener)
    }))
    // The width is computed once, when the holder is created, not on each bind. For example, with
    // getScreenWidth() returning 1080 and 40dp rounding up to 120px, the result is (1080 - 120) /
    // 2 = 480. Integer division drops any odd pixel, so 1081 also gives 480.
    factory.registerMapper(factory.ViewHolderMapper(RankingItemViewHolder::class, { it is RankingItemData }, { group ->
        RankingItemViewHolder(BaseProductDetailBinding.inflate(LayoutInflater.from(group.context), group, false),
            // half of the screen width after 40dp of horizontal spacing
            RankingItemViewHolder.WidthSpec.TwoColumnWidth((getScreenWidth() - 40.dpToPxCeilInt()) / 2),
            listener)
    }))
    // `as?` yields null instead of throwing when the listener does not implement
    // GroupItemListener, so the holder must cope with a null group listener.
    factory.registerMapper(factory.ViewHolderMapper(SectionViewHolder::class, { it is LeftMenuCategoryGroup && it.items.isNotEmpty() }, { group ->
        SectionViewHolder(RecyclerListBinding4.inflate(LayoutInflater.from(group.context), group, false), listener as? GroupItemListener)
    }))
    // The same listener object is passed twice: once as a nullable GroupItemListener through the
    // safe cast, and once unchanged.
    factory.registerMapper(factory.ViewHolderMapper(CategoryHeaderViewHolder::class, { it is LeafCategory }, { group ->
        CategoryHeaderViewHolder(ConstraintTextBinding4.inflate(LayoutInflater.from(group.context), group, false), listener as? GroupItemListener, listener)
    }))
    // As with SectionViewHolder, the group listener is null whenever the UiEventListener passed in
    // is not also a GroupItemListener.
    factory.registerMapper(factory.ViewHolderMapper(CheckableItemViewHolder::class, { it is LeftMenuCategoryItemL1 }, { group ->
        CheckableItemViewHolder(CategoryHomeItemBinding.inflate(LayoutInflater.from(group.context), group, false), listener as? GroupItemListener)
    }))
    // Only MarkerListener is passed. The empty-list check applies here too, so a TalvorixServiceData
    // with no items does not match.
    factory.registerMapper(factory.ViewHolderMapper(CategoryHomeLandingViewHolder::class, { it is TalvorixServiceData && it.items.isNotEmpty() }, { group ->
        CategoryHomeLandingViewHolder(CategoryListBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The holder class is shared by many registrations, so the predicate and the content value
    // chosen from ModuleFactoryComposables.instance decide what gets rendered. No UiEventListener
    // is passed to Compose-backed holders.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is TitleModuleData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.titleModuleDataContent)
    }))
    // TitleModuleT2Data uses a classic binding holder rather than the Compose holder used for
    // TitleModuleData and TitleModuleV5Data.
    factory.registerMapper(factory.ViewHolderMapper(TitleTextViewHolder::class, { it is TitleModuleT2Data }, { group ->
        TitleTextViewHolder(ItemContentBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // TitleModuleItem, from the moduleitem package, is a separate type from TitleModuleData and
    // gets its own content lambda.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is TitleModuleItem }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.titleModuleItemContent)
    }))
    // TitleModuleV4Data is matched on type alone, and its holder is built without the listener.
    factory.registerMapper(factory.ViewHolderMapper(TitleV4ViewHolder::class, { it is TitleModuleV4Data }, { group ->
        TitleV4ViewHolder(LabelItemBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // TitleModuleV5Data renders through the shared Compose layout with titleModuleV5DataContent.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is TitleModuleV5Data }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.titleModuleV5DataContent)
    }))
    // MenuModuleData requires a non-empty `items` list. MenuModuleV2Data and MenuModuleV3Data
    // further down carry no such check.
    factory.registerMapper(factory.ViewHolderMapper(MenuViewHolder::class, { it is MenuModuleData && it.items.isNotEmpty() }, { group ->
        MenuViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // Only a SimpleItemListData with at least one item reaches the Compose content.
    // SimpleItemListModuleV2Data, further down, has no such check and uses a RecyclerView-based
    // holder.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is SimpleItemListData && it.items.isNotEmpty() }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.simpleItemListDataContent)
    }))
    // TimeDealData needs items and inflates DoubleRecyclerBinding.
    factory.registerMapper(factory.ViewHolderMapper(TimeDealPagerViewHolder::class, { it is TimeDealData && it.items.isNotEmpty() }, { group ->
        TimeDealPagerViewHolder(DoubleRecyclerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // A RankingBrandData with an empty list fails this predicate.
    factory.registerMapper(factory.ViewHolderMapper(RankingBrandViewHolder::class, { it is RankingBrandData && it.items.isNotEmpty() }, { group ->
        RankingBrandViewHolder(SectionListBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ExhibitionT1Data with an empty list is not matched. ExhibitionT3Data, further down, carries
    // no such check.
    factory.registerMapper(factory.ViewHolderMapper(ExhibitionT1ViewHolder::class, { it is ExhibitionT1Data && it.items.isNotEmpty() }, { group ->
        ExhibitionT1ViewHolder(ImageListBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ExhibitionT2Data needs items and inflates ListItemBinding.
    factory.registerMapper(factory.ViewHolderMapper(ExhibitionT2ViewHolder::class, { it is ExhibitionT2Data && it.items.isNotEmpty() }, { group ->
        ExhibitionT2ViewHolder(ListItemBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ReviewData requires a non-empty list. ReviewDataV2 is a separate type rendered through the
    // Compose holder with no content check.
    factory.registerMapper(factory.ViewHolderMapper(ReviewListViewHolder::class, { it is ReviewData && it.items.isNotEmpty() }, { group ->
        ReviewListViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // Of this registration and the next, only this one requires a non-empty `items` list. Any
    // RankingCategoryTitleListData matches the next one regardless of content.
    factory.registerMapper(factory.ViewHolderMapper(RankingTabTitleViewHolder::class, { it is RankingTabTitleListData && it.items.isNotEmpty() }, { group ->
        RankingTabTitleViewHolder(TitledContainerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // This holder is one more user of the shared RecyclerPageBinding2 layout.
    factory.registerMapper(factory.ViewHolderMapper(RankingCategoryTitleViewHolder::class, { it is RankingCategoryTitleListData }, { group ->
        RankingCategoryTitleViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ConvertedCategoryItemPageData needs items and goes to the v1 holder.
    // CategoryItemPageModuleV2Data goes to the v2 CategoryItemPageViewHolder further down with no
    // check.
    factory.registerMapper(factory.ViewHolderMapper(CategoryItemPageModuleViewHolder::class, { it is ConvertedCategoryItemPageData && it.items.isNotEmpty() }, { group ->
        CategoryItemPageModuleViewHolder(NestedListBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // MagazinePageData and SimpleItemGridData both require a non-empty `items` list.
    factory.registerMapper(factory.ViewHolderMapper(MagazineModuleViewHolder::class, { it is MagazinePageData && it.items.isNotEmpty() }, { group ->
        MagazineModuleViewHolder(ViewPagerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SimpleItemGridV2Data, further down, inflates the same PagerSectionBinding but goes to
    // PagedItemListViewHolder and is matched on type alone.
    factory.registerMapper(factory.ViewHolderMapper(SimpleItemGridViewHolder::class, { it is SimpleItemGridData && it.items.isNotEmpty() }, { group ->
        SimpleItemGridViewHolder(PagerSectionBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SingleImageBannerData is matched on type alone and inflates ImageBinding2.
    factory.registerMapper(factory.ViewHolderMapper(SingleImageBannerViewHolder::class, { it is SingleImageBannerData }, { group ->
        SingleImageBannerViewHolder(ImageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BenefitModuleData takes no empty check, although it shares the RecyclerPageBinding2 layout.
    factory.registerMapper(factory.ViewHolderMapper(BenefitViewHolder::class, { it is BenefitModuleData }, { group ->
        BenefitViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BandBannerPageData inflates the same ViewPagerBinding as MagazineModuleViewHolder above, but
    // with its own holder class.
    factory.registerMapper(factory.ViewHolderMapper(BandBannerPageViewHolder::class, { it is BandBannerPageData }, { group ->
        BandBannerPageViewHolder(ViewPagerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ConvertedTabModuleData is matched on type alone and inflates ListContentBinding.
    factory.registerMapper(factory.ViewHolderMapper(TabModuleViewHolder::class, { it is ConvertedTabModuleData }, { group ->
        TabModuleViewHolder(ListContentBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The holder class here is BrandTabModule itself, built on DualListBinding with the listener.
    factory.registerMapper(factory.ViewHolderMapper(BrandTabModule::class, { it is ConvertedBrandTabModuleData }, { group ->
        BrandTabModule(DualListBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // FooterModule is matched on type alone and inflates ItemLayoutBinding.
    factory.registerMapper(factory.ViewHolderMapper(FooterViewHolder::class, { it is FooterModule }, { group ->
        FooterViewHolder(ItemLayoutBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The safe cast gives the holder a RepositoryViewModel only when the listener object actually
    // is one, and null otherwise. The star projections are needed because type arguments cannot be
    // checked at runtime.
    factory.registerMapper(factory.ViewHolderMapper(ErrorViewHolder::class, { it is ErrorModuleData }, { group ->
        ErrorViewHolder(InfoRowBinding.inflate(LayoutInflater.from(group.context), group, false), listener as? RepositoryViewModel<*, *>)
    }))
    // This matches the same VerticalMarginData and builds the same holder from the same
    // PlaceholderBinding as the registration at the top of this function.
    factory.registerMapper(factory.ViewHolderMapper(VerticalMarginViewHolder::class, { it is VerticalMarginData }, { group ->
        VerticalMarginViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // The search-result models begin here. Each is matched on type alone, with no empty check.
    factory.registerMapper(factory.ViewHolderMapper(GridSectionViewHolder::class, { it is SRPCategoryNavigatorModel }, { group ->
        GridSectionViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SrpBrandBannerModel inflates CouponCardBinding and receives the listener.
    factory.registerMapper(factory.ViewHolderMapper(ChannelClickViewHolder::class, { it is SrpBrandBannerModel }, { group ->
        ChannelClickViewHolder(CouponCardBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SrpRelatedKeywordListModel inflates RecyclerSectionBinding.
    factory.registerMapper(factory.ViewHolderMapper(SrpRelatedKeywordListViewHolder::class, { it is SrpRelatedKeywordListModel }, { group ->
        SrpRelatedKeywordListViewHolder(RecyclerSectionBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SRPSelectedFilterListModel goes to the filter list holder on ListSectionBinding.
    factory.registerMapper(factory.ViewHolderMapper(SrpFilterListViewHolder::class, { it is SRPSelectedFilterListModel }, { group ->
        SrpFilterListViewHolder(ListSectionBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SRPItemListHeaderModel inflates SrpItemListHeaderBinding for SortHeaderViewHolder.
    factory.registerMapper(factory.ViewHolderMapper(SortHeaderViewHolder::class, { it is SRPItemListHeaderModel }, { group ->
        SortHeaderViewHolder(SrpItemListHeaderBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SRPNoResultModel is shown through ColoredTextViewHolder on TextImageBinding.
    factory.registerMapper(factory.ViewHolderMapper(ColoredTextViewHolder::class, { it is SRPNoResultModel }, { group ->
        ColoredTextViewHolder(TextImageBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SRPRecommendKeywordListModel inflates ScrollChipBinding.
    factory.registerMapper(factory.ViewHolderMapper(SrpKeywordGroupViewHolder::class, { it is SRPRecommendKeywordListModel }, { group ->
        SrpKeywordGroupViewHolder(ScrollChipBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SearchItem and SearchItemV2 are matched by separate predicates, each to its own holder and
    // layout.
    factory.registerMapper(factory.ViewHolderMapper(ProductCardViewHolder::class, { it is SearchItem }, { group ->
        ProductCardViewHolder(MainLayoutBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SearchItemV2 uses its own generated binding, SearchItemV2Binding, rather than the
    // MainLayoutBinding used for SearchItem.
    factory.registerMapper(factory.ViewHolderMapper(SearchItemV2ViewHolder::class, { it is SearchItemV2 }, { group ->
        SearchItemV2ViewHolder(SearchItemV2Binding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SRPRecommendItemListModel inflates SectionListBinding2. RankingBrandViewHolder uses the
    // similarly named SectionListBinding.
    factory.registerMapper(factory.ViewHolderMapper(SrpRecommendListViewHolder::class, { it is SRPRecommendItemListModel }, { group ->
        SrpRecommendListViewHolder(SectionListBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SRPItemHeaderModel's holder takes only the binding, so it gets no listener.
    factory.registerMapper(factory.ViewHolderMapper(TooltipTextViewHolder::class, { it is SRPItemHeaderModel }, { group ->
        TooltipTextViewHolder(TooltipButtonBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // This again registers VerticalMarginData with the same holder and layout as the two earlier
    // margin registrations.
    factory.registerMapper(factory.ViewHolderMapper(VerticalMarginViewHolder::class, { it is VerticalMarginData }, { group ->
        VerticalMarginViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(group.context), group, false))
    }))
    // Unlike BigBannerData above, the BigBannerV2 to V5 data classes are matched on type alone. An
    // instance with no banners still gets a holder.
    // The hot-deal list's upcoming deals (their pages of cards: the start-time alert and the sale-start alarm).
    factory.registerMapper(factory.ViewHolderMapper(UpNextModuleViewHolder::class, { it is UpNextModuleData }, { group ->
        UpNextModuleViewHolder(BannerPagerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BigBannerV2ViewHolder is the imported alias of the banner4 BannerViewHolder, and it inflates
    // ViewPagerListBinding3.
    factory.registerMapper(factory.ViewHolderMapper(BigBannerV2ViewHolder::class, { it is BigBannerV2Data }, { group ->
        BigBannerV2ViewHolder(ViewPagerListBinding3.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ThreeRowItemListModuleData is matched on type alone and inflates PagerBinding.
    factory.registerMapper(factory.ViewHolderMapper(ThreeRowViewHolder::class, { it is ThreeRowItemListModuleData }, { group ->
        ThreeRowViewHolder(PagerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // This is the v2 category item page holder, on ListContainerBinding.
    factory.registerMapper(factory.ViewHolderMapper(CategoryItemPageViewHolder::class, { it is CategoryItemPageModuleV2Data }, { group ->
        CategoryItemPageViewHolder(ListContainerBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // TimeSaleModuleData renders through Compose. TimeSaleModuleV2Data, next, uses a classic
    // holder on MultiPageBinding.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is TimeSaleModuleData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.timeSaleModuleDataContent)
    }))
    // TimeSaleModuleV2Data takes no content check.
    factory.registerMapper(factory.ViewHolderMapper(TimeSaleViewHolder2::class, { it is TimeSaleModuleV2Data }, { group ->
        TimeSaleViewHolder2(MultiPageBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // HotDealProductModuleData is matched on type alone and inflates FlowTagBinding.
    factory.registerMapper(factory.ViewHolderMapper(ProductTagViewHolder::class, { it is HotDealProductModuleData }, { group ->
        ProductTagViewHolder(FlowTagBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SimpleItemGridV2Data shares PagerSectionBinding with SimpleItemGridData, but lacks its
    // non-empty check.
    factory.registerMapper(factory.ViewHolderMapper(PagedItemListViewHolder::class, { it is SimpleItemGridV2Data }, { group ->
        PagedItemListViewHolder(PagerSectionBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // CategoryKeyModuleData inflates RecyclerListBinding2.
    factory.registerMapper(factory.ViewHolderMapper(CategoryKeyModuleViewHolder::class, { it is CategoryKeyModuleData }, { group ->
        CategoryKeyModuleViewHolder(RecyclerListBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ExhibitionT3Data is matched on type alone and inflates ThumbnailRowBinding.
    factory.registerMapper(factory.ViewHolderMapper(ExhibitionModuleT3ViewHolder::class, { it is ExhibitionT3Data }, { group ->
        ExhibitionModuleT3ViewHolder(ThumbnailRowBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // ReviewDataV2 renders through the Compose layout with reviewDataV2Content and gets no
    // listener.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is ReviewDataV2 }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.reviewDataV2Content)
    }))
    // BrandPickV2Data inflates PagerListBinding3 with no empty check.
    factory.registerMapper(factory.ViewHolderMapper(BrandPickV2ViewHolder::class, { it is BrandPickV2Data }, { group ->
        BrandPickV2ViewHolder(PagerListBinding3.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BigBannerV3Data inflates PagerBinding3.
    factory.registerMapper(factory.ViewHolderMapper(BigBannerV3ViewHolder::class, { it is BigBannerV3Data }, { group ->
        BigBannerV3ViewHolder(PagerBinding3.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // TitleAndSimpleItemListModuleData uses Compose content and has no content check.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is TitleAndSimpleItemListModuleData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.titleAndSimpleItemListModuleDataContent)
    }))
    // GridImageModuleData inflates NestedListBinding2. CategoryItemPageModuleViewHolder uses the
    // similarly named NestedListBinding.
    factory.registerMapper(factory.ViewHolderMapper(GridImageModuleViewHolder::class, { it is GridImageModuleData }, { group ->
        GridImageModuleViewHolder(NestedListBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BigBannerV4Data inflates BigBannerBinding3, not the BigBannerBinding used for BigBannerData.
    factory.registerMapper(factory.ViewHolderMapper(BigBannerV4ViewHolder::class, { it is BigBannerV4Data }, { group ->
        BigBannerV4ViewHolder(BigBannerBinding3.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BigItemViewHolder is the imported alias of the list ItemViewHolder, built on
    // ItemSummaryBinding.
    factory.registerMapper(factory.ViewHolderMapper(BigItemViewHolder::class, { it is BigItemData }, { group ->
        BigItemViewHolder(ItemSummaryBinding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // CategoryNavigatorV2Data is rendered with categoryNavigatorDataContent.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is CategoryNavigatorV2Data }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.categoryNavigatorDataContent)
    }))
    // DrawerMenuModuleData uses the shared Compose layout and gets no listener.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is DrawerMenuModuleData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.drawerMenuModuleDataContent)
    }))
    // ThreeByTwoViewHolder is the imported alias of ThreeByTwoPagerViewHolder, and it inflates
    // RecyclerPagerBinding2.
    factory.registerMapper(factory.ViewHolderMapper(ThreeByTwoViewHolder::class, { it is ThreeByTwoItemListModuleData }, { group ->
        ThreeByTwoViewHolder(RecyclerPagerBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BigBannerV5Data inflates its own BigBannerV5Binding.
    factory.registerMapper(factory.ViewHolderMapper(BigBannerV5ViewHolder::class, { it is BigBannerV5Data }, { group ->
        BigBannerV5ViewHolder(BigBannerV5Binding.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // MenuSectionViewHolder here is the v2 class. The v1 class of the same name is imported as
    // MenuViewHolder and serves MenuModuleData above.
    factory.registerMapper(factory.ViewHolderMapper(MenuSectionViewHolder::class, { it is MenuModuleV2Data }, { group ->
        MenuSectionViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // SimpleItemData is a single item and is rendered through simpleItemDataContent.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is SimpleItemData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.simpleItemDataContent)
    }))
    // SimpleItemListModuleV2Data is matched on type alone and inflates RecyclerBinding4.
    factory.registerMapper(factory.ViewHolderMapper(HorizontalItemListViewHolder::class, { it is SimpleItemListModuleV2Data }, { group ->
        HorizontalItemListViewHolder(RecyclerBinding4.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // BottomButtonModuleData and BottomButtonModuleV2Data, next, get separate content values.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is BottomButtonModuleData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.bottomButtonModuleDataContent)
    }))
    // BottomButtonModuleV2Data renders through the shared Compose layout.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is BottomButtonModuleV2Data }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.bottomButtonModuleV2DataContent)
    }))
    // LineBannerModuleData is rendered with lineBannerModuleDataContent.
    factory.registerMapper(factory.ViewHolderMapper(ComposeModuleViewHolder::class, { it is LineBannerModuleData }, { group ->
        ComposeModuleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(group.context), R.layout.compose_module_vh, group, false), ModuleFactoryComposables.instance.lineBannerModuleDataContent)
    }))
    // MenuListSectionViewHolder is the imported alias of the v2 MenuGridSectionViewHolder, and it
    // shares RecyclerPageBinding2.
    factory.registerMapper(factory.ViewHolderMapper(MenuListSectionViewHolder::class, { it is MenuModuleV3Data }, { group ->
        MenuListSectionViewHolder(RecyclerPageBinding2.inflate(LayoutInflater.from(group.context), group, false), listener)
    }))
    // The adapter receives the factory only after every mapper above has been registered.
    return PagingAdapter(factory)
}

/**
 * The name RankingFragment builds its module list with; the same registry as createListingAdapter.
 */
fun buildListingAdapter(listener: UiEventListener): PagingAdapter = createListingAdapter(listener)

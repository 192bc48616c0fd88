/*
 * Lets the Android data binding runtime turn an inflated layout of this app into its binding
 * object, and turn a root-view tag back into a layout id. getDataBinder maps the R.layout id to a
 * small index through INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, checks that the root view
 * carries the tag expected for that layout and constructs the matching ViewDataBinding subclass.
 * getLayoutId goes the other way through LayoutIdMap, convertBrIdToString reads variable names
 * from BrIdNames, and collectDependencies returns two further mappers. The three tables are
 * static, filled once during class initialization and only read afterwards, so the public methods
 * need no call order.
 */
package kr.co.talvorix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.talvorix.databinding.ActivityErrorBinding;
import kr.co.talvorix.databinding.AnimatedImageBinding;
import kr.co.talvorix.databinding.BigBannerBinding4;
import kr.co.talvorix.databinding.BigBannerV4BindingImpl;
import kr.co.talvorix.databinding.ColorBackgroundBinding;
import kr.co.talvorix.databinding.ComposeBinding;
import kr.co.talvorix.databinding.ConstraintImageTitleBinding;
import kr.co.talvorix.databinding.ConstraintTextBinding;
import kr.co.talvorix.databinding.ContainedHeaderBindingImpl;
import kr.co.talvorix.databinding.CoordinatorBinding;
import kr.co.talvorix.databinding.DetailItemBinding;
import kr.co.talvorix.databinding.DividerBinding;
import kr.co.talvorix.databinding.FloatingTopButtonBinding;
import kr.co.talvorix.databinding.AppBarRecyclerBinding;
import kr.co.talvorix.databinding.FragmentBrandBindingImpl;
import kr.co.talvorix.databinding.FragmentCategoryHomeBindingImpl;
import kr.co.talvorix.databinding.NestedScrollBinding;
import kr.co.talvorix.databinding.FragmentContainerBinding;
import kr.co.talvorix.databinding.FragmentContainerBinding2;
import kr.co.talvorix.databinding.FragmentContainerBinding3;
import kr.co.talvorix.databinding.ListScreenBinding;
import kr.co.talvorix.databinding.FragmentEditorEditBindingImpl;
import kr.co.talvorix.databinding.FragmentEditorMainBindingImpl;
import kr.co.talvorix.databinding.FragmentFilterBindingImpl;
import kr.co.talvorix.databinding.FragmentGalleryFolderBindingImpl;
import kr.co.talvorix.databinding.FragmentGalleryMainBindingImpl;
import kr.co.talvorix.databinding.FragmentHomeTabBindingImpl;
import kr.co.talvorix.databinding.FragmentHotDealBindingImpl;
import kr.co.talvorix.databinding.SwipeRefreshBinding2;
import kr.co.talvorix.databinding.HeaderOutletListBinding;
import kr.co.talvorix.databinding.FragmentOutletSearchBindingImpl;
import kr.co.talvorix.databinding.FragmentOutletSrpBindingImpl;
import kr.co.talvorix.databinding.MainScreenBinding;
import kr.co.talvorix.databinding.SearchResultBinding2;
import kr.co.talvorix.databinding.NestedCoordinatorBinding;
import kr.co.talvorix.databinding.FragmentSortListBindingImpl;
import kr.co.talvorix.databinding.FragmentSplashBindingImpl;
import kr.co.talvorix.databinding.FragmentSrpBindingImpl;
import kr.co.talvorix.databinding.FragmentTabOpenBindingImpl;
import kr.co.talvorix.databinding.FragmentTabWebBindingImpl;
import kr.co.talvorix.databinding.FragmentWebViewCommonBindingImpl;
import kr.co.talvorix.databinding.WebViewBinding;
import kr.co.talvorix.databinding.BarrierImageBinding;
import kr.co.talvorix.databinding.HeaderBinding2;
import kr.co.talvorix.databinding.HeaderLpCategoryItemBindingImpl;
import kr.co.talvorix.databinding.HotdealProductModuleVhBindingImpl;
import kr.co.talvorix.databinding.ImageOnlyBinding2;
import kr.co.talvorix.databinding.ImageTextListBinding;
import kr.co.talvorix.databinding.ImageTitleBinding;
import kr.co.talvorix.databinding.IncludeBottomNavigationViewV2BindingImpl;
import kr.co.talvorix.databinding.IncludeEditorBrightnessBindingImpl;
import kr.co.talvorix.databinding.ImageEditFlipBinding;
import kr.co.talvorix.databinding.IncludeHeaderBrandBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderCartBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderCommonBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderCppLpBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderCppLpSiblingItemBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderCppLpSiblingListBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderImageBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderKeywordBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderMainBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderOrderBindingImpl;
import kr.co.talvorix.databinding.ImageBannerBinding;
import kr.co.talvorix.databinding.IncludeHeaderOutletKeywordBindingImpl;
import kr.co.talvorix.databinding.OutletSearchInputBinding;
import kr.co.talvorix.databinding.IncludeHeaderPdpBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderSearchBindingImpl;
import kr.co.talvorix.databinding.IncludeHeaderSimpleBindingImpl;
import kr.co.talvorix.databinding.IncludeIndicatorBarBindingImpl;
import kr.co.talvorix.databinding.IncludeIndicatorBarPageBindingImpl;
import kr.co.talvorix.databinding.IncludeIndicatorDotBindingImpl;
import kr.co.talvorix.databinding.IncludeIndicatorPageBindingImpl;
import kr.co.talvorix.databinding.RecyclerTextBinding;
import kr.co.talvorix.databinding.IncludeToolbarBindingImpl;
import kr.co.talvorix.databinding.IndicatorPagerBinding;
import kr.co.talvorix.databinding.InfoTextBinding;
import kr.co.talvorix.databinding.ItemAutoCompleteDividerBindingImpl;
import kr.co.talvorix.databinding.InfoBannerBinding;
import kr.co.talvorix.databinding.TitleTextBindingImpl;
import kr.co.talvorix.databinding.BigBannerBinding2;
import kr.co.talvorix.databinding.ImageUrlItemBinding3;
import kr.co.talvorix.databinding.ItemJallaFenViewBindingImpl;
import kr.co.talvorix.databinding.ItemBigBannerV3BindingImpl;
import kr.co.talvorix.databinding.ItemBrandBindingImpl;
import kr.co.talvorix.databinding.ItemBrandViewBindingImpl;
import kr.co.talvorix.databinding.ItemCategoryBestBindingImpl;
import kr.co.talvorix.databinding.ItemCategoryBestViewStrBindingImpl;
import kr.co.talvorix.databinding.ModuleItemBinding;
import kr.co.talvorix.databinding.ItemCategoryHotDealViewBindingImpl;
import kr.co.talvorix.databinding.ItemCommonBigBindingImpl;
import kr.co.talvorix.databinding.ProductDetailBinding2;
import kr.co.talvorix.databinding.ItemCommonPagerVhBindingImpl;
import kr.co.talvorix.databinding.RecyclerBinding2;
import kr.co.talvorix.databinding.ItemCommonRvPagerVhBindingImpl;
import kr.co.talvorix.databinding.ModuleItemBinding;
import kr.co.talvorix.databinding.ProductInfoBindingImpl2;
import kr.co.talvorix.databinding.ItemCornerViewBindingImpl;
import kr.co.talvorix.databinding.ItemEmptyBindingImpl;
import kr.co.talvorix.databinding.ItemEventExhibitionBindingImpl;
import kr.co.talvorix.databinding.ModuleDetailBinding;
import kr.co.talvorix.databinding.ItemExhibitionViewBindingImpl;
import kr.co.talvorix.databinding.ItemFilterBrandBindingImpl;
import kr.co.talvorix.databinding.ItemFilterBrandCategoryBindingImpl;
import kr.co.talvorix.databinding.SearchFilterCategoryBinding;
import kr.co.talvorix.databinding.ProductStatusBinding;
import kr.co.talvorix.databinding.SearchFilterCategoryBinding3;
import kr.co.talvorix.databinding.SearchFilterCategoryBinding4;
import kr.co.talvorix.databinding.SearchFilterColorBindingImpl;
import kr.co.talvorix.databinding.ItemFilterItemBindingImpl;
import kr.co.talvorix.databinding.ItemFilterPriceBindingImpl;
import kr.co.talvorix.databinding.ItemFilterPriceItemBindingImpl;
import kr.co.talvorix.databinding.ItemFilterSelectedItemBindingImpl;
import kr.co.talvorix.databinding.ItemFilterShippingContentBindingImpl;
import kr.co.talvorix.databinding.FilterItemBinding;
import kr.co.talvorix.databinding.AlbumItemBinding;
import kr.co.talvorix.databinding.ItemGalleryMainBindingImpl;
import kr.co.talvorix.databinding.ItemGridBinding;
import kr.co.talvorix.databinding.TextTitleBinding;
import kr.co.talvorix.databinding.ItemHotDealViewBigBindingImpl;
import kr.co.talvorix.databinding.ProductPriceBinding;
import kr.co.talvorix.databinding.ImageUrlItemBinding3;
import kr.co.talvorix.databinding.ImageUrlBindingImpl;
import kr.co.talvorix.databinding.ItemIndicatorBindingImpl;
import kr.co.talvorix.databinding.ItemLeftMenuCategoryGroupBindingImpl;
import kr.co.talvorix.databinding.ItemLeftMenuCategoryGroupItemBindingImpl;
import kr.co.talvorix.databinding.CategoryHomeItemBindingImpl;
import kr.co.talvorix.databinding.ItemLeftMenuCategoryLeafBindingImpl;
import kr.co.talvorix.databinding.ItemSummaryBinding2;
import kr.co.talvorix.databinding.PagerListBinding;
import kr.co.talvorix.databinding.ItemMenuCategoryBindingImpl;
import kr.co.talvorix.databinding.CategoryItemBinding;
import kr.co.talvorix.databinding.ItemMenuTalvorixServiceViewBindingImpl;
import kr.co.talvorix.databinding.ItemOptionTooltipBindingImpl;
import kr.co.talvorix.databinding.ChipBinding2;
import kr.co.talvorix.databinding.PromotionPopupBinding2;
import kr.co.talvorix.databinding.ItemRapidRiseKeywordBindingImpl;
import kr.co.talvorix.databinding.ChipBinding3;
import kr.co.talvorix.databinding.ItemRecommendGalbeDorBindingImpl;
import kr.co.talvorix.databinding.FrameLayoutBinding;
import kr.co.talvorix.databinding.TitleBarBinding;
import kr.co.talvorix.databinding.ItemSearchAutoBindingImpl;
import kr.co.talvorix.databinding.ItemSearchShortCutBindingImpl;
import kr.co.talvorix.databinding.TitleTextBindingImpl;
import kr.co.talvorix.databinding.ItemTitleModuleBindingImpl;
import kr.co.talvorix.databinding.TrackingInfoBinding;
import kr.co.talvorix.databinding.ListItemBinding2;
import kr.co.talvorix.databinding.ListScreenBinding2;
import kr.co.talvorix.databinding.LpCategoryBigItemVhBindingImpl;
import kr.co.talvorix.databinding.LpCategoryBigPopupBindingImpl;
import kr.co.talvorix.databinding.LpCategoryListModuleVhBindingImpl;
import kr.co.talvorix.databinding.LpCategoryMediumItemVhBindingImpl;
import kr.co.talvorix.databinding.LpCategorySmallItemVhBindingImpl;
import kr.co.talvorix.databinding.ProductInfoBindingImpl3;
import kr.co.talvorix.databinding.MenuContentV3VhBindingImpl;
import kr.co.talvorix.databinding.ItemImageBinding;
import kr.co.talvorix.databinding.CardItemBinding;
import kr.co.talvorix.databinding.MultiRecyclerBinding;
import kr.co.talvorix.databinding.NestedRecyclerBinding;
import kr.co.talvorix.databinding.ItemDetailBindingImpl;
import kr.co.talvorix.databinding.ChipListBinding;
import kr.co.talvorix.databinding.PopupPagerBinding;
import kr.co.talvorix.databinding.CardListBindingImpl;
import kr.co.talvorix.databinding.ProductDetailBinding3;
import kr.co.talvorix.databinding.ProductDetailBindingImpl;
import kr.co.talvorix.databinding.ProductItemBinding2;
import kr.co.talvorix.databinding.ProductItemBinding3;
import kr.co.talvorix.databinding.ProgressItemBinding;
import kr.co.talvorix.databinding.ProgressRowBinding;
import kr.co.talvorix.databinding.PromotionDetailBinding;
import kr.co.talvorix.databinding.RankingBrandT2VhBindingImpl;
import kr.co.talvorix.databinding.ItemDetailBinding5;
import kr.co.talvorix.databinding.RankingItemT2VhBindingImpl;
import kr.co.talvorix.databinding.ProductDetailBinding6;
import kr.co.talvorix.databinding.RankingTabVhBindingImpl;
import kr.co.talvorix.databinding.FlowLayoutBinding;
import kr.co.talvorix.databinding.RapidRiseKeywordPageVhBindingImpl;
import kr.co.talvorix.databinding.RecentKeywordListVhBindingImpl;
import kr.co.talvorix.databinding.RecommendKeywordListVhBindingImpl;
import kr.co.talvorix.databinding.ListBindingImpl;
import kr.co.talvorix.databinding.RecyclerContainerBinding;
import kr.co.talvorix.databinding.RecyclerLayoutBinding;
import kr.co.talvorix.databinding.RecyclerLayoutBinding3;
import kr.co.talvorix.databinding.ListContainerBindingImpl;
import kr.co.talvorix.databinding.PriceInfoBinding;
import kr.co.talvorix.databinding.IconGridBinding;
import kr.co.talvorix.databinding.SearchItemBindingImpl;
import kr.co.talvorix.databinding.SearchItemV2BindingImpl;
import kr.co.talvorix.databinding.SelectorItemBinding;
import kr.co.talvorix.databinding.ViewPagerBinding2;
import kr.co.talvorix.databinding.ProductCardBinding;
import kr.co.talvorix.databinding.SimpleItemListModuleV2VhBindingImpl;
import kr.co.talvorix.databinding.SimpleItemVhBindingImpl;
import kr.co.talvorix.databinding.SimpleTextBinding2;
import kr.co.talvorix.databinding.SingleImageBannerVhBindingImpl;
import kr.co.talvorix.databinding.ImagePairBinding;
import kr.co.talvorix.databinding.SortListContentVhBindingImpl;
import kr.co.talvorix.databinding.SrpBrandBannerBindingImpl;
import kr.co.talvorix.databinding.ListPanelBinding;
import kr.co.talvorix.databinding.CardSectionBinding;
import kr.co.talvorix.databinding.FilterToggleItemBinding;
import kr.co.talvorix.databinding.SrpItemHeaderBindingImpl;
import kr.co.talvorix.databinding.SrpItemImageVhBindingImpl;
import kr.co.talvorix.databinding.SrpItemListHeaderBindingImpl;
import kr.co.talvorix.databinding.PriceTagBinding;
import kr.co.talvorix.databinding.SrpRecommendItemBindingImpl;
import kr.co.talvorix.databinding.SrpRecommendItemListBindingImpl;
import kr.co.talvorix.databinding.SrpRecommendKeywordBindingImpl;
import kr.co.talvorix.databinding.ScrollBinding;
import kr.co.talvorix.databinding.SrpRelatedKeywordBindingImpl;
import kr.co.talvorix.databinding.SrpRelatedKeywordListBindingImpl;
import kr.co.talvorix.databinding.SrpSelectedFilterBindingImpl;
import kr.co.talvorix.databinding.TopBannerBinding;
import kr.co.talvorix.databinding.TabBarItemBinding;
import kr.co.talvorix.databinding.TabLayoutBinding;
import kr.co.talvorix.databinding.ListSectionBinding2;
import kr.co.talvorix.databinding.TabPagerBinding;
import kr.co.talvorix.databinding.TabTitleContentVhBindingImpl;
import kr.co.talvorix.databinding.TabViewBindingImpl;
import kr.co.talvorix.databinding.TextImageBinding2;
import kr.co.talvorix.databinding.RecyclerPagerBinding3;
import kr.co.talvorix.databinding.ThreeByTwoItemVhBindingImpl;
import kr.co.talvorix.databinding.ThreeRowItemListModuleVhBindingImpl;
import kr.co.talvorix.databinding.ThreeRowItemVhBindingImpl;
import kr.co.talvorix.databinding.TimeDealItemVhBindingImpl;
import kr.co.talvorix.databinding.RecyclerPairBinding;
import kr.co.talvorix.databinding.TimeSaleItemV2VhBindingImpl;
import kr.co.talvorix.databinding.TimeSaleItemVhBindingImpl;
import kr.co.talvorix.databinding.TimeSaleModuleV2VhBindingImpl;
import kr.co.talvorix.databinding.TimeSaleModuleVhBindingImpl;
import kr.co.talvorix.databinding.ItemCardBinding;
import kr.co.talvorix.databinding.TitleItemBinding;
import kr.co.talvorix.databinding.TitleModuleT2VhBindingImpl;
import kr.co.talvorix.databinding.TitleModuleV3VhBindingImpl;
import kr.co.talvorix.databinding.TitleModuleV4VhBindingImpl;
import kr.co.talvorix.databinding.TextCardBinding;
import kr.co.talvorix.databinding.InfoCardBinding;
import kr.co.talvorix.databinding.TitleTextBinding2;
import kr.co.talvorix.databinding.TooltipLayoutBindingImpl;
import kr.co.talvorix.databinding.TrendKeywordListVhBindingImpl;
import kr.co.talvorix.databinding.NestedRecyclerBinding4;
import kr.co.talvorix.databinding.TwoButtonDialogBinding;
import kr.co.talvorix.databinding.UpNextItemVhBindingImpl;
import kr.co.talvorix.databinding.UpNextModuleVhBindingImpl;
import kr.co.talvorix.databinding.ViewOverlayBinding;
import kr.co.talvorix.databinding.ViewPagerBinding3;
import kr.co.talvorix.databinding.WebPageBinding;
import kr.co.talvorix.databinding.ModuleItemBinding2;
import kr.co.talvorix.databinding.ContainerBindingImpl;
import kr.co.talvorix.databinding.FilterTileBindingImpl;
import kr.co.talvorix.databinding.ConstraintImageBinding;
import kr.co.talvorix.databinding.TitleBadgeBinding;
import kr.co.talvorix.databinding.NestedListBinding2Impl;
import kr.co.talvorix.databinding.PlaceholderBindingImpl;
import kr.co.talvorix.databinding.TextItemBindingImpl;
import kr.co.talvorix.databinding.TextItemBinding3Impl;
import kr.co.talvorix.databinding.ViewPagerListBinding2Impl;
import kr.co.talvorix.databinding.TitleCardBindingImpl;

/**
 * Keeps no instance fields, so any two instances answer every call identically from the same
 * static tables. For one layout to work on every path, three places must agree: its put in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in getDataBinder and its tag entry in LayoutIdMap. A layout
 * present in only some of them is bound by one method and reported unknown by another. Returning
 * null from getDataBinder is how this mapper reports a layout id it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices 1 to 245 follow layout-name order. 0 stays unused because SparseIntArray.get answers
     * 0 for a missing key, and getDataBinder reads 0 as an unknown layout. Each constant appears
     * only in its lookup put and its case label, so a value may change as long as it stays
     * positive and unique. Two constants sharing a value would give the switch a duplicate case
     * label, which does not compile.
     */
    private static final int LAYOUT_ACCESSPRIVILEGEINFOVIEW = 1;

    /**
     * activity_editor here, activity_gallery at 4 and activity_new_main at 5 build
     * FragmentContainerBinding, FragmentContainerBinding2 and FragmentContainerBinding3
     * respectively. These are three separate classes, one per index, chosen only by the number the
     * lookup returns.
     */
    private static final int LAYOUT_ACTIVITYEDITOR = 2;

    private static final int LAYOUT_ACTIVITYEVENTEXHIBITIONALL = 3;

    private static final int LAYOUT_ACTIVITYGALLERY = 4;

    /**
     * activity_new_main is the last activity_ name in the alphabetical run. activity_error was
     * added after the run at 257 instead of near here, so for that one layout the index no longer
     * follows name order.
     */
    private static final int LAYOUT_ACTIVITYNEWMAIN = 5;

    /**
     * Names are ordered character by character, which puts app_footer_v2_vh (6) before
     * app_footer_vh (7) because '2' sorts before 'h'. The same rule puts time_sale_item_v2_vh
     * (231) ahead of time_sale_item_vh (232). search_item (197) still comes before search_item_v2
     * (198) because it is a prefix of that name.
     */
    private static final int LAYOUT_APPFOOTERV2VH = 6;

    private static final int LAYOUT_APPFOOTERVH = 7;

    private static final int LAYOUT_BENEFITMODULEITEMVH = 8;

    /**
     * big_banner_v2_vh to big_banner_v5_vh take 9 to 12 and build TabPagerBinding,
     * IndicatorPagerBinding, BigBannerV4BindingImpl and BigBannerBinding4 in that order. So the v5
     * layout pairs with BigBannerBinding4, and the v4 layout pairs with BigBannerV4BindingImpl.
     */
    private static final int LAYOUT_BIGBANNERV2VH = 9;

    private static final int LAYOUT_BIGBANNERV3VH = 10;

    private static final int LAYOUT_BIGBANNERV4VH = 11;

    private static final int LAYOUT_BIGBANNERV5VH = 12;

    private static final int LAYOUT_BIGITEMMODULEVH = 13;

    private static final int LAYOUT_BOTTOMBUTTONMODULEVH = 14;

    private static final int LAYOUT_BRANDNAMECONTENTEMPTYVH = 15;

    private static final int LAYOUT_BRANDNAMECONTENTVH = 16;

    /**
     * The brand_pick_v2 layouts run from 17 to 20: page item, page, thumbnail and the outer
     * brand_pick_v2_vh. They build ProductItemBinding2 for the page, ProgressItemBinding for the
     * page item, DetailItemBinding for the thumbnail and ViewPagerBinding3 for the outer layout.
     */
    private static final int LAYOUT_BRANDPICKV2PAGEITEMVH = 17;

    private static final int LAYOUT_BRANDPICKV2PAGEVH = 18;

    private static final int LAYOUT_BRANDPICKV2THUMBNAILVH = 19;

    private static final int LAYOUT_BRANDPICKV2VH = 20;

    private static final int LAYOUT_BRANDTABCONTENTPAGEVH = 21;

    private static final int LAYOUT_BRANDTABMODULEVH = 22;

    private static final int LAYOUT_BRANDTABTITLECONTENTVH = 23;

    /**
     * The four category_item_page_module layouts at 24 to 27 build RecyclerLayoutBinding3,
     * TextImageBinding2, ListContainerBindingImpl and NestedRecyclerBinding. The unversioned
     * category_item_page_module_vh sorts last because, after the shared prefix ending in '_v', '2'
     * comes before 'h'.
     */
    private static final int LAYOUT_CATEGORYITEMPAGEMODULEV2ITEMPAGEVH = 24;

    private static final int LAYOUT_CATEGORYITEMPAGEMODULEV2ITEMVH = 25;

    private static final int LAYOUT_CATEGORYITEMPAGEMODULEV2VH = 26;

    private static final int LAYOUT_CATEGORYITEMPAGEMODULEVH = 27;

    private static final int LAYOUT_CATEGORYKEYMODULEITEMVH = 28;

    private static final int LAYOUT_CATEGORYKEYMODULEVH = 29;

    private static final int LAYOUT_CATEGORYNAVIGATORV2DOCKINGITEMVH = 30;

    private static final int LAYOUT_CATEGORYNAVIGATORV2DOCKINGLISTVH = 31;

    private static final int LAYOUT_CATEGORYNAVIGATORV2ITEMVH = 32;

    private static final int LAYOUT_CATEGORYNAVIGATORV2VH = 33;

    private static final int LAYOUT_CATEGORYTEXTCONTENTVH = 34;

    /**
     * Two layouts with compose in their names resolve to unrelated classes. compose_module_vh at
     * 35 builds ComposeBinding, while fragment_compose_view at 54 builds NestedScrollBinding.
     */
    private static final int LAYOUT_COMPOSEMODULEVH = 35;

    /**
     * Dialog layouts sit at 36 to 40. dialog_pop_up builds WebPageBinding and
     * dialog_promotion_pop_up builds PopupPagerBinding. item_pop_up_promotion at 162 builds
     * PromotionPopupBinding2, yet another class.
     */
    private static final int LAYOUT_DIALOGAPPPUSH = 36;

    private static final int LAYOUT_DIALOGAPPREVIEW = 37;

    private static final int LAYOUT_DIALOGMAINBANNER = 38;

    private static final int LAYOUT_DIALOGPOPUP = 39;

    private static final int LAYOUT_DIALOGPROMOTIONPOPUP = 40;

    private static final int LAYOUT_DIVIDERLINEVH = 41;

    /**
     * dot_indicator_vh (42) builds DividerBinding, while divider_line_vh just before it (41)
     * builds ViewOverlayBinding. A class name alone does not lead back to its layout, so the case
     * block is the place to check which layout a class serves.
     */
    private static final int LAYOUT_DOTINDICATORVH = 42;

    private static final int LAYOUT_DRAWERMENUCONTENTVH = 43;

    private static final int LAYOUT_ERRORMODULEVH = 44;

    private static final int LAYOUT_EXHIBITIONMODULET1VH = 45;

    private static final int LAYOUT_EXHIBITIONMODULET2VH = 46;

    private static final int LAYOUT_EXHIBITIONMODULET3VH = 47;

    private static final int LAYOUT_FILTERCATEGORYLISTVH = 48;

    /**
     * floating_top_button at 49 is one of the layouts whose binding class,
     * FloatingTopButtonBinding, is spelled from the layout name. compose_module_vh with
     * ComposeBinding and activity_error with ActivityErrorBinding follow the same pattern.
     */
    private static final int LAYOUT_FLOATINGTOPBUTTON = 49;

    private static final int LAYOUT_FRAGMENTALLITEMLIST = 50;

    private static final int LAYOUT_FRAGMENTBOUTIQUE = 51;

    private static final int LAYOUT_FRAGMENTBRAND = 52;

    private static final int LAYOUT_FRAGMENTCATEGORYHOME = 53;

    private static final int LAYOUT_FRAGMENTCOMPOSEVIEW = 54;

    private static final int LAYOUT_FRAGMENTCPP = 55;

    private static final int LAYOUT_FRAGMENTEDITOREDIT = 56;

    private static final int LAYOUT_FRAGMENTEDITORMAIN = 57;

    private static final int LAYOUT_FRAGMENTFILTER = 58;

    private static final int LAYOUT_FRAGMENTGALLERYFOLDER = 59;

    private static final int LAYOUT_FRAGMENTGALLERYMAIN = 60;

    private static final int LAYOUT_FRAGMENTHOMETAB = 61;

    private static final int LAYOUT_FRAGMENTHOTDEAL = 62;

    /**
     * The three web view fragments resolve differently. fragment_login_web_view (63) builds
     * SwipeRefreshBinding2, fragment_web_view_common (75) builds FragmentWebViewCommonBindingImpl
     * and fragment_web_view_site_off (76) builds WebViewBinding.
     */
    private static final int LAYOUT_FRAGMENTLOGINWEBVIEW = 63;

    private static final int LAYOUT_FRAGMENTOUTLETHOME = 64;

    private static final int LAYOUT_FRAGMENTOUTLETSEARCH = 65;

    private static final int LAYOUT_FRAGMENTOUTLETSRP = 66;

    private static final int LAYOUT_FRAGMENTRANKING = 67;

    private static final int LAYOUT_FRAGMENTSEARCH = 68;

    private static final int LAYOUT_FRAGMENTSETTING = 69;

    private static final int LAYOUT_FRAGMENTSORTLIST = 70;

    private static final int LAYOUT_FRAGMENTSPLASH = 71;

    private static final int LAYOUT_FRAGMENTSRP = 72;

    private static final int LAYOUT_FRAGMENTTABOPEN = 73;

    private static final int LAYOUT_FRAGMENTTABWEB = 74;

    private static final int LAYOUT_FRAGMENTWEBVIEWCOMMON = 75;

    private static final int LAYOUT_FRAGMENTWEBVIEWSITEOFF = 76;

    private static final int LAYOUT_GRIDIMAGECONTENTVH = 77;

    private static final int LAYOUT_HEADERLPCATEGORYITEM = 78;

    private static final int LAYOUT_HOTDEALPRODUCTMODULEVH = 79;

    /**
     * Layouts named include_ run from 80 to 104. Most build a class spelled from the layout name
     * with BindingImpl appended. The exceptions are include_editor_rotation (82,
     * ImageEditFlipBinding), include_header_outlet_common (93, ImageBannerBinding),
     * include_header_outlet_search (95, OutletSearchInputBinding) and include_srp_option (103,
     * RecyclerTextBinding).
     */
    private static final int LAYOUT_INCLUDEBOTTOMNAVIGATIONVIEWV2 = 80;

    private static final int LAYOUT_INCLUDEEDITORBRIGHTNESS = 81;

    private static final int LAYOUT_INCLUDEEDITORROTATION = 82;

    private static final int LAYOUT_INCLUDEHEADERBRAND = 83;

    private static final int LAYOUT_INCLUDEHEADERCART = 84;

    private static final int LAYOUT_INCLUDEHEADERCOMMON = 85;

    private static final int LAYOUT_INCLUDEHEADERCPPLP = 86;

    private static final int LAYOUT_INCLUDEHEADERCPPLPSIBLINGITEM = 87;

    private static final int LAYOUT_INCLUDEHEADERCPPLPSIBLINGLIST = 88;

    private static final int LAYOUT_INCLUDEHEADERIMAGE = 89;

    private static final int LAYOUT_INCLUDEHEADERKEYWORD = 90;

    private static final int LAYOUT_INCLUDEHEADERMAIN = 91;

    private static final int LAYOUT_INCLUDEHEADERORDER = 92;

    private static final int LAYOUT_INCLUDEHEADEROUTLETCOMMON = 93;

    private static final int LAYOUT_INCLUDEHEADEROUTLETKEYWORD = 94;

    private static final int LAYOUT_INCLUDEHEADEROUTLETSEARCH = 95;

    private static final int LAYOUT_INCLUDEHEADERPDP = 96;

    private static final int LAYOUT_INCLUDEHEADERSEARCH = 97;

    private static final int LAYOUT_INCLUDEHEADERSIMPLE = 98;

    private static final int LAYOUT_INCLUDEINDICATORBAR = 99;

    private static final int LAYOUT_INCLUDEINDICATORBARPAGE = 100;

    private static final int LAYOUT_INCLUDEINDICATORDOT = 101;

    private static final int LAYOUT_INCLUDEINDICATORPAGE = 102;

    private static final int LAYOUT_INCLUDESRPOPTION = 103;

    private static final int LAYOUT_INCLUDETOOLBAR = 104;

    private static final int LAYOUT_ITEMAUTOCOMPLETEDIVIDER = 105;

    private static final int LAYOUT_ITEMAUTOCOMPLETERECENTKEYWORD = 106;

    /**
     * item_badge here (107) and item_tag at 170 both build TitleTextBindingImpl. The lookup gives
     * them different indices and each case checks its own tag, so one class receives roots from
     * two different layouts.
     */
    private static final int LAYOUT_ITEMBADGE = 107;

    private static final int LAYOUT_ITEMBANNER = 108;

    /**
     * item_banner_view here (109) and item_image_banner_view at 148 both build
     * ImageUrlItemBinding3. item_image_view at 149 builds ImageUrlBindingImpl, a different class.
     */
    private static final int LAYOUT_ITEMBANNERVIEW = 109;

    private static final int LAYOUT_ITEMBESTREVIEWVIEW = 110;

    private static final int LAYOUT_ITEMBIGBANNERV3 = 111;

    private static final int LAYOUT_ITEMBRAND = 112;

    private static final int LAYOUT_ITEMBRANDVIEW = 113;

    private static final int LAYOUT_ITEMCATEGORYBEST = 114;

    private static final int LAYOUT_ITEMCATEGORYBESTVIEWSTR = 115;

    /**
     * item_category_direct_view (116) and item_common_small (123) both build ModuleItemBinding,
     * the class imported twice above. Java ignores a repeated single-type import of the same
     * class, so both cases name one class.
     */
    private static final int LAYOUT_ITEMCATEGORYDIRECTVIEW = 116;

    private static final int LAYOUT_ITEMCATEGORYHOTDEALVIEW = 117;

    /**
     * The item_common layouts at 118 to 124 build, in order, ItemCommonBigBindingImpl,
     * ProductDetailBinding2, ItemCommonPagerVhBindingImpl, RecyclerBinding2,
     * ItemCommonRvPagerVhBindingImpl, ModuleItemBinding and ProductInfoBindingImpl2.
     */
    private static final int LAYOUT_ITEMCOMMONBIG = 118;

    private static final int LAYOUT_ITEMCOMMONMEDIUM = 119;

    private static final int LAYOUT_ITEMCOMMONPAGERVH = 120;

    private static final int LAYOUT_ITEMCOMMONRV = 121;

    private static final int LAYOUT_ITEMCOMMONRVPAGERVH = 122;

    private static final int LAYOUT_ITEMCOMMONSMALL = 123;

    private static final int LAYOUT_ITEMCOMMONVERTICALVIEW = 124;

    private static final int LAYOUT_ITEMCORNERVIEW = 125;

    private static final int LAYOUT_ITEMEMPTY = 126;

    private static final int LAYOUT_ITEMEVENTEXHIBITION = 127;

    private static final int LAYOUT_ITEMEXHIBITION = 128;

    private static final int LAYOUT_ITEMEXHIBITIONVIEW = 129;

    private static final int LAYOUT_ITEMFILTERBRAND = 130;

    private static final int LAYOUT_ITEMFILTERBRANDCATEGORY = 131;

    /**
     * item_filter_category at 132 and its l1, l2 and l3 forms at 133 to 135 build
     * SearchFilterCategoryBinding, ProductStatusBinding, SearchFilterCategoryBinding3 and
     * SearchFilterCategoryBinding4.
     */
    private static final int LAYOUT_ITEMFILTERCATEGORY = 132;

    private static final int LAYOUT_ITEMFILTERCATEGORYL1 = 133;

    private static final int LAYOUT_ITEMFILTERCATEGORYL2 = 134;

    private static final int LAYOUT_ITEMFILTERCATEGORYL3 = 135;

    private static final int LAYOUT_ITEMFILTERCOLOR = 136;

    private static final int LAYOUT_ITEMFILTERITEM = 137;

    private static final int LAYOUT_ITEMFILTERPRICE = 138;

    private static final int LAYOUT_ITEMFILTERPRICEITEM = 139;

    private static final int LAYOUT_ITEMFILTERSELECTEDITEM = 140;

    private static final int LAYOUT_ITEMFILTERSHIPPINGCONTENT = 141;

    private static final int LAYOUT_ITEMFILTERSHIPPINGTITLE = 142;

    private static final int LAYOUT_ITEMGALLERYFOLDER = 143;

    private static final int LAYOUT_ITEMGALLERYMAIN = 144;

    private static final int LAYOUT_ITEMHOTDEALINFO = 145;

    private static final int LAYOUT_ITEMHOTDEALVIEW = 146;

    private static final int LAYOUT_ITEMHOTDEALVIEWBIG = 147;

    private static final int LAYOUT_ITEMIMAGEBANNERVIEW = 148;

    private static final int LAYOUT_ITEMIMAGEVIEW = 149;

    private static final int LAYOUT_ITEMINDICATOR = 150;

    private static final int LAYOUT_ITEMLEFTMENUCATEGORYGROUP = 151;

    private static final int LAYOUT_ITEMLEFTMENUCATEGORYGROUPITEM = 152;

    private static final int LAYOUT_ITEMLEFTMENUCATEGORYL1 = 153;

    private static final int LAYOUT_ITEMLEFTMENUCATEGORYLEAF = 154;

    private static final int LAYOUT_ITEMMAGAZINEVIEW = 155;

    private static final int LAYOUT_ITEMMDCHOICE = 156;

    private static final int LAYOUT_ITEMMENUCATEGORY = 157;

    /**
     * This constant is keyed in the static block by R.layout.item_menu_talvorix_service, and the
     * next one by item_menu_talvorix_service_view. The put line is the only link between constant
     * and layout, so search for the layout name there rather than by the constant's spelling.
     */
    private static final int LAYOUT_ITEMMENUMUSTITSERVICE = 158;

    private static final int LAYOUT_ITEMMENUMUSTITSERVICEVIEW = 159;

    private static final int LAYOUT_ITEMOPTIONTOOLTIP = 160;

    private static final int LAYOUT_ITEMOUTLETRECENTKEYWORDCHIP = 161;

    private static final int LAYOUT_ITEMPOPUPPROMOTION = 162;

    private static final int LAYOUT_ITEMRAPIDRISEKEYWORD = 163;

    private static final int LAYOUT_ITEMRECENTKEYWORDCHIP = 164;

    private static final int LAYOUT_ITEMRECOMMENDKEYWORDCHIP = 165;

    /**
     * item_refresh (166) builds FrameLayoutBinding and item_rounded_badge (167) builds
     * TitleBarBinding, while item_badge at 107 builds TitleTextBindingImpl. The two badge layouts
     * therefore do not share a class.
     */
    private static final int LAYOUT_ITEMREFRESH = 166;

    private static final int LAYOUT_ITEMROUNDEDBADGE = 167;

    private static final int LAYOUT_ITEMSEARCHAUTO = 168;

    private static final int LAYOUT_ITEMSEARCHSHORTCUT = 169;

    private static final int LAYOUT_ITEMTAG = 170;

    private static final int LAYOUT_ITEMTITLEMODULE = 171;

    private static final int LAYOUT_ITEMTRENDKEYWORD = 172;

    private static final int LAYOUT_LPCATEGORYBIGITEMVH = 173;

    private static final int LAYOUT_LPCATEGORYBIGPOPUP = 174;

    private static final int LAYOUT_LPCATEGORYLISTMODULEVH = 175;

    private static final int LAYOUT_LPCATEGORYMEDIUMITEMVH = 176;

    private static final int LAYOUT_LPCATEGORYSMALLITEMVH = 177;

    private static final int LAYOUT_MAGAZINECONTENTVH = 178;

    private static final int LAYOUT_MENUCONTENTV3VH = 179;

    private static final int LAYOUT_MENUCONTENTVH = 180;

    private static final int LAYOUT_MENUMODULEITEMV2VH = 181;

    private static final int LAYOUT_OLDSIMPLEITEMVH = 182;

    private static final int LAYOUT_OUTLETRECENTKEYWORDLISTVH = 183;

    private static final int LAYOUT_POPUPVIEW = 184;

    /**
     * The ranking layouts at 185 to 190 alternate between plain and BindingImpl classes. They are
     * PromotionDetailBinding, RankingBrandT2VhBindingImpl, ItemDetailBinding5,
     * RankingItemT2VhBindingImpl, ProductDetailBinding6 and RankingTabVhBindingImpl.
     */
    private static final int LAYOUT_RANKINGBRANDITEMVH = 185;

    private static final int LAYOUT_RANKINGBRANDT2VH = 186;

    private static final int LAYOUT_RANKINGBRANDVH = 187;

    private static final int LAYOUT_RANKINGITEMT2VH = 188;

    private static final int LAYOUT_RANKINGITEMVH = 189;

    private static final int LAYOUT_RANKINGTABVH = 190;

    private static final int LAYOUT_RAPIDRISEKEYWORDLISTVH = 191;

    private static final int LAYOUT_RAPIDRISEKEYWORDPAGEVH = 192;

    private static final int LAYOUT_RECENTKEYWORDLISTVH = 193;

    private static final int LAYOUT_RECOMMENDKEYWORDLISTVH = 194;

    private static final int LAYOUT_REVIEWCONTENTV2VH = 195;

    private static final int LAYOUT_REVIEWCONTENTVH = 196;

    private static final int LAYOUT_SEARCHITEM = 197;

    private static final int LAYOUT_SEARCHITEMV2 = 198;

    private static final int LAYOUT_SIMPLEITEMGRIDMODULEVH = 199;

    private static final int LAYOUT_SIMPLEITEMLISTMODULEV2ITEMVH = 200;

    private static final int LAYOUT_SIMPLEITEMLISTMODULEV2VH = 201;

    private static final int LAYOUT_SIMPLEITEMVH = 202;

    private static final int LAYOUT_SINGLEIMAGEBANNERVH = 203;

    /**
     * skeleton_layout at 204 builds ImagePairBinding, and its tag must read
     * 'layout/skeleton_layout_0' like every other entry that ends in the _0 form.
     */
    private static final int LAYOUT_SKELETONLAYOUT = 204;

    private static final int LAYOUT_SORTLISTCONTENTVH = 205;

    private static final int LAYOUT_SRPBRANDBANNER = 206;

    private static final int LAYOUT_SRPCATEGORYNAVIGATOR = 207;

    private static final int LAYOUT_SRPFILTERLIST = 208;

    private static final int LAYOUT_SRPFILTERTITLE = 209;

    private static final int LAYOUT_SRPITEMHEADER = 210;

    private static final int LAYOUT_SRPITEMIMAGEVH = 211;

    private static final int LAYOUT_SRPITEMLISTHEADER = 212;

    private static final int LAYOUT_SRPNORESULT = 213;

    private static final int LAYOUT_SRPRECOMMENDITEM = 214;

    private static final int LAYOUT_SRPRECOMMENDITEMLIST = 215;

    private static final int LAYOUT_SRPRECOMMENDKEYWORD = 216;

    private static final int LAYOUT_SRPRECOMMENDKEYWORDLIST = 217;

    private static final int LAYOUT_SRPRELATEDKEYWORD = 218;

    private static final int LAYOUT_SRPRELATEDKEYWORDLIST = 219;

    private static final int LAYOUT_SRPSELECTEDFILTER = 220;

    /**
     * The srp_ layouts span 206 to 221. srp_sort, the last of them, builds TopBannerBinding.
     * srp_category_navigator at 207 is keyed separately from category_navigator at 246, and the
     * two build ListPanelBinding and ModuleItemBinding2.
     */
    private static final int LAYOUT_SRPSORT = 221;

    private static final int LAYOUT_TABMODULEVH = 222;

    private static final int LAYOUT_TABTITLECONTENTVH = 223;

    private static final int LAYOUT_TABVIEW = 224;

    private static final int LAYOUT_THREEBYTWOITEMLISTMODULEVH = 225;

    private static final int LAYOUT_THREEBYTWOITEMVH = 226;

    private static final int LAYOUT_THREEROWITEMLISTMODULEVH = 227;

    private static final int LAYOUT_THREEROWITEMVH = 228;

    private static final int LAYOUT_TIMEDEALITEMVH = 229;

    private static final int LAYOUT_TIMEDEALMODULEVH = 230;

    private static final int LAYOUT_TIMESALEITEMV2VH = 231;

    private static final int LAYOUT_TIMESALEITEMVH = 232;

    private static final int LAYOUT_TIMESALEMODULEV2VH = 233;

    private static final int LAYOUT_TIMESALEMODULEVH = 234;

    private static final int LAYOUT_TITLEANDSIMPLEITEMLISTMODULEVH = 235;

    private static final int LAYOUT_TITLEMODULET2VH = 236;

    private static final int LAYOUT_TITLEMODULEV3VH = 237;

    private static final int LAYOUT_TITLEMODULEV4VH = 238;

    private static final int LAYOUT_TITLEMODULEV5VH = 239;

    private static final int LAYOUT_TITLEMODULEVH = 240;

    private static final int LAYOUT_TOOLTIPLAYOUT = 241;

    private static final int LAYOUT_TRENDKEYWORDLISTVH = 242;

    private static final int LAYOUT_TRENDKEYWORDPAGEVH = 243;

    private static final int LAYOUT_UPNEXTITEMVH = 244;

    /**
     * 245 closes the alphabetical run, matching the starting size given to both lookup tables.
     * Every constant after this one was appended out of name order, starting at 246.
     */
    private static final int LAYOUT_UPNEXTMODULEVH = 245;

    // Layouts the code inflates through a binding class beyond the 245 above.
    private static final int LAYOUT_CATEGORYNAVIGATOR = 246;

    /**
     * container (247) and filter_tile (248) build ContainerBindingImpl and FilterTileBindingImpl.
     * Being appended, they are looked up exactly like the sorted entries, since SparseIntArray
     * orders keys itself.
     */
    private static final int LAYOUT_CONTAINER = 247;

    private static final int LAYOUT_FILTERTILE = 248;

    private static final int LAYOUT_IMAGEONLY = 249;

    private static final int LAYOUT_ITEMPROMOTION = 250;

    private static final int LAYOUT_NESTEDLIST2 = 251;

    private static final int LAYOUT_PLACEHOLDER = 252;

    /**
     * textItem and textItem3 keep capital letters in their names, and their tags
     * 'layout/textItem_0' and 'layout/textItem3_0' are compared with String.equals, which is
     * case-sensitive. A tag spelled 'layout/textitem_0' would fail here.
     */
    private static final int LAYOUT_TEXTITEM = 253;

    private static final int LAYOUT_TEXTITEM3 = 254;

    private static final int LAYOUT_VIEWPAGERLIST = 255;

    private static final int LAYOUT_ITEMTITLECARD = 256;

    /**
     * activity_error holds 257, the highest index. A new layout added after it would take 258 and
     * need a put, a case and a LayoutIdMap entry to match.
     */
    private static final int LAYOUT_ACTIVITYERROR = 257;

    /**
     * Maps an R.layout resource id to a LAYOUT_ index. For example, the id of
     * fragment_srp maps to 72. The table is private and written only in the static block below, so
     * after class initialization it is only read. 245 is a starting size, not a limit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(245);

    static {
        // Each put keys by the resource id and stores the index. SparseIntArray keeps its keys
        // sorted, so the get in getDataBinder is a binary search that needs at most nine probes
        // over these 257 entries. A repeated key would overwrite the earlier value rather than add
        // a second entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.access_privilege_info_view, LAYOUT_ACCESSPRIVILEGEINFOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_exhibition_all, LAYOUT_ACTIVITYEVENTEXHIBITIONALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_footer_v2_vh, LAYOUT_APPFOOTERV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_footer_vh, LAYOUT_APPFOOTERVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_module_item_vh, LAYOUT_BENEFITMODULEITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.big_banner_v2_vh, LAYOUT_BIGBANNERV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.big_banner_v3_vh, LAYOUT_BIGBANNERV3VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.big_banner_v4_vh, LAYOUT_BIGBANNERV4VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.big_banner_v5_vh, LAYOUT_BIGBANNERV5VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.big_item_module_vh, LAYOUT_BIGITEMMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_button_module_vh, LAYOUT_BOTTOMBUTTONMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_name_content_empty_vh, LAYOUT_BRANDNAMECONTENTEMPTYVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_name_content_vh, LAYOUT_BRANDNAMECONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_pick_v2_page_item_vh, LAYOUT_BRANDPICKV2PAGEITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_pick_v2_page_vh, LAYOUT_BRANDPICKV2PAGEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_pick_v2_thumbnail_vh, LAYOUT_BRANDPICKV2THUMBNAILVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_pick_v2_vh, LAYOUT_BRANDPICKV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_tab_content_page_vh, LAYOUT_BRANDTABCONTENTPAGEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_tab_module_vh, LAYOUT_BRANDTABMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_tab_title_content_vh, LAYOUT_BRANDTABTITLECONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_page_module_v2_item_page_vh, LAYOUT_CATEGORYITEMPAGEMODULEV2ITEMPAGEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_page_module_v2_item_vh, LAYOUT_CATEGORYITEMPAGEMODULEV2ITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_page_module_v2_vh, LAYOUT_CATEGORYITEMPAGEMODULEV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_page_module_vh, LAYOUT_CATEGORYITEMPAGEMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_key_module_item_vh, LAYOUT_CATEGORYKEYMODULEITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_key_module_vh, LAYOUT_CATEGORYKEYMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_navigator_v2_docking_item_vh, LAYOUT_CATEGORYNAVIGATORV2DOCKINGITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_navigator_v2_docking_list_vh, LAYOUT_CATEGORYNAVIGATORV2DOCKINGLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_navigator_v2_item_vh, LAYOUT_CATEGORYNAVIGATORV2ITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_navigator_v2_vh, LAYOUT_CATEGORYNAVIGATORV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_text_content_vh, LAYOUT_CATEGORYTEXTCONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_module_vh, LAYOUT_COMPOSEMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_push, LAYOUT_DIALOGAPPPUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_review, LAYOUT_DIALOGAPPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_banner, LAYOUT_DIALOGMAINBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_up, LAYOUT_DIALOGPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotion_pop_up, LAYOUT_DIALOGPROMOTIONPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_line_vh, LAYOUT_DIVIDERLINEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dot_indicator_vh, LAYOUT_DOTINDICATORVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_menu_content_vh, LAYOUT_DRAWERMENUCONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_module_vh, LAYOUT_ERRORMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exhibition_module_t1_vh, LAYOUT_EXHIBITIONMODULET1VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exhibition_module_t2_vh, LAYOUT_EXHIBITIONMODULET2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exhibition_module_t3_vh, LAYOUT_EXHIBITIONMODULET3VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_category_list_vh, LAYOUT_FILTERCATEGORYLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_top_button, LAYOUT_FLOATINGTOPBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_item_list, LAYOUT_FRAGMENTALLITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boutique, LAYOUT_FRAGMENTBOUTIQUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand, LAYOUT_FRAGMENTBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_home, LAYOUT_FRAGMENTCATEGORYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_view, LAYOUT_FRAGMENTCOMPOSEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cpp, LAYOUT_FRAGMENTCPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor_edit, LAYOUT_FRAGMENTEDITOREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor_main, LAYOUT_FRAGMENTEDITORMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_folder, LAYOUT_FRAGMENTGALLERYFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_main, LAYOUT_FRAGMENTGALLERYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_deal, LAYOUT_FRAGMENTHOTDEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_web_view, LAYOUT_FRAGMENTLOGINWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outlet_home, LAYOUT_FRAGMENTOUTLETHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outlet_search, LAYOUT_FRAGMENTOUTLETSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outlet_srp, LAYOUT_FRAGMENTOUTLETSRP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_list, LAYOUT_FRAGMENTSORTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        // This put and the 'layout/fragment_srp_0' entry in LayoutIdMap must stay together.
        // Dropping only this line makes getDataBinder return null for the layout, while
        // getLayoutId still reports its id for the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_srp, LAYOUT_FRAGMENTSRP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_open, LAYOUT_FRAGMENTTABOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_web, LAYOUT_FRAGMENTTABWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_common, LAYOUT_FRAGMENTWEBVIEWCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_site_off, LAYOUT_FRAGMENTWEBVIEWSITEOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_image_content_vh, LAYOUT_GRIDIMAGECONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_lp_category_item, LAYOUT_HEADERLPCATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotdeal_product_module_vh, LAYOUT_HOTDEALPRODUCTMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_bottom_navigation_view_v2, LAYOUT_INCLUDEBOTTOMNAVIGATIONVIEWV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_editor_brightness, LAYOUT_INCLUDEEDITORBRIGHTNESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_editor_rotation, LAYOUT_INCLUDEEDITORROTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_brand, LAYOUT_INCLUDEHEADERBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_cart, LAYOUT_INCLUDEHEADERCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_common, LAYOUT_INCLUDEHEADERCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_cpp_lp, LAYOUT_INCLUDEHEADERCPPLP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_cpp_lp_sibling_item, LAYOUT_INCLUDEHEADERCPPLPSIBLINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_cpp_lp_sibling_list, LAYOUT_INCLUDEHEADERCPPLPSIBLINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_image, LAYOUT_INCLUDEHEADERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_keyword, LAYOUT_INCLUDEHEADERKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_main, LAYOUT_INCLUDEHEADERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_order, LAYOUT_INCLUDEHEADERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_outlet_common, LAYOUT_INCLUDEHEADEROUTLETCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_outlet_keyword, LAYOUT_INCLUDEHEADEROUTLETKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_outlet_search, LAYOUT_INCLUDEHEADEROUTLETSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_pdp, LAYOUT_INCLUDEHEADERPDP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_search, LAYOUT_INCLUDEHEADERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header_simple, LAYOUT_INCLUDEHEADERSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_indicator_bar, LAYOUT_INCLUDEINDICATORBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_indicator_bar_page, LAYOUT_INCLUDEINDICATORBARPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_indicator_dot, LAYOUT_INCLUDEINDICATORDOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_indicator_page, LAYOUT_INCLUDEINDICATORPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_srp_option, LAYOUT_INCLUDESRPOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete_divider, LAYOUT_ITEMAUTOCOMPLETEDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_complete_recent_keyword, LAYOUT_ITEMAUTOCOMPLETERECENTKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_badge, LAYOUT_ITEMBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_view, LAYOUT_ITEMBANNERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_best_review_view, LAYOUT_ITEMBESTREVIEWVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_banner_v3, LAYOUT_ITEMBIGBANNERV3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand, LAYOUT_ITEMBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_view, LAYOUT_ITEMBRANDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_best, LAYOUT_ITEMCATEGORYBEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_best_view_str, LAYOUT_ITEMCATEGORYBESTVIEWSTR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_direct_view, LAYOUT_ITEMCATEGORYDIRECTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_hot_deal_view, LAYOUT_ITEMCATEGORYHOTDEALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_big, LAYOUT_ITEMCOMMONBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_medium, LAYOUT_ITEMCOMMONMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_pager_vh, LAYOUT_ITEMCOMMONPAGERVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_rv, LAYOUT_ITEMCOMMONRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_rv_pager_vh, LAYOUT_ITEMCOMMONRVPAGERVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_small, LAYOUT_ITEMCOMMONSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_vertical_view, LAYOUT_ITEMCOMMONVERTICALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_corner_view, LAYOUT_ITEMCORNERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_exhibition, LAYOUT_ITEMEVENTEXHIBITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibition, LAYOUT_ITEMEXHIBITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exhibition_view, LAYOUT_ITEMEXHIBITIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_brand, LAYOUT_ITEMFILTERBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_brand_category, LAYOUT_ITEMFILTERBRANDCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category, LAYOUT_ITEMFILTERCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category_l1, LAYOUT_ITEMFILTERCATEGORYL1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category_l2, LAYOUT_ITEMFILTERCATEGORYL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_category_l3, LAYOUT_ITEMFILTERCATEGORYL3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_color, LAYOUT_ITEMFILTERCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_item, LAYOUT_ITEMFILTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_price, LAYOUT_ITEMFILTERPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_price_item, LAYOUT_ITEMFILTERPRICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_selected_item, LAYOUT_ITEMFILTERSELECTEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_shipping_content, LAYOUT_ITEMFILTERSHIPPINGCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_shipping_title, LAYOUT_ITEMFILTERSHIPPINGTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_folder, LAYOUT_ITEMGALLERYFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_main, LAYOUT_ITEMGALLERYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_deal_info, LAYOUT_ITEMHOTDEALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_deal_view, LAYOUT_ITEMHOTDEALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_deal_view_big, LAYOUT_ITEMHOTDEALVIEWBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_banner_view, LAYOUT_ITEMIMAGEBANNERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_view, LAYOUT_ITEMIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator, LAYOUT_ITEMINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu_category_group, LAYOUT_ITEMLEFTMENUCATEGORYGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu_category_group_item, LAYOUT_ITEMLEFTMENUCATEGORYGROUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu_category_l1, LAYOUT_ITEMLEFTMENUCATEGORYL1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_left_menu_category_leaf, LAYOUT_ITEMLEFTMENUCATEGORYLEAF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magazine_view, LAYOUT_ITEMMAGAZINEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_md_choice, LAYOUT_ITEMMDCHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_category, LAYOUT_ITEMMENUCATEGORY);
        // Both item_menu_talvorix_service puts store constants whose names carry MUSTIT. The
        // pairing is fixed only by these two lines, and the cases at 158 and 159 read the same
        // constants.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_talvorix_service, LAYOUT_ITEMMENUMUSTITSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_talvorix_service_view, LAYOUT_ITEMMENUMUSTITSERVICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_tooltip, LAYOUT_ITEMOPTIONTOOLTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outlet_recent_keyword_chip, LAYOUT_ITEMOUTLETRECENTKEYWORDCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_up_promotion, LAYOUT_ITEMPOPUPPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_rise_keyword, LAYOUT_ITEMRAPIDRISEKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_keyword_chip, LAYOUT_ITEMRECENTKEYWORDCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_keyword_chip, LAYOUT_ITEMRECOMMENDKEYWORDCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refresh, LAYOUT_ITEMREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rounded_badge, LAYOUT_ITEMROUNDEDBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_auto, LAYOUT_ITEMSEARCHAUTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_short_cut, LAYOUT_ITEMSEARCHSHORTCUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_module, LAYOUT_ITEMTITLEMODULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trend_keyword, LAYOUT_ITEMTRENDKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_category_big_item_vh, LAYOUT_LPCATEGORYBIGITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_category_big_popup, LAYOUT_LPCATEGORYBIGPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_category_list_module_vh, LAYOUT_LPCATEGORYLISTMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_category_medium_item_vh, LAYOUT_LPCATEGORYMEDIUMITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lp_category_small_item_vh, LAYOUT_LPCATEGORYSMALLITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magazine_content_vh, LAYOUT_MAGAZINECONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_content_v3_vh, LAYOUT_MENUCONTENTV3VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_content_vh, LAYOUT_MENUCONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_module_item_v2_vh, LAYOUT_MENUMODULEITEMV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.old_simple_item_vh, LAYOUT_OLDSIMPLEITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outlet_recent_keyword_list_vh, LAYOUT_OUTLETRECENTKEYWORDLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_view, LAYOUT_POPUPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_brand_item_vh, LAYOUT_RANKINGBRANDITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_brand_t2_vh, LAYOUT_RANKINGBRANDT2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_brand_vh, LAYOUT_RANKINGBRANDVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_item_t2_vh, LAYOUT_RANKINGITEMT2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_item_vh, LAYOUT_RANKINGITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_tab_vh, LAYOUT_RANKINGTABVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rapid_rise_keyword_list_vh, LAYOUT_RAPIDRISEKEYWORDLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rapid_rise_keyword_page_vh, LAYOUT_RAPIDRISEKEYWORDPAGEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_keyword_list_vh, LAYOUT_RECENTKEYWORDLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_keyword_list_vh, LAYOUT_RECOMMENDKEYWORDLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_content_v2_vh, LAYOUT_REVIEWCONTENTV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_content_vh, LAYOUT_REVIEWCONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_v2, LAYOUT_SEARCHITEMV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item_grid_module_vh, LAYOUT_SIMPLEITEMGRIDMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item_list_module_v2_item_vh, LAYOUT_SIMPLEITEMLISTMODULEV2ITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item_list_module_v2_vh, LAYOUT_SIMPLEITEMLISTMODULEV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item_vh, LAYOUT_SIMPLEITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_image_banner_vh, LAYOUT_SINGLEIMAGEBANNERVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_layout, LAYOUT_SKELETONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_list_content_vh, LAYOUT_SORTLISTCONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_brand_banner, LAYOUT_SRPBRANDBANNER);
        // srp_category_navigator and category_navigator (put near the end) are distinct resource
        // ids, so they occupy separate keys. Each maps to its own index, 207 and 246.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_category_navigator, LAYOUT_SRPCATEGORYNAVIGATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_filter_list, LAYOUT_SRPFILTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_filter_title, LAYOUT_SRPFILTERTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_item_header, LAYOUT_SRPITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_item_image_vh, LAYOUT_SRPITEMIMAGEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_item_list_header, LAYOUT_SRPITEMLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_no_result, LAYOUT_SRPNORESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_recommend_item, LAYOUT_SRPRECOMMENDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_recommend_item_list, LAYOUT_SRPRECOMMENDITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_recommend_keyword, LAYOUT_SRPRECOMMENDKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_recommend_keyword_list, LAYOUT_SRPRECOMMENDKEYWORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_related_keyword, LAYOUT_SRPRELATEDKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_related_keyword_list, LAYOUT_SRPRELATEDKEYWORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_selected_filter, LAYOUT_SRPSELECTEDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.srp_sort, LAYOUT_SRPSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_module_vh, LAYOUT_TABMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_title_content_vh, LAYOUT_TABTITLECONTENTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_view, LAYOUT_TABVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_by_two_item_list_module_vh, LAYOUT_THREEBYTWOITEMLISTMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_by_two_item_vh, LAYOUT_THREEBYTWOITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_row_item_list_module_vh, LAYOUT_THREEROWITEMLISTMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_row_item_vh, LAYOUT_THREEROWITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_deal_item_vh, LAYOUT_TIMEDEALITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_deal_module_vh, LAYOUT_TIMEDEALMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_sale_item_v2_vh, LAYOUT_TIMESALEITEMV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_sale_item_vh, LAYOUT_TIMESALEITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_sale_module_v2_vh, LAYOUT_TIMESALEMODULEV2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_sale_module_vh, LAYOUT_TIMESALEMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_and_simple_item_list_module_vh, LAYOUT_TITLEANDSIMPLEITEMLISTMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_module_t2_vh, LAYOUT_TITLEMODULET2VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_module_v3_vh, LAYOUT_TITLEMODULEV3VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_module_v4_vh, LAYOUT_TITLEMODULEV4VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_module_v5_vh, LAYOUT_TITLEMODULEV5VH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_module_vh, LAYOUT_TITLEMODULEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_layout, LAYOUT_TOOLTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_keyword_list_vh, LAYOUT_TRENDKEYWORDLISTVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_keyword_page_vh, LAYOUT_TRENDKEYWORDPAGEVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.up_next_item_vh, LAYOUT_UPNEXTITEMVH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.up_next_module_vh, LAYOUT_UPNEXTMODULEVH);
        // The appended entries go in after the sorted run. SparseIntArray.put inserts each key at
        // its sorted position, so order of insertion does not change how get finds them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_navigator, LAYOUT_CATEGORYNAVIGATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container, LAYOUT_CONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_tile, LAYOUT_FILTERTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_only, LAYOUT_IMAGEONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nested_list2, LAYOUT_NESTEDLIST2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder, LAYOUT_PLACEHOLDER);
        // The resource names textItem and textItem3 are used exactly as declared. Their indices
        // 253 and 254 reach cases whose tag literals keep the same capitalisation.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textItem, LAYOUT_TEXTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textItem3, LAYOUT_TEXTITEM3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_list, LAYOUT_VIEWPAGERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_card, LAYOUT_ITEMTITLECARD);
        // This last put brings the table to 257 entries. The SparseIntArray grows past its
        // starting size as needed.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    }

    /**
     * Builds the binding for one inflated root view. Example: layoutId R.layout.item_tag gives
     * index 170, and a view tagged 'layout/item_tag_0' yields a new TitleTextBindingImpl. An
     * unknown id returns null without reading the tag. A known id with no tag throws
     * RuntimeException, and a known id with any other tag throws IllegalArgumentException. Each
     * successful call constructs a fresh binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get(int) returns 0 when the key is absent, so an id this mapper never
        // registered yields 0 here. Example: R.layout.srp_sort yields 221, and
        // R.layout.activity_error yields 257.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Guarding on a positive index means an unknown layout skips both the tag read and the
        // switch and falls to the final return null. A view with no tag is only a problem for
        // layouts this table knows.
        if(localizedLayoutId > 0) {
            // The tag is read once into a final local. The chosen case's comparison and its error
            // message then both use the same object.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag stops here, before any case runs. A wrong
                // but non-null tag is reported later as IllegalArgumentException, so the exception
                // type tells which of the two happened.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the single _0 form of its own layout name, and no
            // case accepts another suffix. For example, index 221 accepts only
            // 'layout/srp_sort_0', and a tag ending in _1 fails the check.
            switch(localizedLayoutId) {
                // Like each case in this switch, this block ends in return or throw. No case falls
                // through into the next, even though none uses break.
                case  LAYOUT_ACCESSPRIVILEGEINFOVIEW: {
                    // The literal is the receiver of equals, so the call works for any tag object.
                    // String.equals returns false for anything that is not a String with the same
                    // characters, and control then reaches the throw below.
                    if ("layout/access_privilege_info_view_0".equals(tag)) {
                        // The DataBindingComponent argument is passed to the constructor
                        // unchanged, together with the tagged root view. This mapper does no other
                        // work on it.
                        return new ItemGridBinding(component, view);
                    }
                    // The message embeds the received tag through string concatenation, which
                    // calls its toString. For a tag 'layout/access_privilege_info_view_1', the
                    // text ends in 'Received: layout/access_privilege_info_view_1', showing which
                    // suffix arrived.
                    throw new IllegalArgumentException("The tag for access_privilege_info_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITOR: {
                    if ("layout/activity_editor_0".equals(tag)) {
                        return new FragmentContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTEXHIBITIONALL: {
                    if ("layout/activity_event_exhibition_all_0".equals(tag)) {
                        // Index 3 builds ContainedHeaderBindingImpl for
                        // activity_event_exhibition_all. item_event_exhibition at 127 builds
                        // ItemEventExhibitionBindingImpl, a separate class.
                        return new ContainedHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_exhibition_all is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGALLERY: {
                    if ("layout/activity_gallery_0".equals(tag)) {
                        return new FragmentContainerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWMAIN: {
                    if ("layout/activity_new_main_0".equals(tag)) {
                        // activity_new_main, index 5, builds FragmentContainerBinding3. Passing
                        // R.layout.activity_new_main with a root tagged
                        // 'layout/activity_gallery_0' throws here instead of building
                        // FragmentContainerBinding2, because the tag must match the id's own
                        // layout.
                        return new FragmentContainerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
                }
                case  LAYOUT_APPFOOTERV2VH: {
                    if ("layout/app_footer_v2_vh_0".equals(tag)) {
                        // Trace: getDataBinder(c, v, R.layout.app_footer_v2_vh) looks up 6, finds
                        // v's tag equal to 'layout/app_footer_v2_vh_0' and returns a new
                        // ProductDetailBindingImpl. The same call with R.layout.app_footer_vh
                        // reaches index 7 and returns ProductDetailBinding3 instead.
                        return new ProductDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_footer_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_APPFOOTERVH: {
                    if ("layout/app_footer_vh_0".equals(tag)) {
                        return new ProductDetailBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_footer_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BENEFITMODULEITEMVH: {
                    if ("layout/benefit_module_item_vh_0".equals(tag)) {
                        // benefit_module_item_vh builds ImageOnlyBinding2. The layout image_only
                        // at 249 builds ConstraintImageBinding, so the similar class name does not
                        // tie these two layouts together.
                        return new ImageOnlyBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for benefit_module_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BIGBANNERV2VH: {
                    if ("layout/big_banner_v2_vh_0".equals(tag)) {
                        // Passing R.layout.big_banner_v2_vh with a view tagged
                        // 'layout/big_banner_v3_vh_0' selects index 9, fails this comparison and
                        // throws. A tag that is valid for another layout is still rejected here.
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for big_banner_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BIGBANNERV3VH: {
                    if ("layout/big_banner_v3_vh_0".equals(tag)) {
                        return new IndicatorPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for big_banner_v3_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BIGBANNERV4VH: {
                    if ("layout/big_banner_v4_vh_0".equals(tag)) {
                        // big_banner_v4_vh builds BigBannerV4BindingImpl, the only class in the 9
                        // to 12 run whose name carries its layout's version number.
                        return new BigBannerV4BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for big_banner_v4_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BIGBANNERV5VH: {
                    if ("layout/big_banner_v5_vh_0".equals(tag)) {
                        return new BigBannerBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for big_banner_v5_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BIGITEMMODULEVH: {
                    if ("layout/big_item_module_vh_0".equals(tag)) {
                        // big_item_module_vh builds ProgressRowBinding. brand_pick_v2_page_item_vh
                        // at 17 builds ProgressItemBinding, so the two Progress classes belong to
                        // different layouts.
                        return new ProgressRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for big_item_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMBUTTONMODULEVH: {
                    if ("layout/bottom_button_module_vh_0".equals(tag)) {
                        return new ColorBackgroundBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_button_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDNAMECONTENTEMPTYVH: {
                    if ("layout/brand_name_content_empty_vh_0".equals(tag)) {
                        // brand_name_content_empty_vh builds ConstraintImageTitleBinding, while
                        // its neighbour brand_name_content_vh at 16 builds TitleTextBinding2. The
                        // empty and regular forms of this layout therefore yield different
                        // classes.
                        return new ConstraintImageTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_name_content_empty_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDNAMECONTENTVH: {
                    if ("layout/brand_name_content_vh_0".equals(tag)) {
                        return new TitleTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_name_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDPICKV2PAGEITEMVH: {
                    if ("layout/brand_pick_v2_page_item_vh_0".equals(tag)) {
                        return new ProgressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_pick_v2_page_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDPICKV2PAGEVH: {
                    if ("layout/brand_pick_v2_page_vh_0".equals(tag)) {
                        return new ProductItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_pick_v2_page_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDPICKV2THUMBNAILVH: {
                    if ("layout/brand_pick_v2_thumbnail_vh_0".equals(tag)) {
                        return new DetailItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_pick_v2_thumbnail_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDPICKV2VH: {
                    if ("layout/brand_pick_v2_vh_0".equals(tag)) {
                        // brand_pick_v2_vh at 20 builds ViewPagerBinding3. ViewPagerBinding2
                        // belongs to simple_item_grid_module_vh at 199, and no case here builds an
                        // unnumbered ViewPagerBinding.
                        return new ViewPagerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_pick_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDTABCONTENTPAGEVH: {
                    if ("layout/brand_tab_content_page_vh_0".equals(tag)) {
                        // brand_tab_content_page_vh builds ListScreenBinding2, while fragment_cpp
                        // at 55 builds ListScreenBinding.
                        return new ListScreenBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_tab_content_page_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDTABMODULEVH: {
                    if ("layout/brand_tab_module_vh_0".equals(tag)) {
                        return new MultiRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_tab_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_BRANDTABTITLECONTENTVH: {
                    if ("layout/brand_tab_title_content_vh_0".equals(tag)) {
                        // brand_tab_title_content_vh builds TabBarItemBinding.
                        // tab_title_content_vh at 223 builds TabTitleContentVhBindingImpl, so the
                        // brand and general tab title layouts resolve to different classes.
                        return new TabBarItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_tab_title_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYITEMPAGEMODULEV2ITEMPAGEVH: {
                    if ("layout/category_item_page_module_v2_item_page_vh_0".equals(tag)) {
                        return new RecyclerLayoutBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item_page_module_v2_item_page_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYITEMPAGEMODULEV2ITEMVH: {
                    if ("layout/category_item_page_module_v2_item_vh_0".equals(tag)) {
                        return new TextImageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item_page_module_v2_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYITEMPAGEMODULEV2VH: {
                    if ("layout/category_item_page_module_v2_vh_0".equals(tag)) {
                        // category_item_page_module_v2_vh builds ListContainerBindingImpl. Its tag
                        // literal is checked exactly, so a view carrying the item or item_page tag
                        // of the same module throws here.
                        return new ListContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item_page_module_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYITEMPAGEMODULEVH: {
                    if ("layout/category_item_page_module_vh_0".equals(tag)) {
                        return new NestedRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_item_page_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYKEYMODULEITEMVH: {
                    if ("layout/category_key_module_item_vh_0".equals(tag)) {
                        return new ConstraintTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_key_module_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYKEYMODULEVH: {
                    if ("layout/category_key_module_vh_0".equals(tag)) {
                        // category_key_module_vh builds RecyclerContainerBinding. Its item layout
                        // at 28 builds ConstraintTextBinding, so the module and its item are bound
                        // by two unrelated classes.
                        return new RecyclerContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_key_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYNAVIGATORV2DOCKINGITEMVH: {
                    if ("layout/category_navigator_v2_docking_item_vh_0".equals(tag)) {
                        return new TitleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_navigator_v2_docking_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYNAVIGATORV2DOCKINGLISTVH: {
                    if ("layout/category_navigator_v2_docking_list_vh_0".equals(tag)) {
                        // category_navigator_v2_docking_list_vh builds ListBindingImpl. The
                        // docking item at 30 builds TitleItemBinding.
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_navigator_v2_docking_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYNAVIGATORV2ITEMVH: {
                    if ("layout/category_navigator_v2_item_vh_0".equals(tag)) {
                        return new ImageTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_navigator_v2_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYNAVIGATORV2VH: {
                    if ("layout/category_navigator_v2_vh_0".equals(tag)) {
                        // category_navigator_v2_vh builds RecyclerLayoutBinding, while
                        // category_item_page_module_v2_item_page_vh at 24 builds
                        // RecyclerLayoutBinding3.
                        return new RecyclerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_navigator_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYTEXTCONTENTVH: {
                    if ("layout/category_text_content_vh_0".equals(tag)) {
                        return new SimpleTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_text_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPOSEMODULEVH: {
                    if ("layout/compose_module_vh_0".equals(tag)) {
                        // compose_module_vh builds ComposeBinding, whereas the
                        // fragment_compose_view case further down builds NestedScrollBinding.
                        return new ComposeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for compose_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPPUSH: {
                    if ("layout/dialog_app_push_0".equals(tag)) {
                        // dialog_app_push builds ListItemBinding2 and dialog_app_review next
                        // builds SelectorItemBinding. Each dialog layout has its own index, so the
                        // two are never confused even though both are dialogs.
                        return new ListItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_push is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPREVIEW: {
                    if ("layout/dialog_app_review_0".equals(tag)) {
                        return new SelectorItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_review is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMAINBANNER: {
                    if ("layout/dialog_main_banner_0".equals(tag)) {
                        // dialog_main_banner builds TwoButtonDialogBinding. The banner dialog is
                        // matched only by the tag 'layout/dialog_main_banner_0'.
                        return new TwoButtonDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_main_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPOPUP: {
                    if ("layout/dialog_pop_up_0".equals(tag)) {
                        // dialog_pop_up builds WebPageBinding, while dialog_promotion_pop_up at 40
                        // builds PopupPagerBinding.
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pop_up is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROMOTIONPOPUP: {
                    if ("layout/dialog_promotion_pop_up_0".equals(tag)) {
                        return new PopupPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_promotion_pop_up is invalid. Received: " + tag);
                }
                case  LAYOUT_DIVIDERLINEVH: {
                    if ("layout/divider_line_vh_0".equals(tag)) {
                        return new ViewOverlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for divider_line_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_DOTINDICATORVH: {
                    if ("layout/dot_indicator_vh_0".equals(tag)) {
                        // dot_indicator_vh builds DividerBinding. include_indicator_dot at 101
                        // builds IncludeIndicatorDotBindingImpl, so the two dot layouts do not
                        // share a class.
                        return new DividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dot_indicator_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_DRAWERMENUCONTENTVH: {
                    if ("layout/drawer_menu_content_vh_0".equals(tag)) {
                        // drawer_menu_content_vh builds AnimatedImageBinding. Neither
                        // menu_content_vh (180) nor menu_content_v3_vh (179) builds this class.
                        return new AnimatedImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_menu_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_ERRORMODULEVH: {
                    if ("layout/error_module_vh_0".equals(tag)) {
                        // error_module_vh builds InfoTextBinding, while activity_error at 257
                        // builds ActivityErrorBinding.
                        return new InfoTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_EXHIBITIONMODULET1VH: {
                    if ("layout/exhibition_module_t1_vh_0".equals(tag)) {
                        // The exhibition_module t1, t2 and t3 layouts at 45 to 47 build
                        // ImageTextListBinding, ProductItemBinding3 and HeaderBinding2, one class
                        // per variant.
                        return new ImageTextListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exhibition_module_t1_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_EXHIBITIONMODULET2VH: {
                    if ("layout/exhibition_module_t2_vh_0".equals(tag)) {
                        return new ProductItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exhibition_module_t2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_EXHIBITIONMODULET3VH: {
                    if ("layout/exhibition_module_t3_vh_0".equals(tag)) {
                        return new HeaderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exhibition_module_t3_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_FILTERCATEGORYLISTVH: {
                    if ("layout/filter_category_list_vh_0".equals(tag)) {
                        // filter_category_list_vh builds TabLayoutBinding. tab_view at 224 builds
                        // TabViewBindingImpl, so the tab-like classes are split between unrelated
                        // layouts.
                        return new TabLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for filter_category_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOATINGTOPBUTTON: {
                    if ("layout/floating_top_button_0".equals(tag)) {
                        return new FloatingTopButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for floating_top_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALLITEMLIST: {
                    if ("layout/fragment_all_item_list_0".equals(tag)) {
                        // The fragment_ layouts at 50 to 76 mostly build a class spelled from the
                        // layout name plus BindingImpl. The exceptions are 50, 51, 54, 55, 63, 64,
                        // 67, 68, 69 and 76, each built from an unrelated class name.
                        // fragment_all_item_list here builds CoordinatorBinding.
                        return new CoordinatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_item_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBOUTIQUE: {
                    if ("layout/fragment_boutique_0".equals(tag)) {
                        // fragment_boutique builds AppBarRecyclerBinding, one of the exceptions to
                        // the fragment naming pattern.
                        return new AppBarRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boutique is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBRAND: {
                    if ("layout/fragment_brand_0".equals(tag)) {
                        // fragment_brand builds FragmentBrandBindingImpl. include_header_brand at
                        // 83 and item_brand at 112 are separate layouts with their own classes.
                        return new FragmentBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYHOME: {
                    if ("layout/fragment_category_home_0".equals(tag)) {
                        return new FragmentCategoryHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMPOSEVIEW: {
                    if ("layout/fragment_compose_view_0".equals(tag)) {
                        // fragment_compose_view builds NestedScrollBinding. fragment_setting at 69
                        // builds NestedCoordinatorBinding, a different class.
                        return new NestedScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_compose_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCPP: {
                    if ("layout/fragment_cpp_0".equals(tag)) {
                        // fragment_cpp builds ListScreenBinding. The header layouts
                        // include_header_cpp_lp and its sibling item and list, at 86 to 88, each
                        // have their own BindingImpl class.
                        return new ListScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cpp is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITOREDIT: {
                    if ("layout/fragment_editor_edit_0".equals(tag)) {
                        return new FragmentEditorEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITORMAIN: {
                    if ("layout/fragment_editor_main_0".equals(tag)) {
                        // fragment_editor_main and fragment_editor_edit above build two separate
                        // BindingImpl classes. activity_editor at 2 builds
                        // FragmentContainerBinding.
                        return new FragmentEditorMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTER: {
                    if ("layout/fragment_filter_0".equals(tag)) {
                        return new FragmentFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGALLERYFOLDER: {
                    if ("layout/fragment_gallery_folder_0".equals(tag)) {
                        return new FragmentGalleryFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGALLERYMAIN: {
                    if ("layout/fragment_gallery_main_0".equals(tag)) {
                        // fragment_gallery_main builds FragmentGalleryMainBindingImpl, while
                        // item_gallery_main at 144 builds ItemGalleryMainBindingImpl and
                        // item_gallery_folder at 143 builds AlbumItemBinding.
                        return new FragmentGalleryMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMETAB: {
                    if ("layout/fragment_home_tab_0".equals(tag)) {
                        return new FragmentHomeTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOTDEAL: {
                    if ("layout/fragment_hot_deal_0".equals(tag)) {
                        return new FragmentHotDealBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hot_deal is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINWEBVIEW: {
                    if ("layout/fragment_login_web_view_0".equals(tag)) {
                        // fragment_login_web_view builds SwipeRefreshBinding2. No unnumbered
                        // SwipeRefreshBinding appears among the cases.
                        return new SwipeRefreshBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOUTLETHOME: {
                    if ("layout/fragment_outlet_home_0".equals(tag)) {
                        // fragment_outlet_home builds HeaderOutletListBinding. The outlet search
                        // and srp fragments at 65 and 66 build their own BindingImpl classes.
                        return new HeaderOutletListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_outlet_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOUTLETSEARCH: {
                    if ("layout/fragment_outlet_search_0".equals(tag)) {
                        return new FragmentOutletSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_outlet_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOUTLETSRP: {
                    if ("layout/fragment_outlet_srp_0".equals(tag)) {
                        return new FragmentOutletSrpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_outlet_srp is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRANKING: {
                    if ("layout/fragment_ranking_0".equals(tag)) {
                        // fragment_ranking builds MainScreenBinding. The ranking view holder
                        // layouts at 185 to 190 each have separate cases and classes.
                        return new MainScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        // fragment_search builds SearchResultBinding2, while search_item and
                        // search_item_v2 at 197 and 198 build SearchItemBindingImpl and
                        // SearchItemV2BindingImpl.
                        return new SearchResultBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        // fragment_setting builds NestedCoordinatorBinding. fragment_all_item_list
                        // at 50 builds the unprefixed CoordinatorBinding.
                        return new NestedCoordinatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSORTLIST: {
                    if ("layout/fragment_sort_list_0".equals(tag)) {
                        return new FragmentSortListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sort_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSRP: {
                    if ("layout/fragment_srp_0".equals(tag)) {
                        // fragment_srp (72) and fragment_outlet_srp (66) have separate indices and
                        // classes. Passing R.layout.fragment_outlet_srp with a root tagged
                        // 'layout/fragment_srp_0' throws in that case rather than building
                        // FragmentSrpBindingImpl.
                        return new FragmentSrpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_srp is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTABOPEN: {
                    if ("layout/fragment_tab_open_0".equals(tag)) {
                        return new FragmentTabOpenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_open is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTABWEB: {
                    if ("layout/fragment_tab_web_0".equals(tag)) {
                        // fragment_tab_web and fragment_tab_open above build two distinct
                        // BindingImpl classes, selected only by their indices 74 and 73.
                        return new FragmentTabWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEWCOMMON: {
                    if ("layout/fragment_web_view_common_0".equals(tag)) {
                        return new FragmentWebViewCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view_common is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEWSITEOFF: {
                    if ("layout/fragment_web_view_site_off_0".equals(tag)) {
                        // fragment_web_view_site_off builds WebViewBinding. It is the last
                        // fragment_ layout and one of the exceptions to the BindingImpl pattern.
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view_site_off is invalid. Received: " + tag);
                }
                case  LAYOUT_GRIDIMAGECONTENTVH: {
                    if ("layout/grid_image_content_vh_0".equals(tag)) {
                        // grid_image_content_vh builds BarrierImageBinding.
                        return new BarrierImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_image_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADERLPCATEGORYITEM: {
                    if ("layout/header_lp_category_item_0".equals(tag)) {
                        return new HeaderLpCategoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_lp_category_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOTDEALPRODUCTMODULEVH: {
                    if ("layout/hotdeal_product_module_vh_0".equals(tag)) {
                        // hotdeal_product_module_vh builds HotdealProductModuleVhBindingImpl. The
                        // other hot deal layouts, fragment_hot_deal (62) and item_hot_deal_info,
                        // item_hot_deal_view and item_hot_deal_view_big (145 to 147), each build
                        // their own class.
                        return new HotdealProductModuleVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hotdeal_product_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBOTTOMNAVIGATIONVIEWV2: {
                    if ("layout/include_bottom_navigation_view_v2_0".equals(tag)) {
                        return new IncludeBottomNavigationViewV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bottom_navigation_view_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEEDITORBRIGHTNESS: {
                    if ("layout/include_editor_brightness_0".equals(tag)) {
                        return new IncludeEditorBrightnessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_editor_brightness is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEEDITORROTATION: {
                    if ("layout/include_editor_rotation_0".equals(tag)) {
                        // include_editor_rotation builds ImageEditFlipBinding, while
                        // include_editor_brightness above builds
                        // IncludeEditorBrightnessBindingImpl.
                        return new ImageEditFlipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_editor_rotation is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERBRAND: {
                    if ("layout/include_header_brand_0".equals(tag)) {
                        return new IncludeHeaderBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERCART: {
                    if ("layout/include_header_cart_0".equals(tag)) {
                        return new IncludeHeaderCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_cart is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERCOMMON: {
                    if ("layout/include_header_common_0".equals(tag)) {
                        return new IncludeHeaderCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_common is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERCPPLP: {
                    if ("layout/include_header_cpp_lp_0".equals(tag)) {
                        return new IncludeHeaderCppLpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_cpp_lp is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERCPPLPSIBLINGITEM: {
                    if ("layout/include_header_cpp_lp_sibling_item_0".equals(tag)) {
                        // include_header_cpp_lp_sibling_item builds
                        // IncludeHeaderCppLpSiblingItemBindingImpl. Its list counterpart is
                        // checked separately, so a sibling item root passed with the list's id
                        // throws.
                        return new IncludeHeaderCppLpSiblingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_cpp_lp_sibling_item is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERCPPLPSIBLINGLIST: {
                    if ("layout/include_header_cpp_lp_sibling_list_0".equals(tag)) {
                        return new IncludeHeaderCppLpSiblingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_cpp_lp_sibling_list is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERIMAGE: {
                    if ("layout/include_header_image_0".equals(tag)) {
                        return new IncludeHeaderImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_image is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERKEYWORD: {
                    if ("layout/include_header_keyword_0".equals(tag)) {
                        return new IncludeHeaderKeywordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERMAIN: {
                    if ("layout/include_header_main_0".equals(tag)) {
                        return new IncludeHeaderMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_main is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERORDER: {
                    if ("layout/include_header_order_0".equals(tag)) {
                        return new IncludeHeaderOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_order is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADEROUTLETCOMMON: {
                    if ("layout/include_header_outlet_common_0".equals(tag)) {
                        // include_header_outlet_common builds ImageBannerBinding, while
                        // include_header_common at 85 builds IncludeHeaderCommonBindingImpl.
                        return new ImageBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_outlet_common is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADEROUTLETKEYWORD: {
                    if ("layout/include_header_outlet_keyword_0".equals(tag)) {
                        return new IncludeHeaderOutletKeywordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_outlet_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADEROUTLETSEARCH: {
                    if ("layout/include_header_outlet_search_0".equals(tag)) {
                        // include_header_outlet_search builds OutletSearchInputBinding.
                        // include_header_search at 97 builds IncludeHeaderSearchBindingImpl.
                        return new OutletSearchInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_outlet_search is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERPDP: {
                    if ("layout/include_header_pdp_0".equals(tag)) {
                        return new IncludeHeaderPdpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_pdp is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERSEARCH: {
                    if ("layout/include_header_search_0".equals(tag)) {
                        return new IncludeHeaderSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_search is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHEADERSIMPLE: {
                    if ("layout/include_header_simple_0".equals(tag)) {
                        return new IncludeHeaderSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_simple is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINDICATORBAR: {
                    if ("layout/include_indicator_bar_0".equals(tag)) {
                        return new IncludeIndicatorBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_indicator_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINDICATORBARPAGE: {
                    if ("layout/include_indicator_bar_page_0".equals(tag)) {
                        return new IncludeIndicatorBarPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_indicator_bar_page is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINDICATORDOT: {
                    if ("layout/include_indicator_dot_0".equals(tag)) {
                        return new IncludeIndicatorDotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_indicator_dot is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEINDICATORPAGE: {
                    if ("layout/include_indicator_page_0".equals(tag)) {
                        // The four include_indicator layouts at 99 to 102 each build the
                        // BindingImpl class named after them. item_indicator at 150 builds
                        // ItemIndicatorBindingImpl.
                        return new IncludeIndicatorPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_indicator_page is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDESRPOPTION: {
                    if ("layout/include_srp_option_0".equals(tag)) {
                        // include_srp_option builds RecyclerTextBinding, the last exception in the
                        // include_ run.
                        return new RecyclerTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_srp_option is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETOOLBAR: {
                    if ("layout/include_toolbar_0".equals(tag)) {
                        return new IncludeToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAUTOCOMPLETEDIVIDER: {
                    if ("layout/item_auto_complete_divider_0".equals(tag)) {
                        return new ItemAutoCompleteDividerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_auto_complete_divider is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAUTOCOMPLETERECENTKEYWORD: {
                    if ("layout/item_auto_complete_recent_keyword_0".equals(tag)) {
                        // item_auto_complete_recent_keyword builds InfoBannerBinding, while
                        // item_auto_complete_divider above builds
                        // ItemAutoCompleteDividerBindingImpl.
                        return new InfoBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_auto_complete_recent_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBADGE: {
                    if ("layout/item_badge_0".equals(tag)) {
                        // item_badge builds TitleTextBindingImpl. The item_tag case further down
                        // returns the same class for its own tag, and each call yields a new
                        // instance.
                        return new TitleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNER: {
                    if ("layout/item_banner_0".equals(tag)) {
                        // item_banner builds BigBannerBinding2, and item_banner_view at 109 builds
                        // ImageUrlItemBinding3. The banner-named layouts spread over several
                        // classes.
                        return new BigBannerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNERVIEW: {
                    if ("layout/item_banner_view_0".equals(tag)) {
                        // item_banner_view builds ImageUrlItemBinding3, also built by
                        // item_image_banner_view at 148.
                        return new ImageUrlItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBESTREVIEWVIEW: {
                    if ("layout/item_best_review_view_0".equals(tag)) {
                        // item_best_review_view builds ItemJallaFenViewBindingImpl. This class
                        // name appears in no other case.
                        return new ItemJallaFenViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_best_review_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBIGBANNERV3: {
                    if ("layout/item_big_banner_v3_0".equals(tag)) {
                        return new ItemBigBannerV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_big_banner_v3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBRAND: {
                    if ("layout/item_brand_0".equals(tag)) {
                        return new ItemBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBRANDVIEW: {
                    if ("layout/item_brand_view_0".equals(tag)) {
                        return new ItemBrandViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_brand_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYBEST: {
                    if ("layout/item_category_best_0".equals(tag)) {
                        return new ItemCategoryBestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_best is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYBESTVIEWSTR: {
                    if ("layout/item_category_best_view_str_0".equals(tag)) {
                        return new ItemCategoryBestViewStrBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_best_view_str is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYDIRECTVIEW: {
                    if ("layout/item_category_direct_view_0".equals(tag)) {
                        // item_category_direct_view builds ModuleItemBinding. item_common_small at
                        // 123 returns the same class for its own tag.
                        return new ModuleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_direct_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYHOTDEALVIEW: {
                    if ("layout/item_category_hot_deal_view_0".equals(tag)) {
                        return new ItemCategoryHotDealViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_hot_deal_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONBIG: {
                    if ("layout/item_common_big_0".equals(tag)) {
                        return new ItemCommonBigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_big is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONMEDIUM: {
                    if ("layout/item_common_medium_0".equals(tag)) {
                        // item_common_medium builds ProductDetailBinding2. The numbered
                        // ProductDetailBinding classes, 2, 3 and 6, belong to item_common_medium,
                        // app_footer_vh and ranking_item_vh.
                        return new ProductDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_medium is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONPAGERVH: {
                    if ("layout/item_common_pager_vh_0".equals(tag)) {
                        return new ItemCommonPagerVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_pager_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONRV: {
                    if ("layout/item_common_rv_0".equals(tag)) {
                        // item_common_rv builds RecyclerBinding2, while item_common_rv_pager_vh at
                        // 122 builds ItemCommonRvPagerVhBindingImpl.
                        return new RecyclerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_rv is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONRVPAGERVH: {
                    if ("layout/item_common_rv_pager_vh_0".equals(tag)) {
                        return new ItemCommonRvPagerVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_rv_pager_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONSMALL: {
                    if ("layout/item_common_small_0".equals(tag)) {
                        // item_common_small builds ModuleItemBinding, the second layout to do so.
                        // ModuleItemBinding2 belongs to category_navigator at 246.
                        return new ModuleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_small is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMMONVERTICALVIEW: {
                    if ("layout/item_common_vertical_view_0".equals(tag)) {
                        // item_common_vertical_view builds ProductInfoBindingImpl2.
                        // ProductInfoBindingImpl3 is built for magazine_content_vh at 178.
                        return new ProductInfoBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_vertical_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCORNERVIEW: {
                    if ("layout/item_corner_view_0".equals(tag)) {
                        return new ItemCornerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_corner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEMPTY: {
                    if ("layout/item_empty_0".equals(tag)) {
                        return new ItemEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEVENTEXHIBITION: {
                    if ("layout/item_event_exhibition_0".equals(tag)) {
                        return new ItemEventExhibitionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_event_exhibition is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXHIBITION: {
                    if ("layout/item_exhibition_0".equals(tag)) {
                        // item_exhibition builds ModuleDetailBinding, while item_exhibition_view
                        // at 129 builds ItemExhibitionViewBindingImpl.
                        return new ModuleDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exhibition is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMEXHIBITIONVIEW: {
                    if ("layout/item_exhibition_view_0".equals(tag)) {
                        return new ItemExhibitionViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exhibition_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERBRAND: {
                    if ("layout/item_filter_brand_0".equals(tag)) {
                        return new ItemFilterBrandBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_brand is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERBRANDCATEGORY: {
                    if ("layout/item_filter_brand_category_0".equals(tag)) {
                        return new ItemFilterBrandCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_brand_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERCATEGORY: {
                    if ("layout/item_filter_category_0".equals(tag)) {
                        return new SearchFilterCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERCATEGORYL1: {
                    if ("layout/item_filter_category_l1_0".equals(tag)) {
                        // item_filter_category_l1 builds ProductStatusBinding. l2 and l3 build the
                        // numbered SearchFilterCategoryBinding3 and SearchFilterCategoryBinding4.
                        return new ProductStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_category_l1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERCATEGORYL2: {
                    if ("layout/item_filter_category_l2_0".equals(tag)) {
                        return new SearchFilterCategoryBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_category_l2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERCATEGORYL3: {
                    if ("layout/item_filter_category_l3_0".equals(tag)) {
                        return new SearchFilterCategoryBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_category_l3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERCOLOR: {
                    if ("layout/item_filter_color_0".equals(tag)) {
                        // item_filter_color builds SearchFilterColorBindingImpl, the one filter
                        // layout whose class starts with SearchFilter and ends in BindingImpl.
                        return new SearchFilterColorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_color is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERITEM: {
                    if ("layout/item_filter_item_0".equals(tag)) {
                        return new ItemFilterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERPRICE: {
                    if ("layout/item_filter_price_0".equals(tag)) {
                        return new ItemFilterPriceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_price is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERPRICEITEM: {
                    if ("layout/item_filter_price_item_0".equals(tag)) {
                        return new ItemFilterPriceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_price_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERSELECTEDITEM: {
                    if ("layout/item_filter_selected_item_0".equals(tag)) {
                        return new ItemFilterSelectedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_selected_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERSHIPPINGCONTENT: {
                    if ("layout/item_filter_shipping_content_0".equals(tag)) {
                        return new ItemFilterShippingContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_shipping_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILTERSHIPPINGTITLE: {
                    if ("layout/item_filter_shipping_title_0".equals(tag)) {
                        // item_filter_shipping_title builds FilterItemBinding. item_filter_item at
                        // 137 builds ItemFilterItemBindingImpl.
                        return new FilterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_shipping_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGALLERYFOLDER: {
                    if ("layout/item_gallery_folder_0".equals(tag)) {
                        // item_gallery_folder builds AlbumItemBinding, while
                        // fragment_gallery_folder at 59 builds FragmentGalleryFolderBindingImpl.
                        return new AlbumItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_gallery_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGALLERYMAIN: {
                    if ("layout/item_gallery_main_0".equals(tag)) {
                        return new ItemGalleryMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_gallery_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOTDEALINFO: {
                    if ("layout/item_hot_deal_info_0".equals(tag)) {
                        return new TextTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_deal_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOTDEALVIEW: {
                    if ("layout/item_hot_deal_view_0".equals(tag)) {
                        // item_hot_deal_view builds ProductPriceBinding, and item_hot_deal_info
                        // just above builds TextTitleBinding.
                        return new ProductPriceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_deal_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOTDEALVIEWBIG: {
                    if ("layout/item_hot_deal_view_big_0".equals(tag)) {
                        return new ItemHotDealViewBigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_deal_view_big is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGEBANNERVIEW: {
                    if ("layout/item_image_banner_view_0".equals(tag)) {
                        // item_image_banner_view builds ImageUrlItemBinding3, the same class as
                        // item_banner_view. Each layout still passes only its own tag.
                        return new ImageUrlItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_banner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGEVIEW: {
                    if ("layout/item_image_view_0".equals(tag)) {
                        // item_image_view builds ImageUrlBindingImpl.
                        return new ImageUrlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINDICATOR: {
                    if ("layout/item_indicator_0".equals(tag)) {
                        return new ItemIndicatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_indicator is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEFTMENUCATEGORYGROUP: {
                    if ("layout/item_left_menu_category_group_0".equals(tag)) {
                        return new ItemLeftMenuCategoryGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_menu_category_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEFTMENUCATEGORYGROUPITEM: {
                    if ("layout/item_left_menu_category_group_item_0".equals(tag)) {
                        return new ItemLeftMenuCategoryGroupItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_menu_category_group_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEFTMENUCATEGORYL1: {
                    if ("layout/item_left_menu_category_l1_0".equals(tag)) {
                        // item_left_menu_category_l1 builds CategoryHomeItemBindingImpl. Its
                        // neighbours group, group_item and leaf each build a BindingImpl named
                        // after the layout.
                        return new CategoryHomeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_menu_category_l1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLEFTMENUCATEGORYLEAF: {
                    if ("layout/item_left_menu_category_leaf_0".equals(tag)) {
                        return new ItemLeftMenuCategoryLeafBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_left_menu_category_leaf is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMAGAZINEVIEW: {
                    if ("layout/item_magazine_view_0".equals(tag)) {
                        // item_magazine_view builds ItemSummaryBinding2, while magazine_content_vh
                        // at 178 builds ProductInfoBindingImpl3.
                        return new ItemSummaryBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_magazine_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMDCHOICE: {
                    if ("layout/item_md_choice_0".equals(tag)) {
                        // item_md_choice builds PagerListBinding.
                        return new PagerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_md_choice is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMENUCATEGORY: {
                    if ("layout/item_menu_category_0".equals(tag)) {
                        return new ItemMenuCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMENUMUSTITSERVICE: {
                    if ("layout/item_menu_talvorix_service_0".equals(tag)) {
                        // item_menu_talvorix_service builds CategoryItemBinding, while its _view
                        // form next builds ItemMenuTalvorixServiceViewBindingImpl.
                        return new CategoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_talvorix_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMENUMUSTITSERVICEVIEW: {
                    if ("layout/item_menu_talvorix_service_view_0".equals(tag)) {
                        return new ItemMenuTalvorixServiceViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_menu_talvorix_service_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOPTIONTOOLTIP: {
                    if ("layout/item_option_tooltip_0".equals(tag)) {
                        return new ItemOptionTooltipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_option_tooltip is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMOUTLETRECENTKEYWORDCHIP: {
                    if ("layout/item_outlet_recent_keyword_chip_0".equals(tag)) {
                        // item_outlet_recent_keyword_chip builds ChipBinding2, and
                        // item_recent_keyword_chip at 164 builds ChipBinding3. The outlet and
                        // regular chips resolve to different numbered classes.
                        return new ChipBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_outlet_recent_keyword_chip is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPOPUPPROMOTION: {
                    if ("layout/item_pop_up_promotion_0".equals(tag)) {
                        // item_pop_up_promotion builds PromotionPopupBinding2. item_promotion at
                        // 250 builds TitleBadgeBinding.
                        return new PromotionPopupBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pop_up_promotion is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRAPIDRISEKEYWORD: {
                    if ("layout/item_rapid_rise_keyword_0".equals(tag)) {
                        return new ItemRapidRiseKeywordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rapid_rise_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECENTKEYWORDCHIP: {
                    if ("layout/item_recent_keyword_chip_0".equals(tag)) {
                        return new ChipBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recent_keyword_chip is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECOMMENDKEYWORDCHIP: {
                    if ("layout/item_recommend_keyword_chip_0".equals(tag)) {
                        // item_recommend_keyword_chip builds ItemRecommendGalbeDorBindingImpl, a
                        // class name used by no other case.
                        return new ItemRecommendGalbeDorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_keyword_chip is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREFRESH: {
                    if ("layout/item_refresh_0".equals(tag)) {
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refresh is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMROUNDEDBADGE: {
                    if ("layout/item_rounded_badge_0".equals(tag)) {
                        // item_rounded_badge builds TitleBarBinding, unlike item_badge, which
                        // builds TitleTextBindingImpl.
                        return new TitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rounded_badge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHAUTO: {
                    if ("layout/item_search_auto_0".equals(tag)) {
                        return new ItemSearchAutoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_auto is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHSHORTCUT: {
                    if ("layout/item_search_short_cut_0".equals(tag)) {
                        return new ItemSearchShortCutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_short_cut is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTAG: {
                    if ("layout/item_tag_0".equals(tag)) {
                        // item_tag builds TitleTextBindingImpl, as item_badge does. A root tagged
                        // 'layout/item_badge_0' passed with R.layout.item_tag still throws here.
                        return new TitleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTITLEMODULE: {
                    if ("layout/item_title_module_0".equals(tag)) {
                        return new ItemTitleModuleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_title_module is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRENDKEYWORD: {
                    if ("layout/item_trend_keyword_0".equals(tag)) {
                        // item_trend_keyword builds TrackingInfoBinding. The trend keyword list
                        // and page layouts at 242 and 243 build their own classes.
                        return new TrackingInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trend_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_LPCATEGORYBIGITEMVH: {
                    if ("layout/lp_category_big_item_vh_0".equals(tag)) {
                        return new LpCategoryBigItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lp_category_big_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_LPCATEGORYBIGPOPUP: {
                    if ("layout/lp_category_big_popup_0".equals(tag)) {
                        return new LpCategoryBigPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lp_category_big_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_LPCATEGORYLISTMODULEVH: {
                    if ("layout/lp_category_list_module_vh_0".equals(tag)) {
                        // The five lp_category layouts at 173 to 177 each build a BindingImpl
                        // named after the layout. header_lp_category_item at 78 builds
                        // HeaderLpCategoryItemBindingImpl.
                        return new LpCategoryListModuleVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lp_category_list_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_LPCATEGORYMEDIUMITEMVH: {
                    if ("layout/lp_category_medium_item_vh_0".equals(tag)) {
                        return new LpCategoryMediumItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lp_category_medium_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_LPCATEGORYSMALLITEMVH: {
                    if ("layout/lp_category_small_item_vh_0".equals(tag)) {
                        return new LpCategorySmallItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lp_category_small_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_MAGAZINECONTENTVH: {
                    if ("layout/magazine_content_vh_0".equals(tag)) {
                        // magazine_content_vh builds ProductInfoBindingImpl3.
                        return new ProductInfoBindingImpl3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for magazine_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUCONTENTV3VH: {
                    if ("layout/menu_content_v3_vh_0".equals(tag)) {
                        return new MenuContentV3VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_content_v3_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUCONTENTVH: {
                    if ("layout/menu_content_vh_0".equals(tag)) {
                        // menu_content_vh builds ItemImageBinding, while menu_content_v3_vh just
                        // above builds MenuContentV3VhBindingImpl.
                        return new ItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUMODULEITEMV2VH: {
                    if ("layout/menu_module_item_v2_vh_0".equals(tag)) {
                        // menu_module_item_v2_vh builds CardItemBinding.
                        // title_and_simple_item_list_module_vh at 235 builds ItemCardBinding, a
                        // different class.
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_module_item_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_OLDSIMPLEITEMVH: {
                    if ("layout/old_simple_item_vh_0".equals(tag)) {
                        // old_simple_item_vh builds ItemDetailBindingImpl, while simple_item_vh at
                        // 202 builds SimpleItemVhBindingImpl.
                        return new ItemDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for old_simple_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_OUTLETRECENTKEYWORDLISTVH: {
                    if ("layout/outlet_recent_keyword_list_vh_0".equals(tag)) {
                        // outlet_recent_keyword_list_vh builds ChipListBinding, while
                        // recent_keyword_list_vh at 193 builds RecentKeywordListVhBindingImpl.
                        return new ChipListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for outlet_recent_keyword_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPVIEW: {
                    if ("layout/popup_view_0".equals(tag)) {
                        // popup_view builds CardListBindingImpl.
                        return new CardListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_view is invalid. Received: " + tag);
                }
                case  LAYOUT_RANKINGBRANDITEMVH: {
                    if ("layout/ranking_brand_item_vh_0".equals(tag)) {
                        // ranking_brand_item_vh builds PromotionDetailBinding.
                        return new PromotionDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_brand_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RANKINGBRANDT2VH: {
                    if ("layout/ranking_brand_t2_vh_0".equals(tag)) {
                        return new RankingBrandT2VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_brand_t2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RANKINGBRANDVH: {
                    if ("layout/ranking_brand_vh_0".equals(tag)) {
                        // ranking_brand_vh builds ItemDetailBinding5, and ranking_brand_t2_vh just
                        // above builds RankingBrandT2VhBindingImpl.
                        return new ItemDetailBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_brand_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RANKINGITEMT2VH: {
                    if ("layout/ranking_item_t2_vh_0".equals(tag)) {
                        return new RankingItemT2VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_item_t2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RANKINGITEMVH: {
                    if ("layout/ranking_item_vh_0".equals(tag)) {
                        // ranking_item_vh builds ProductDetailBinding6, while ranking_item_t2_vh
                        // above builds RankingItemT2VhBindingImpl.
                        return new ProductDetailBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RANKINGTABVH: {
                    if ("layout/ranking_tab_vh_0".equals(tag)) {
                        return new RankingTabVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_tab_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RAPIDRISEKEYWORDLISTVH: {
                    if ("layout/rapid_rise_keyword_list_vh_0".equals(tag)) {
                        // rapid_rise_keyword_list_vh builds FlowLayoutBinding.
                        // rapid_rise_keyword_page_vh next and item_rapid_rise_keyword at 163 build
                        // BindingImpl classes.
                        return new FlowLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rapid_rise_keyword_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RAPIDRISEKEYWORDPAGEVH: {
                    if ("layout/rapid_rise_keyword_page_vh_0".equals(tag)) {
                        return new RapidRiseKeywordPageVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rapid_rise_keyword_page_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RECENTKEYWORDLISTVH: {
                    if ("layout/recent_keyword_list_vh_0".equals(tag)) {
                        return new RecentKeywordListVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_keyword_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOMMENDKEYWORDLISTVH: {
                    if ("layout/recommend_keyword_list_vh_0".equals(tag)) {
                        return new RecommendKeywordListVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommend_keyword_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_REVIEWCONTENTV2VH: {
                    if ("layout/review_content_v2_vh_0".equals(tag)) {
                        // review_content_v2_vh builds PriceInfoBinding, and review_content_vh next
                        // builds IconGridBinding.
                        return new PriceInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_content_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_REVIEWCONTENTVH: {
                    if ("layout/review_content_vh_0".equals(tag)) {
                        return new IconGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHITEM: {
                    if ("layout/search_item_0".equals(tag)) {
                        return new SearchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHITEMV2: {
                    if ("layout/search_item_v2_0".equals(tag)) {
                        return new SearchItemV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEITEMGRIDMODULEVH: {
                    if ("layout/simple_item_grid_module_vh_0".equals(tag)) {
                        // simple_item_grid_module_vh builds ViewPagerBinding2.
                        return new ViewPagerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_item_grid_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEITEMLISTMODULEV2ITEMVH: {
                    if ("layout/simple_item_list_module_v2_item_vh_0".equals(tag)) {
                        // simple_item_list_module_v2_item_vh builds ProductCardBinding, while the
                        // module itself at 201 builds SimpleItemListModuleV2VhBindingImpl.
                        return new ProductCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_item_list_module_v2_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEITEMLISTMODULEV2VH: {
                    if ("layout/simple_item_list_module_v2_vh_0".equals(tag)) {
                        return new SimpleItemListModuleV2VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_item_list_module_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEITEMVH: {
                    if ("layout/simple_item_vh_0".equals(tag)) {
                        return new SimpleItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SINGLEIMAGEBANNERVH: {
                    if ("layout/single_image_banner_vh_0".equals(tag)) {
                        return new SingleImageBannerVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for single_image_banner_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SKELETONLAYOUT: {
                    if ("layout/skeleton_layout_0".equals(tag)) {
                        // skeleton_layout builds ImagePairBinding.
                        return new ImagePairBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skeleton_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SORTLISTCONTENTVH: {
                    if ("layout/sort_list_content_vh_0".equals(tag)) {
                        return new SortListContentVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sort_list_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPBRANDBANNER: {
                    if ("layout/srp_brand_banner_0".equals(tag)) {
                        return new SrpBrandBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_brand_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPCATEGORYNAVIGATOR: {
                    if ("layout/srp_category_navigator_0".equals(tag)) {
                        // srp_category_navigator builds ListPanelBinding. category_navigator at
                        // 246 builds ModuleItemBinding2, and the v2 navigator layouts at 30 to 33
                        // build four further classes.
                        return new ListPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_category_navigator is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPFILTERLIST: {
                    if ("layout/srp_filter_list_0".equals(tag)) {
                        // srp_filter_list builds CardSectionBinding, and srp_filter_title next
                        // builds FilterToggleItemBinding.
                        return new CardSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_filter_list is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPFILTERTITLE: {
                    if ("layout/srp_filter_title_0".equals(tag)) {
                        return new FilterToggleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_filter_title is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPITEMHEADER: {
                    if ("layout/srp_item_header_0".equals(tag)) {
                        return new SrpItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPITEMIMAGEVH: {
                    if ("layout/srp_item_image_vh_0".equals(tag)) {
                        return new SrpItemImageVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_item_image_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPITEMLISTHEADER: {
                    if ("layout/srp_item_list_header_0".equals(tag)) {
                        return new SrpItemListHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_item_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPNORESULT: {
                    if ("layout/srp_no_result_0".equals(tag)) {
                        // srp_no_result builds PriceTagBinding.
                        return new PriceTagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_no_result is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPRECOMMENDITEM: {
                    if ("layout/srp_recommend_item_0".equals(tag)) {
                        return new SrpRecommendItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_recommend_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPRECOMMENDITEMLIST: {
                    if ("layout/srp_recommend_item_list_0".equals(tag)) {
                        return new SrpRecommendItemListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_recommend_item_list is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPRECOMMENDKEYWORD: {
                    if ("layout/srp_recommend_keyword_0".equals(tag)) {
                        return new SrpRecommendKeywordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_recommend_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPRECOMMENDKEYWORDLIST: {
                    if ("layout/srp_recommend_keyword_list_0".equals(tag)) {
                        // srp_recommend_keyword_list builds ScrollBinding, while
                        // srp_recommend_keyword just above builds SrpRecommendKeywordBindingImpl.
                        return new ScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_recommend_keyword_list is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPRELATEDKEYWORD: {
                    if ("layout/srp_related_keyword_0".equals(tag)) {
                        return new SrpRelatedKeywordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_related_keyword is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPRELATEDKEYWORDLIST: {
                    if ("layout/srp_related_keyword_list_0".equals(tag)) {
                        return new SrpRelatedKeywordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_related_keyword_list is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPSELECTEDFILTER: {
                    if ("layout/srp_selected_filter_0".equals(tag)) {
                        return new SrpSelectedFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_selected_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_SRPSORT: {
                    if ("layout/srp_sort_0".equals(tag)) {
                        // srp_sort builds TopBannerBinding, the last srp_ layout.
                        return new TopBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for srp_sort is invalid. Received: " + tag);
                }
                case  LAYOUT_TABMODULEVH: {
                    if ("layout/tab_module_vh_0".equals(tag)) {
                        // tab_module_vh builds ListSectionBinding2.
                        return new ListSectionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TABTITLECONTENTVH: {
                    if ("layout/tab_title_content_vh_0".equals(tag)) {
                        return new TabTitleContentVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_title_content_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TABVIEW: {
                    if ("layout/tab_view_0".equals(tag)) {
                        return new TabViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_view is invalid. Received: " + tag);
                }
                case  LAYOUT_THREEBYTWOITEMLISTMODULEVH: {
                    if ("layout/three_by_two_item_list_module_vh_0".equals(tag)) {
                        // three_by_two_item_list_module_vh builds RecyclerPagerBinding3, while
                        // three_by_two_item_vh next builds ThreeByTwoItemVhBindingImpl.
                        return new RecyclerPagerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_by_two_item_list_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_THREEBYTWOITEMVH: {
                    if ("layout/three_by_two_item_vh_0".equals(tag)) {
                        return new ThreeByTwoItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_by_two_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_THREEROWITEMLISTMODULEVH: {
                    if ("layout/three_row_item_list_module_vh_0".equals(tag)) {
                        return new ThreeRowItemListModuleVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_row_item_list_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_THREEROWITEMVH: {
                    if ("layout/three_row_item_vh_0".equals(tag)) {
                        return new ThreeRowItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_row_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMEDEALITEMVH: {
                    if ("layout/time_deal_item_vh_0".equals(tag)) {
                        return new TimeDealItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_deal_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMEDEALMODULEVH: {
                    if ("layout/time_deal_module_vh_0".equals(tag)) {
                        // time_deal_module_vh builds RecyclerPairBinding, and time_deal_item_vh
                        // above builds TimeDealItemVhBindingImpl.
                        return new RecyclerPairBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_deal_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMESALEITEMV2VH: {
                    if ("layout/time_sale_item_v2_vh_0".equals(tag)) {
                        return new TimeSaleItemV2VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_sale_item_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMESALEITEMVH: {
                    if ("layout/time_sale_item_vh_0".equals(tag)) {
                        return new TimeSaleItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_sale_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMESALEMODULEV2VH: {
                    if ("layout/time_sale_module_v2_vh_0".equals(tag)) {
                        return new TimeSaleModuleV2VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_sale_module_v2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMESALEMODULEVH: {
                    if ("layout/time_sale_module_vh_0".equals(tag)) {
                        // The four time_sale layouts at 231 to 234 each build a BindingImpl named
                        // after the layout. The v2 and plain forms are told apart only by their
                        // exact tags.
                        return new TimeSaleModuleVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_sale_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEANDSIMPLEITEMLISTMODULEVH: {
                    if ("layout/title_and_simple_item_list_module_vh_0".equals(tag)) {
                        // title_and_simple_item_list_module_vh builds ItemCardBinding.
                        return new ItemCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_and_simple_item_list_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEMODULET2VH: {
                    if ("layout/title_module_t2_vh_0".equals(tag)) {
                        return new TitleModuleT2VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_module_t2_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEMODULEV3VH: {
                    if ("layout/title_module_v3_vh_0".equals(tag)) {
                        return new TitleModuleV3VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_module_v3_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEMODULEV4VH: {
                    if ("layout/title_module_v4_vh_0".equals(tag)) {
                        return new TitleModuleV4VhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_module_v4_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEMODULEV5VH: {
                    if ("layout/title_module_v5_vh_0".equals(tag)) {
                        // title_module_v5_vh builds TextCardBinding and title_module_vh next
                        // builds InfoCardBinding. The t2, v3 and v4 forms above build BindingImpl
                        // classes named after their layouts.
                        return new TextCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_module_v5_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEMODULEVH: {
                    if ("layout/title_module_vh_0".equals(tag)) {
                        return new InfoCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLTIPLAYOUT: {
                    if ("layout/tooltip_layout_0".equals(tag)) {
                        return new TooltipLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tooltip_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TRENDKEYWORDLISTVH: {
                    if ("layout/trend_keyword_list_vh_0".equals(tag)) {
                        return new TrendKeywordListVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for trend_keyword_list_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_TRENDKEYWORDPAGEVH: {
                    if ("layout/trend_keyword_page_vh_0".equals(tag)) {
                        // trend_keyword_page_vh builds NestedRecyclerBinding4.
                        // NestedRecyclerBinding, unnumbered, belongs to
                        // category_item_page_module_vh at 27.
                        return new NestedRecyclerBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for trend_keyword_page_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_UPNEXTITEMVH: {
                    if ("layout/up_next_item_vh_0".equals(tag)) {
                        return new UpNextItemVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for up_next_item_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_UPNEXTMODULEVH: {
                    if ("layout/up_next_module_vh_0".equals(tag)) {
                        return new UpNextModuleVhBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for up_next_module_vh is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYNAVIGATOR: {
                    if ("layout/category_navigator_0".equals(tag)) {
                        // category_navigator, first of the appended indices, builds
                        // ModuleItemBinding2. These cases work exactly like the alphabetical ones.
                        return new ModuleItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_navigator is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTAINER: {
                    if ("layout/container_0".equals(tag)) {
                        return new ContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for container is invalid. Received: " + tag);
                }
                case  LAYOUT_FILTERTILE: {
                    if ("layout/filter_tile_0".equals(tag)) {
                        return new FilterTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for filter_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_IMAGEONLY: {
                    if ("layout/image_only_0".equals(tag)) {
                        // image_only builds ConstraintImageBinding.
                        return new ConstraintImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_only is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROMOTION: {
                    if ("layout/item_promotion_0".equals(tag)) {
                        // item_promotion builds TitleBadgeBinding.
                        return new TitleBadgeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
                }
                case  LAYOUT_NESTEDLIST2: {
                    if ("layout/nested_list2_0".equals(tag)) {
                        // nested_list2 builds NestedListBinding2Impl.
                        return new NestedListBinding2Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nested_list2 is invalid. Received: " + tag);
                }
                case  LAYOUT_PLACEHOLDER: {
                    if ("layout/placeholder_0".equals(tag)) {
                        return new PlaceholderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for placeholder is invalid. Received: " + tag);
                }
                case  LAYOUT_TEXTITEM: {
                    if ("layout/textItem_0".equals(tag)) {
                        // The literal 'layout/textItem_0' keeps the capital I. Tags are compared
                        // exactly, so only the same spelling reaches TextItemBindingImpl.
                        return new TextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for textItem is invalid. Received: " + tag);
                }
                case  LAYOUT_TEXTITEM3: {
                    if ("layout/textItem3_0".equals(tag)) {
                        return new TextItemBinding3Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for textItem3 is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAGERLIST: {
                    if ("layout/view_pager_list_0".equals(tag)) {
                        // view_pager_list builds ViewPagerListBinding2Impl.
                        return new ViewPagerListBinding2Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pager_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTITLECARD: {
                    if ("layout/item_title_card_0".equals(tag)) {
                        return new TitleCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_title_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYERROR: {
                    if ("layout/activity_error_0".equals(tag)) {
                        // activity_error, the last case, builds ActivityErrorBinding.
                        return new ActivityErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
                }
            }
        }
        // Control reaches here when the lookup gave 0, meaning the id is not in the table. Each
        // case shown either returns or throws.
        return null;
    }

    /**
     * Handles a layout whose binding would span several root views. Example: views null, empty, or
     * a layoutId missing from the table give null at once. For a known id, a first view without a
     * tag throws RuntimeException. Only views[0] is inspected; the remaining elements are never
     * read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Only values > 0 are in the lookup table.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            // Checking views for null and length before indexing means views[0] below is never
            // read from an empty or absent array.
            return null;
        }
        // Known layouts only get their tag checked; no binding is built from several views.
        if (views[0].getTag() == null) {
            // The exception message matches the one in the single-view getDataBinder, so callers
            // see the same text for a missing tag on either path.
            throw new RuntimeException("view must have a tag");
        }
        // A known id with a tagged first view also ends here, so every call that does not throw
        // returns null.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a tag string into its
     * R.layout id, with 0 meaning unknown. Example: "layout/fragment_srp_0" gives
     * R.layout.fragment_srp. Passing that id to getDataBinder with a view tagged the
     * same way builds FragmentSrpBindingImpl.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, matching the 0 that unknown tags also
        // produce.
        if (tag == null) {
            return 0;
        }
        // Only tags ending in _0 are keys, so 'layout/item_tag_1' finds nothing even though
        // 'layout/item_tag_0' does. This is the first access to LayoutIdMap, so the first call
        // fills its table.
        Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the null check turns a miss
        // into 0. Example: 'layout/srp_sort_0' returns R.layout.srp_sort; 'layout/unknown_0'
        // returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a numeric binding variable id into its name through BrIdNames. Example: 6 gives "item"
     * and 24 gives "viewModel". SparseArray.get returns null for a key it does not hold, so 26 or
     * -1 give null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here initializes BrIdNames, filling all 26 entries once; later calls only
        // read them.
        return BrIdNames.sKeys.get(localId);
    }

    /**
     * Names the mappers this one relies on. Each call builds a new list holding two newly
     * constructed mappers, so callers may keep or modify the list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 2 matches the two mappers added below, so the list does not resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The base adapters mapper from androidx.databinding is listed first, followed by the
        // mapper from the arklibrary package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new kr.co.talvorix.arklibrary.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder: as a static nested class, it is initialized only when convertBrIdToString
     * first reads sKeys. Apps that never ask for a variable name never fill this table.
     */
    private static class BrIdNames {
        /**
         * Maps variable ids 0 to 25 to their names. The capacity of 26 equals the number of puts,
         * so the array does not grow.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(26);

        static {
            // Id 0 holds "_all"; each later id is one more than the previous, in alphabetical
            // order of name.
            sKeys.put(0, "_all");
            sKeys.put(1, "backgroundColor");
            sKeys.put(2, "brightnessLevel");
            sKeys.put(3, "dialog");
            sKeys.put(4, "editVM");
            sKeys.put(5, "isOutlet");
            sKeys.put(6, "item");
            sKeys.put(7, "keywordList");
            sKeys.put(8, "leftImageDrawable");
            sKeys.put(9, "onClick");
            sKeys.put(10, "onClickLeft");
            sKeys.put(11, "onClickRight");
            sKeys.put(12, "onClickTitle");
            sKeys.put(13, "position");
            sKeys.put(14, "progress");
            sKeys.put(15, "rightImageDrawable");
            sKeys.put(16, "rightVisible");
            sKeys.put(17, "selectedItem");
            sKeys.put(18, "selection");
            sKeys.put(19, "sharedVM");
            sKeys.put(20, "title");
            sKeys.put(21, "titleColor");
            sKeys.put(22, "titleDrawableRight");
            sKeys.put(23, "toolbarVM");
            sKeys.put(24, "viewModel");
            // 25, "visibleRotation", is the highest id, so convertBrIdToString returns null for 26
            // and above.
            sKeys.put(25, "visibleRotation");
        }
    }

    /**
     * Nested holder: it is initialized on the first getLayoutId call that passes a non-null tag,
     * since a null tag returns before the map is read.
     */
    private static class LayoutIdMap {
        /**
         * With capacity 245, HashMap sizes its table at 256 buckets and a resize threshold of 192.
         * The 193rd of the 257 puts doubles the table to 512 with threshold 384, after which no
         * further resize occurs.
         */
        static final HashMap<String,Integer> layoutNameToId = new HashMap<>(245);
        static {
            // Keys are the exact tag strings that getDataBinder compares against. Each value is
            // the same R.layout id whose put in INTERNAL_LAYOUT_ID_LOOKUP selects that tag's case.
            layoutNameToId.put("layout/access_privilege_info_view_0", R.layout.access_privilege_info_view);
            layoutNameToId.put("layout/activity_editor_0", R.layout.activity_editor);
            layoutNameToId.put("layout/activity_event_exhibition_all_0", R.layout.activity_event_exhibition_all);
            layoutNameToId.put("layout/activity_gallery_0", R.layout.activity_gallery);
            layoutNameToId.put("layout/activity_new_main_0", R.layout.activity_new_main);
            layoutNameToId.put("layout/app_footer_v2_vh_0", R.layout.app_footer_v2_vh);
            layoutNameToId.put("layout/app_footer_vh_0", R.layout.app_footer_vh);
            layoutNameToId.put("layout/benefit_module_item_vh_0", R.layout.benefit_module_item_vh);
            layoutNameToId.put("layout/big_banner_v2_vh_0", R.layout.big_banner_v2_vh);
            layoutNameToId.put("layout/big_banner_v3_vh_0", R.layout.big_banner_v3_vh);
            layoutNameToId.put("layout/big_banner_v4_vh_0", R.layout.big_banner_v4_vh);
            layoutNameToId.put("layout/big_banner_v5_vh_0", R.layout.big_banner_v5_vh);
            layoutNameToId.put("layout/big_item_module_vh_0", R.layout.big_item_module_vh);
            layoutNameToId.put("layout/bottom_button_module_vh_0", R.layout.bottom_button_module_vh);
            layoutNameToId.put("layout/brand_name_content_empty_vh_0", R.layout.brand_name_content_empty_vh);
            layoutNameToId.put("layout/brand_name_content_vh_0", R.layout.brand_name_content_vh);
            layoutNameToId.put("layout/brand_pick_v2_page_item_vh_0", R.layout.brand_pick_v2_page_item_vh);
            layoutNameToId.put("layout/brand_pick_v2_page_vh_0", R.layout.brand_pick_v2_page_vh);
            layoutNameToId.put("layout/brand_pick_v2_thumbnail_vh_0", R.layout.brand_pick_v2_thumbnail_vh);
            layoutNameToId.put("layout/brand_pick_v2_vh_0", R.layout.brand_pick_v2_vh);
            layoutNameToId.put("layout/brand_tab_content_page_vh_0", R.layout.brand_tab_content_page_vh);
            layoutNameToId.put("layout/brand_tab_module_vh_0", R.layout.brand_tab_module_vh);
            layoutNameToId.put("layout/brand_tab_title_content_vh_0", R.layout.brand_tab_title_content_vh);
            layoutNameToId.put("layout/category_item_page_module_v2_item_page_vh_0", R.layout.category_item_page_module_v2_item_page_vh);
            layoutNameToId.put("layout/category_item_page_module_v2_item_vh_0", R.layout.category_item_page_module_v2_item_vh);
            layoutNameToId.put("layout/category_item_page_module_v2_vh_0", R.layout.category_item_page_module_v2_vh);
            layoutNameToId.put("layout/category_item_page_module_vh_0", R.layout.category_item_page_module_vh);
            layoutNameToId.put("layout/category_key_module_item_vh_0", R.layout.category_key_module_item_vh);
            layoutNameToId.put("layout/category_key_module_vh_0", R.layout.category_key_module_vh);
            layoutNameToId.put("layout/category_navigator_v2_docking_item_vh_0", R.layout.category_navigator_v2_docking_item_vh);
            layoutNameToId.put("layout/category_navigator_v2_docking_list_vh_0", R.layout.category_navigator_v2_docking_list_vh);
            layoutNameToId.put("layout/category_navigator_v2_item_vh_0", R.layout.category_navigator_v2_item_vh);
            layoutNameToId.put("layout/category_navigator_v2_vh_0", R.layout.category_navigator_v2_vh);
            layoutNameToId.put("layout/category_text_content_vh_0", R.layout.category_text_content_vh);
            layoutNameToId.put("layout/compose_module_vh_0", R.layout.compose_module_vh);
            layoutNameToId.put("layout/dialog_app_push_0", R.layout.dialog_app_push);
            layoutNameToId.put("layout/dialog_app_review_0", R.layout.dialog_app_review);
            layoutNameToId.put("layout/dialog_main_banner_0", R.layout.dialog_main_banner);
            layoutNameToId.put("layout/dialog_pop_up_0", R.layout.dialog_pop_up);
            layoutNameToId.put("layout/dialog_promotion_pop_up_0", R.layout.dialog_promotion_pop_up);
            layoutNameToId.put("layout/divider_line_vh_0", R.layout.divider_line_vh);
            layoutNameToId.put("layout/dot_indicator_vh_0", R.layout.dot_indicator_vh);
            layoutNameToId.put("layout/drawer_menu_content_vh_0", R.layout.drawer_menu_content_vh);
            layoutNameToId.put("layout/error_module_vh_0", R.layout.error_module_vh);
            layoutNameToId.put("layout/exhibition_module_t1_vh_0", R.layout.exhibition_module_t1_vh);
            layoutNameToId.put("layout/exhibition_module_t2_vh_0", R.layout.exhibition_module_t2_vh);
            layoutNameToId.put("layout/exhibition_module_t3_vh_0", R.layout.exhibition_module_t3_vh);
            layoutNameToId.put("layout/filter_category_list_vh_0", R.layout.filter_category_list_vh);
            layoutNameToId.put("layout/floating_top_button_0", R.layout.floating_top_button);
            layoutNameToId.put("layout/fragment_all_item_list_0", R.layout.fragment_all_item_list);
            layoutNameToId.put("layout/fragment_boutique_0", R.layout.fragment_boutique);
            layoutNameToId.put("layout/fragment_brand_0", R.layout.fragment_brand);
            layoutNameToId.put("layout/fragment_category_home_0", R.layout.fragment_category_home);
            layoutNameToId.put("layout/fragment_compose_view_0", R.layout.fragment_compose_view);
            layoutNameToId.put("layout/fragment_cpp_0", R.layout.fragment_cpp);
            layoutNameToId.put("layout/fragment_editor_edit_0", R.layout.fragment_editor_edit);
            layoutNameToId.put("layout/fragment_editor_main_0", R.layout.fragment_editor_main);
            layoutNameToId.put("layout/fragment_filter_0", R.layout.fragment_filter);
            layoutNameToId.put("layout/fragment_gallery_folder_0", R.layout.fragment_gallery_folder);
            layoutNameToId.put("layout/fragment_gallery_main_0", R.layout.fragment_gallery_main);
            layoutNameToId.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
            layoutNameToId.put("layout/fragment_hot_deal_0", R.layout.fragment_hot_deal);
            layoutNameToId.put("layout/fragment_login_web_view_0", R.layout.fragment_login_web_view);
            layoutNameToId.put("layout/fragment_outlet_home_0", R.layout.fragment_outlet_home);
            layoutNameToId.put("layout/fragment_outlet_search_0", R.layout.fragment_outlet_search);
            layoutNameToId.put("layout/fragment_outlet_srp_0", R.layout.fragment_outlet_srp);
            layoutNameToId.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
            layoutNameToId.put("layout/fragment_search_0", R.layout.fragment_search);
            layoutNameToId.put("layout/fragment_setting_0", R.layout.fragment_setting);
            layoutNameToId.put("layout/fragment_sort_list_0", R.layout.fragment_sort_list);
            layoutNameToId.put("layout/fragment_splash_0", R.layout.fragment_splash);
            // Paired with the fragment_srp put in the lookup table. Removing this line alone makes
            // getLayoutId return 0 for the tag, while getDataBinder still builds
            // FragmentSrpBindingImpl from the id.
            layoutNameToId.put("layout/fragment_srp_0", R.layout.fragment_srp);
            layoutNameToId.put("layout/fragment_tab_open_0", R.layout.fragment_tab_open);
            layoutNameToId.put("layout/fragment_tab_web_0", R.layout.fragment_tab_web);
            layoutNameToId.put("layout/fragment_web_view_common_0", R.layout.fragment_web_view_common);
            layoutNameToId.put("layout/fragment_web_view_site_off_0", R.layout.fragment_web_view_site_off);
            layoutNameToId.put("layout/grid_image_content_vh_0", R.layout.grid_image_content_vh);
            layoutNameToId.put("layout/header_lp_category_item_0", R.layout.header_lp_category_item);
            layoutNameToId.put("layout/hotdeal_product_module_vh_0", R.layout.hotdeal_product_module_vh);
            layoutNameToId.put("layout/include_bottom_navigation_view_v2_0", R.layout.include_bottom_navigation_view_v2);
            layoutNameToId.put("layout/include_editor_brightness_0", R.layout.include_editor_brightness);
            layoutNameToId.put("layout/include_editor_rotation_0", R.layout.include_editor_rotation);
            layoutNameToId.put("layout/include_header_brand_0", R.layout.include_header_brand);
            layoutNameToId.put("layout/include_header_cart_0", R.layout.include_header_cart);
            layoutNameToId.put("layout/include_header_common_0", R.layout.include_header_common);
            layoutNameToId.put("layout/include_header_cpp_lp_0", R.layout.include_header_cpp_lp);
            layoutNameToId.put("layout/include_header_cpp_lp_sibling_item_0", R.layout.include_header_cpp_lp_sibling_item);
            layoutNameToId.put("layout/include_header_cpp_lp_sibling_list_0", R.layout.include_header_cpp_lp_sibling_list);
            layoutNameToId.put("layout/include_header_image_0", R.layout.include_header_image);
            layoutNameToId.put("layout/include_header_keyword_0", R.layout.include_header_keyword);
            layoutNameToId.put("layout/include_header_main_0", R.layout.include_header_main);
            layoutNameToId.put("layout/include_header_order_0", R.layout.include_header_order);
            layoutNameToId.put("layout/include_header_outlet_common_0", R.layout.include_header_outlet_common);
            layoutNameToId.put("layout/include_header_outlet_keyword_0", R.layout.include_header_outlet_keyword);
            layoutNameToId.put("layout/include_header_outlet_search_0", R.layout.include_header_outlet_search);
            layoutNameToId.put("layout/include_header_pdp_0", R.layout.include_header_pdp);
            layoutNameToId.put("layout/include_header_search_0", R.layout.include_header_search);
            layoutNameToId.put("layout/include_header_simple_0", R.layout.include_header_simple);
            layoutNameToId.put("layout/include_indicator_bar_0", R.layout.include_indicator_bar);
            layoutNameToId.put("layout/include_indicator_bar_page_0", R.layout.include_indicator_bar_page);
            layoutNameToId.put("layout/include_indicator_dot_0", R.layout.include_indicator_dot);
            layoutNameToId.put("layout/include_indicator_page_0", R.layout.include_indicator_page);
            layoutNameToId.put("layout/include_srp_option_0", R.layout.include_srp_option);
            layoutNameToId.put("layout/include_toolbar_0", R.layout.include_toolbar);
            layoutNameToId.put("layout/item_auto_complete_divider_0", R.layout.item_auto_complete_divider);
            layoutNameToId.put("layout/item_auto_complete_recent_keyword_0", R.layout.item_auto_complete_recent_keyword);
            layoutNameToId.put("layout/item_badge_0", R.layout.item_badge);
            layoutNameToId.put("layout/item_banner_0", R.layout.item_banner);
            layoutNameToId.put("layout/item_banner_view_0", R.layout.item_banner_view);
            layoutNameToId.put("layout/item_best_review_view_0", R.layout.item_best_review_view);
            layoutNameToId.put("layout/item_big_banner_v3_0", R.layout.item_big_banner_v3);
            layoutNameToId.put("layout/item_brand_0", R.layout.item_brand);
            layoutNameToId.put("layout/item_brand_view_0", R.layout.item_brand_view);
            layoutNameToId.put("layout/item_category_best_0", R.layout.item_category_best);
            layoutNameToId.put("layout/item_category_best_view_str_0", R.layout.item_category_best_view_str);
            layoutNameToId.put("layout/item_category_direct_view_0", R.layout.item_category_direct_view);
            layoutNameToId.put("layout/item_category_hot_deal_view_0", R.layout.item_category_hot_deal_view);
            layoutNameToId.put("layout/item_common_big_0", R.layout.item_common_big);
            layoutNameToId.put("layout/item_common_medium_0", R.layout.item_common_medium);
            layoutNameToId.put("layout/item_common_pager_vh_0", R.layout.item_common_pager_vh);
            layoutNameToId.put("layout/item_common_rv_0", R.layout.item_common_rv);
            layoutNameToId.put("layout/item_common_rv_pager_vh_0", R.layout.item_common_rv_pager_vh);
            layoutNameToId.put("layout/item_common_small_0", R.layout.item_common_small);
            layoutNameToId.put("layout/item_common_vertical_view_0", R.layout.item_common_vertical_view);
            layoutNameToId.put("layout/item_corner_view_0", R.layout.item_corner_view);
            layoutNameToId.put("layout/item_empty_0", R.layout.item_empty);
            layoutNameToId.put("layout/item_event_exhibition_0", R.layout.item_event_exhibition);
            layoutNameToId.put("layout/item_exhibition_0", R.layout.item_exhibition);
            layoutNameToId.put("layout/item_exhibition_view_0", R.layout.item_exhibition_view);
            layoutNameToId.put("layout/item_filter_brand_0", R.layout.item_filter_brand);
            layoutNameToId.put("layout/item_filter_brand_category_0", R.layout.item_filter_brand_category);
            layoutNameToId.put("layout/item_filter_category_0", R.layout.item_filter_category);
            layoutNameToId.put("layout/item_filter_category_l1_0", R.layout.item_filter_category_l1);
            layoutNameToId.put("layout/item_filter_category_l2_0", R.layout.item_filter_category_l2);
            layoutNameToId.put("layout/item_filter_category_l3_0", R.layout.item_filter_category_l3);
            layoutNameToId.put("layout/item_filter_color_0", R.layout.item_filter_color);
            layoutNameToId.put("layout/item_filter_item_0", R.layout.item_filter_item);
            layoutNameToId.put("layout/item_filter_price_0", R.layout.item_filter_price);
            layoutNameToId.put("layout/item_filter_price_item_0", R.layout.item_filter_price_item);
            layoutNameToId.put("layout/item_filter_selected_item_0", R.layout.item_filter_selected_item);
            layoutNameToId.put("layout/item_filter_shipping_content_0", R.layout.item_filter_shipping_content);
            layoutNameToId.put("layout/item_filter_shipping_title_0", R.layout.item_filter_shipping_title);
            layoutNameToId.put("layout/item_gallery_folder_0", R.layout.item_gallery_folder);
            layoutNameToId.put("layout/item_gallery_main_0", R.layout.item_gallery_main);
            layoutNameToId.put("layout/item_hot_deal_info_0", R.layout.item_hot_deal_info);
            layoutNameToId.put("layout/item_hot_deal_view_0", R.layout.item_hot_deal_view);
            layoutNameToId.put("layout/item_hot_deal_view_big_0", R.layout.item_hot_deal_view_big);
            layoutNameToId.put("layout/item_image_banner_view_0", R.layout.item_image_banner_view);
            layoutNameToId.put("layout/item_image_view_0", R.layout.item_image_view);
            layoutNameToId.put("layout/item_indicator_0", R.layout.item_indicator);
            layoutNameToId.put("layout/item_left_menu_category_group_0", R.layout.item_left_menu_category_group);
            layoutNameToId.put("layout/item_left_menu_category_group_item_0", R.layout.item_left_menu_category_group_item);
            layoutNameToId.put("layout/item_left_menu_category_l1_0", R.layout.item_left_menu_category_l1);
            layoutNameToId.put("layout/item_left_menu_category_leaf_0", R.layout.item_left_menu_category_leaf);
            layoutNameToId.put("layout/item_magazine_view_0", R.layout.item_magazine_view);
            layoutNameToId.put("layout/item_md_choice_0", R.layout.item_md_choice);
            layoutNameToId.put("layout/item_menu_category_0", R.layout.item_menu_category);
            // The tag keeps the talvorix spelling of the layout name. The constant used for this
            // layout elsewhere is spelled differently, and only the resource id ties the two
            // together.
            layoutNameToId.put("layout/item_menu_talvorix_service_0", R.layout.item_menu_talvorix_service);
            layoutNameToId.put("layout/item_menu_talvorix_service_view_0", R.layout.item_menu_talvorix_service_view);
            layoutNameToId.put("layout/item_option_tooltip_0", R.layout.item_option_tooltip);
            layoutNameToId.put("layout/item_outlet_recent_keyword_chip_0", R.layout.item_outlet_recent_keyword_chip);
            layoutNameToId.put("layout/item_pop_up_promotion_0", R.layout.item_pop_up_promotion);
            layoutNameToId.put("layout/item_rapid_rise_keyword_0", R.layout.item_rapid_rise_keyword);
            layoutNameToId.put("layout/item_recent_keyword_chip_0", R.layout.item_recent_keyword_chip);
            layoutNameToId.put("layout/item_recommend_keyword_chip_0", R.layout.item_recommend_keyword_chip);
            layoutNameToId.put("layout/item_refresh_0", R.layout.item_refresh);
            layoutNameToId.put("layout/item_rounded_badge_0", R.layout.item_rounded_badge);
            layoutNameToId.put("layout/item_search_auto_0", R.layout.item_search_auto);
            layoutNameToId.put("layout/item_search_short_cut_0", R.layout.item_search_short_cut);
            layoutNameToId.put("layout/item_tag_0", R.layout.item_tag);
            layoutNameToId.put("layout/item_title_module_0", R.layout.item_title_module);
            layoutNameToId.put("layout/item_trend_keyword_0", R.layout.item_trend_keyword);
            layoutNameToId.put("layout/lp_category_big_item_vh_0", R.layout.lp_category_big_item_vh);
            layoutNameToId.put("layout/lp_category_big_popup_0", R.layout.lp_category_big_popup);
            layoutNameToId.put("layout/lp_category_list_module_vh_0", R.layout.lp_category_list_module_vh);
            layoutNameToId.put("layout/lp_category_medium_item_vh_0", R.layout.lp_category_medium_item_vh);
            layoutNameToId.put("layout/lp_category_small_item_vh_0", R.layout.lp_category_small_item_vh);
            layoutNameToId.put("layout/magazine_content_vh_0", R.layout.magazine_content_vh);
            layoutNameToId.put("layout/menu_content_v3_vh_0", R.layout.menu_content_v3_vh);
            layoutNameToId.put("layout/menu_content_vh_0", R.layout.menu_content_vh);
            layoutNameToId.put("layout/menu_module_item_v2_vh_0", R.layout.menu_module_item_v2_vh);
            layoutNameToId.put("layout/old_simple_item_vh_0", R.layout.old_simple_item_vh);
            layoutNameToId.put("layout/outlet_recent_keyword_list_vh_0", R.layout.outlet_recent_keyword_list_vh);
            layoutNameToId.put("layout/popup_view_0", R.layout.popup_view);
            layoutNameToId.put("layout/ranking_brand_item_vh_0", R.layout.ranking_brand_item_vh);
            layoutNameToId.put("layout/ranking_brand_t2_vh_0", R.layout.ranking_brand_t2_vh);
            layoutNameToId.put("layout/ranking_brand_vh_0", R.layout.ranking_brand_vh);
            layoutNameToId.put("layout/ranking_item_t2_vh_0", R.layout.ranking_item_t2_vh);
            layoutNameToId.put("layout/ranking_item_vh_0", R.layout.ranking_item_vh);
            layoutNameToId.put("layout/ranking_tab_vh_0", R.layout.ranking_tab_vh);
            layoutNameToId.put("layout/rapid_rise_keyword_list_vh_0", R.layout.rapid_rise_keyword_list_vh);
            layoutNameToId.put("layout/rapid_rise_keyword_page_vh_0", R.layout.rapid_rise_keyword_page_vh);
            layoutNameToId.put("layout/recent_keyword_list_vh_0", R.layout.recent_keyword_list_vh);
            layoutNameToId.put("layout/recommend_keyword_list_vh_0", R.layout.recommend_keyword_list_vh);
            layoutNameToId.put("layout/review_content_v2_vh_0", R.layout.review_content_v2_vh);
            layoutNameToId.put("layout/review_content_vh_0", R.layout.review_content_vh);
            layoutNameToId.put("layout/search_item_0", R.layout.search_item);
            layoutNameToId.put("layout/search_item_v2_0", R.layout.search_item_v2);
            layoutNameToId.put("layout/simple_item_grid_module_vh_0", R.layout.simple_item_grid_module_vh);
            layoutNameToId.put("layout/simple_item_list_module_v2_item_vh_0", R.layout.simple_item_list_module_v2_item_vh);
            layoutNameToId.put("layout/simple_item_list_module_v2_vh_0", R.layout.simple_item_list_module_v2_vh);
            layoutNameToId.put("layout/simple_item_vh_0", R.layout.simple_item_vh);
            layoutNameToId.put("layout/single_image_banner_vh_0", R.layout.single_image_banner_vh);
            layoutNameToId.put("layout/skeleton_layout_0", R.layout.skeleton_layout);
            layoutNameToId.put("layout/sort_list_content_vh_0", R.layout.sort_list_content_vh);
            layoutNameToId.put("layout/srp_brand_banner_0", R.layout.srp_brand_banner);
            layoutNameToId.put("layout/srp_category_navigator_0", R.layout.srp_category_navigator);
            layoutNameToId.put("layout/srp_filter_list_0", R.layout.srp_filter_list);
            layoutNameToId.put("layout/srp_filter_title_0", R.layout.srp_filter_title);
            layoutNameToId.put("layout/srp_item_header_0", R.layout.srp_item_header);
            layoutNameToId.put("layout/srp_item_image_vh_0", R.layout.srp_item_image_vh);
            layoutNameToId.put("layout/srp_item_list_header_0", R.layout.srp_item_list_header);
            layoutNameToId.put("layout/srp_no_result_0", R.layout.srp_no_result);
            layoutNameToId.put("layout/srp_recommend_item_0", R.layout.srp_recommend_item);
            layoutNameToId.put("layout/srp_recommend_item_list_0", R.layout.srp_recommend_item_list);
            layoutNameToId.put("layout/srp_recommend_keyword_0", R.layout.srp_recommend_keyword);
            layoutNameToId.put("layout/srp_recommend_keyword_list_0", R.layout.srp_recommend_keyword_list);
            layoutNameToId.put("layout/srp_related_keyword_0", R.layout.srp_related_keyword);
            layoutNameToId.put("layout/srp_related_keyword_list_0", R.layout.srp_related_keyword_list);
            layoutNameToId.put("layout/srp_selected_filter_0", R.layout.srp_selected_filter);
            layoutNameToId.put("layout/srp_sort_0", R.layout.srp_sort);
            layoutNameToId.put("layout/tab_module_vh_0", R.layout.tab_module_vh);
            layoutNameToId.put("layout/tab_title_content_vh_0", R.layout.tab_title_content_vh);
            layoutNameToId.put("layout/tab_view_0", R.layout.tab_view);
            layoutNameToId.put("layout/three_by_two_item_list_module_vh_0", R.layout.three_by_two_item_list_module_vh);
            layoutNameToId.put("layout/three_by_two_item_vh_0", R.layout.three_by_two_item_vh);
            layoutNameToId.put("layout/three_row_item_list_module_vh_0", R.layout.three_row_item_list_module_vh);
            layoutNameToId.put("layout/three_row_item_vh_0", R.layout.three_row_item_vh);
            layoutNameToId.put("layout/time_deal_item_vh_0", R.layout.time_deal_item_vh);
            layoutNameToId.put("layout/time_deal_module_vh_0", R.layout.time_deal_module_vh);
            layoutNameToId.put("layout/time_sale_item_v2_vh_0", R.layout.time_sale_item_v2_vh);
            layoutNameToId.put("layout/time_sale_item_vh_0", R.layout.time_sale_item_vh);
            layoutNameToId.put("layout/time_sale_module_v2_vh_0", R.layout.time_sale_module_v2_vh);
            layoutNameToId.put("layout/time_sale_module_vh_0", R.layout.time_sale_module_vh);
            layoutNameToId.put("layout/title_and_simple_item_list_module_vh_0", R.layout.title_and_simple_item_list_module_vh);
            layoutNameToId.put("layout/title_module_t2_vh_0", R.layout.title_module_t2_vh);
            layoutNameToId.put("layout/title_module_v3_vh_0", R.layout.title_module_v3_vh);
            layoutNameToId.put("layout/title_module_v4_vh_0", R.layout.title_module_v4_vh);
            layoutNameToId.put("layout/title_module_v5_vh_0", R.layout.title_module_v5_vh);
            layoutNameToId.put("layout/title_module_vh_0", R.layout.title_module_vh);
            layoutNameToId.put("layout/tooltip_layout_0", R.layout.tooltip_layout);
            layoutNameToId.put("layout/trend_keyword_list_vh_0", R.layout.trend_keyword_list_vh);
            layoutNameToId.put("layout/trend_keyword_page_vh_0", R.layout.trend_keyword_page_vh);
            layoutNameToId.put("layout/up_next_item_vh_0", R.layout.up_next_item_vh);
            layoutNameToId.put("layout/up_next_module_vh_0", R.layout.up_next_module_vh);
            layoutNameToId.put("layout/category_navigator_0", R.layout.category_navigator);
            layoutNameToId.put("layout/container_0", R.layout.container);
            layoutNameToId.put("layout/filter_tile_0", R.layout.filter_tile);
            layoutNameToId.put("layout/image_only_0", R.layout.image_only);
            layoutNameToId.put("layout/item_promotion_0", R.layout.item_promotion);
            layoutNameToId.put("layout/nested_list2_0", R.layout.nested_list2);
            layoutNameToId.put("layout/placeholder_0", R.layout.placeholder);
            // The mixed-case key 'layout/textItem_0' is matched exactly by HashMap through
            // String.equals and hashCode, so 'layout/textitem_0' returns 0.
            layoutNameToId.put("layout/textItem_0", R.layout.textItem);
            layoutNameToId.put("layout/textItem3_0", R.layout.textItem3);
            layoutNameToId.put("layout/view_pager_list_0", R.layout.view_pager_list);
            layoutNameToId.put("layout/item_title_card_0", R.layout.item_title_card);
            // The last put brings the map to 257 entries, one per index constant, with
            // activity_error appended out of name order as in the other tables.
            layoutNameToId.put("layout/activity_error_0", R.layout.activity_error);
        }
    }
}

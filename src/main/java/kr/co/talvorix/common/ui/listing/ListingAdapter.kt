/*
 * Builds the RecyclerView adapter for a search result list out of two parts: a ViewHolderFactory
 * and a PagingLoader. The factory maps each row model type to a view holder, and each holder has
 * its own binding layout. Every mapper pairs a holder class with an `is` test on the row item and
 * a builder lambda that inflates the layout into the parent ViewGroup. Most builders hand the
 * holder the view model cast to UiEventListener, so events from rows go back to that one view
 * model. When the loader asks for another page, it reads nextApiUrl from the current SRPModel,
 * turns it into a full URL with the ad id through appendAdId, and passes the result to
 * viewModel.search.
 */
package kr.co.talvorix.common.ui.listing

import android.view.LayoutInflater
import config.Config
import kr.co.talvorix.R
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.PagingLoader
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.SRPItemHeaderModel
import kr.co.talvorix.data.module.SRPItemListHeaderModel
import kr.co.talvorix.data.module.SRPModel
import kr.co.talvorix.data.module.SRPNoResultModel
import kr.co.talvorix.data.module.SRPRecommendItemListModel
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.data.module.SrpBrandBannerModel
import kr.co.talvorix.data.module.SRPRecommendKeywordListModel
import kr.co.talvorix.data.module.SrpRelatedKeywordListModel
import kr.co.talvorix.data.module.SRPSelectedFilterListModel
import kr.co.talvorix.data.module.VerticalMarginData
import kr.co.talvorix.databinding.SrpItemListHeaderBinding
import kr.co.talvorix.databinding.CouponCardBinding
import kr.co.talvorix.databinding.SearchItemV2Binding
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.databinding.ListSectionBinding
import kr.co.talvorix.databinding.MainLayoutBinding
import kr.co.talvorix.databinding.PlaceholderBinding
import kr.co.talvorix.databinding.ProductListBinding3
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.RecyclerSectionBinding
import kr.co.talvorix.databinding.ScrollChipBinding
import kr.co.talvorix.databinding.SectionListBinding2
import kr.co.talvorix.databinding.TextImageBinding
import kr.co.talvorix.databinding.TooltipButtonBinding
import kr.co.talvorix.etc.extension.appendQueryParam
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder
import kr.co.talvorix.ui.module.srp_module.ChannelClickViewHolder
import kr.co.talvorix.ui.module.srp_module.ColoredTextViewHolder
import kr.co.talvorix.ui.module.srp_module.GridSectionViewHolder
import kr.co.talvorix.ui.module.srp_module.ProductCardViewHolder
import kr.co.talvorix.ui.module.srp_module.SearchItemV2ViewHolder
import kr.co.talvorix.ui.module.srp_module.SortHeaderViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpFilterViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpKeywordGroupViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRecommendListViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRelatedKeywordListViewHolder
import kr.co.talvorix.ui.module.srp_module.TooltipTextViewHolder
import app.viewholder.ColorBarHolder

/**
 * The same view model backs row events, the error row and paging. The loader watches
 * viewModel.pagingEvent and uses R.layout.srp_loading as its loading layout. Its next-page lambda
 * casts requestLiveData.value with `as SRPModel?`, so a null value gives a null URL, but a
 * non-null value of another type throws ClassCastException. Each builder inflates with
 * attachToRoot false, so the view takes the parent's layout params and RecyclerView attaches it
 * itself, as RecyclerView requires.
 */
class ListingAdapter(private val viewModel: RepositoryViewModel<*, *>) :
    PagingAdapter(
        ViewHolderFactory().apply {
            /**
             * Spacer rows built from VerticalMarginData get a ColorBarHolder over the placeholder
             * layout, and no view model is passed to it.
             */
            registerMapper(
                ViewHolderMapper(
                    ColorBarHolder::class,
                    { it is VerticalMarginData },
                    { ColorBarHolder(PlaceholderBinding.inflate(LayoutInflater.from(it.context), it, false)) }
                )
            )
            /**
             * Matching uses `is` checks, so a subclass of a registered model type also satisfies
             * that mapper's test.
             */
            registerMapper(
                ViewHolderMapper(
                    GridSectionViewHolder::class,
                    { it is SRPCategoryNavigatorModel },
                    {
                        // The `as` cast throws when the view model does not implement
                        // UiEventListener, so the view model must implement it.
                        GridSectionViewHolder(
                            RecyclerPageBinding2.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            registerMapper(
                ViewHolderMapper(
                    SrpFilterViewHolder::class,
                    { it is SearchCategoryNavigatorV2Model },
                    {
                        // SearchCategoryNavigatorV2Model rows use the filter holder over
                        // ProductListBinding3, not the grid holder used for
                        // SRPCategoryNavigatorModel.
                        SrpFilterViewHolder(
                            ProductListBinding3.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            /**
             * Brand banner rows take the coupon card layout, and the holder gets the listener so
             * that its events reach the view model.
             */
            registerMapper(
                ViewHolderMapper(
                    ChannelClickViewHolder::class,
                    { it is SrpBrandBannerModel },
                    {
                        ChannelClickViewHolder(
                            CouponCardBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            /**
             * Related keyword lists are laid out in a recycler section binding, so the holder
             * holds its own nested list of keywords.
             */
            registerMapper(
                ViewHolderMapper(
                    SrpRelatedKeywordListViewHolder::class,
                    { it is SrpRelatedKeywordListModel },
                    {
                        SrpRelatedKeywordListViewHolder(
                            RecyclerSectionBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            registerMapper(
                ViewHolderMapper(
                    SrpFilterListViewHolder::class,
                    { it is SRPSelectedFilterListModel },
                    {
                        // The model for the selected filters maps to SrpFilterListViewHolder,
                        // which is a different holder from the SrpFilterViewHolder registered for
                        // the navigator model above.
                        SrpFilterListViewHolder(
                            ListSectionBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            registerMapper(
                ViewHolderMapper(
                    SortHeaderViewHolder::class,
                    { it is SRPItemListHeaderModel },
                    {
                        // Header rows above the item list use SortHeaderViewHolder, and their
                        // events reach the view model through UiEventListener.
                        SortHeaderViewHolder(
                            SrpItemListHeaderBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )

            registerMapper(
                ViewHolderMapper(
                    TooltipTextViewHolder::class,
                    { it is SRPItemHeaderModel },
                    {
                        // This builder does not pass the view model, so SRPItemHeaderModel rows
                        // can be built even when the view model does not implement
                        // UiEventListener.
                        TooltipTextViewHolder(
                            TooltipButtonBinding.inflate(LayoutInflater.from(it.context), it, false)
                        )
                    }
                )
            )
            registerMapper(
                ViewHolderMapper(
                    SrpKeywordGroupViewHolder::class,
                    { it is SRPRecommendKeywordListModel },
                    {
                        // Recommended keyword lists use a chip layout from ScrollChipBinding and
                        // take the same listener cast as the other interactive rows.
                        SrpKeywordGroupViewHolder(
                            ScrollChipBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            // product card view item
            registerMapper(
                ViewHolderMapper(
                    ProductCardViewHolder::class,
                    { it is SearchItem },
                    {
                        // SearchItem and SearchItemV2 are separate types with separate holders and
                        // layouts, so each needs its own mapper.
                        ProductCardViewHolder(
                            MainLayoutBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            // search item view item
            registerMapper(
                ViewHolderMapper(
                    SearchItemV2ViewHolder::class,
                    { it is SearchItemV2 },
                    {
                        // SearchItemV2 rows inflate SearchItemV2Binding, and they share the
                        // UiEventListener cast, so the view model must implement that interface
                        // before any of these rows is created.
                        SearchItemV2ViewHolder(
                            SearchItemV2Binding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )
            registerMapper(
                ViewHolderMapper(
                    SrpRecommendListViewHolder::class,
                    { it is SRPRecommendItemListModel },
                    {
                        // Rows holding a list of recommended items use SectionListBinding2 for the
                        // nested item list.
                        SrpRecommendListViewHolder(
                            SectionListBinding2.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )

            registerMapper(
                ViewHolderMapper(
                    ColoredTextViewHolder::class,
                    { it is SRPNoResultModel },
                    {
                        // The no-result row still gets the listener, so that holder can send
                        // events back to the view model.
                        ColoredTextViewHolder(
                            TextImageBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel as UiEventListener
                        )
                    }
                )
            )

            registerMapper(
                ViewHolderMapper(
                    ColorBarHolder::class,
                    { it is VerticalMarginData },
                    { ColorBarHolder(PlaceholderBinding.inflate(LayoutInflater.from(it.context), it, false)) }
                )
            )
            registerMapper(
                ViewHolderMapper(
                    ErrorViewHolder::class,
                    { it is ErrorModuleData },
                    {
                        // The view model is passed here without a cast, so error rows can be built
                        // whether or not the view model implements UiEventListener.
                        ErrorViewHolder(
                            InfoRowBinding.inflate(LayoutInflater.from(it.context), it, false),
                            viewModel
                        )
                    }
                )
            )
        },
        PagingLoader(
            viewModel = viewModel,
            pagingEvent = viewModel.pagingEvent,
            loadingLayout = R.layout.srp_loading,
            loadNextPageWithUrlFunc = {
                val nextApiUrl = (viewModel.requestLiveData.value as SRPModel?)?.nextApiUrl
                val url = appendAdId(nextApiUrl)
                viewModel.search(url)
            },
        ),
    ) {

    // Arguments to a superclass constructor cannot use instance members, so the helper that the
    // paging lambda calls lives in the companion object.
    companion object {
        // 광고 ID를 붙여야 하는 URL 반환 및 쿼리 추가 함수
        private fun appendAdId(path: String?): String {
            // A null or empty nextApiUrl returns "" with no base path and no ad id, and
            // viewModel.search then receives that empty string.
            if (path.isNullOrEmpty()) return ""
            // The path is appended as it stands after getBasePath(), so nextApiUrl has to be
            // relative to that base. For example, "/srp?page=2" becomes the base path followed by
            // "/srp?page=2".
            val fullUrl = Config.UrlProvider.getBasePath() + path
            // The ad id is read again from the application's deviceInfoHelper on each page load,
            // because nothing here stores it.
            val adId = MainApplication.instance.deviceInfoHelper.getAdId()
            // The full URL and the ad id go to appendQueryParam under the key "adId", and that
            // result is the URL the loader passes on to viewModel.search.
            return fullUrl.appendQueryParam("adId", adId)
        }
    }
}

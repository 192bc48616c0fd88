/*
 * Builds the two list adapters of the filter bottom sheet. Each function fills a ViewHolderFactory
 * with mappers, and each mapper pairs a test on a list item with a lambda that inflates a view
 * binding and wraps it in a view holder. The filled factory is then handed to a PagingAdapter. The
 * first adapter covers single entries: categories, brands, colours, prices, titles, radio and
 * selectable options, and dividers. The second covers grouped lists: category tabs, title groups
 * and brand-category pages. All holders except the section header and the divider get the same
 * view model, and the lambdas are stored in the factory rather than run here.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui

import android.content.Context
import android.view.LayoutInflater
import filter.BrandCategoryItemList
import filter.EmptyViewItem
import filter.FilterCategoryItemList
import filter.SelectTitleItemList
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.data.module.SearchFilterBrand
import kr.co.talvorix.data.module.SearchFilterCategory
import kr.co.talvorix.data.module.SearchFilterColor
import kr.co.talvorix.data.module.SearchFilterPrice
import kr.co.talvorix.databinding.CategoryBinding
import kr.co.talvorix.databinding.FilterCategoryBinding
import kr.co.talvorix.databinding.FilterCategoryBinding2
import kr.co.talvorix.databinding.FilterOptionBinding
import kr.co.talvorix.databinding.IconTextBinding4
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.SearchFilterBrandBinding
import kr.co.talvorix.databinding.SearchFilterColorBinding
import kr.co.talvorix.databinding.SearchFilterPriceBinding
import kr.co.talvorix.databinding.TabBarBinding
import kr.co.talvorix.databinding.ContainerBinding
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalRadioFilterItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalSelectableFilterItem
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalTitleItem
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.AllCategoryViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.BrandCategoryRvViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.BrandViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.CategoryCompactViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.CategoryTabViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.CategoryViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.ColorViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.DividerViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.FilterGroupHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.NormalRadioViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.NormalSelectableViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.PriceFilterViewHolder
import kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder.SectionHeaderViewHolder

/**
 * The context is read only by the all-categories checker, to load its title string, and it may be
 * null. A category may carry header, large, medium and small codes at once, so one category item
 * can pass several of the checkers below.
 */
fun createFilterAdapter(viewModel: FilterBottomSheetViewModel, context: Context?): PagingAdapter {
    val factory = ViewHolderFactory()

    // By De Morgan, the checker accepts a category whose header code is set, or one with no header
    // code whose title equals the all-categories string. Example: empty header code and a matching
    // title gives !(true && false), which is true. With a null context the string is null, so any
    // non-null title counts as different and only the header code decides.
    factory.registerMapper(
        factory.ViewHolderMapper(
            AllCategoryViewHolder::class,
            // A category with a header code, or the "all categories" entry recognised by its title
            viewTypeChecker = { item ->
                (item is SearchFilterCategory && !(item.headerCategoryCode.isNullOrEmpty() && item.title != context?.getString(
                    R.string.allCategoryTitle
                )))
            },
            factory = { parent ->
                AllCategoryViewHolder(
                    FilterCategoryBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), viewModel
                )
            }
        )
    )

    // Large and medium category codes each get their own mapper. Both build a CategoryViewHolder
    // on the FilterCategoryBinding2 layout, so the two levels share a holder class and a layout.
    factory.registerMapper(
        factory.ViewHolderMapper(
            CategoryViewHolder::class,
            viewTypeChecker = { item ->
                (item is SearchFilterCategory && !(item.largeCategoryCode.isNullOrEmpty()))
            },
            factory = { parent ->
                CategoryViewHolder(
                    FilterCategoryBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    // Same holder and layout as the large-code mapper; only the tested field differs. An item with
    // both codes set therefore passes both checkers.
    factory.registerMapper(
        factory.ViewHolderMapper(
            CategoryViewHolder::class,
            viewTypeChecker = { item ->
                (item is SearchFilterCategory && !(item.mediumCategoryCode.isNullOrEmpty()))
            },
            factory = { parent ->
                CategoryViewHolder(
                    FilterCategoryBinding2.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), viewModel
                )
            }
        )
    )

    // Categories with a small code use the compact holder on the CategoryBinding layout instead of
    // FilterCategoryBinding2.
    factory.registerMapper(
        factory.ViewHolderMapper(
            CategoryCompactViewHolder::class,
            viewTypeChecker = { item ->
                (item is SearchFilterCategory && !(item.smallCategoryCode.isNullOrEmpty()))
            },
            factory = { parent ->
                CategoryCompactViewHolder(
                    CategoryBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), viewModel
                )
            }
        )
    )

    // Brand, colour and price entries are matched on their type alone; no field of the item is
    // checked.
    factory.registerMapper(
        factory.ViewHolderMapper(
            BrandViewHolder::class,
            viewTypeChecker = { item -> item is SearchFilterBrand },
            factory = { parent ->
                BrandViewHolder(
                    SearchFilterBrandBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    factory.registerMapper(
        factory.ViewHolderMapper(
            ColorViewHolder::class,
            viewTypeChecker = { item -> item is SearchFilterColor },
            factory = { parent ->
                ColorViewHolder(
                    SearchFilterColorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    factory.registerMapper(
        factory.ViewHolderMapper(
            PriceFilterViewHolder::class,
            viewTypeChecker = { item -> item is SearchFilterPrice },
            factory = { parent ->
                PriceFilterViewHolder(
                    SearchFilterPriceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    // Title items get a header holder built from FilterOptionBinding without the view model,
    // unlike the category, brand, colour, price and option holders.
    factory.registerMapper(
        factory.ViewHolderMapper(
            SectionHeaderViewHolder::class,
            viewTypeChecker = { item -> item is NormalTitleItem },
            factory = { parent ->
                SectionHeaderViewHolder(
                    FilterOptionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        )
    )

    // Radio and selectable options inflate the same IconTextBinding4 layout, so only the item type
    // decides which holder class wraps it.
    factory.registerMapper(
        factory.ViewHolderMapper(
            NormalRadioViewHolder::class,
            viewTypeChecker = { item -> item is NormalRadioFilterItem },
            factory = { parent ->
                NormalRadioViewHolder(
                    IconTextBinding4.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    factory.registerMapper(
        factory.ViewHolderMapper(
            NormalSelectableViewHolder::class,
            viewTypeChecker = { item -> item is NormalSelectableFilterItem },
            factory = { parent ->
                NormalSelectableViewHolder(
                    IconTextBinding4.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    // EmptyViewItem entries become DividerViewHolder instances on a ContainerBinding layout, again
    // built without the view model.
    factory.registerMapper(
        factory.ViewHolderMapper(
            DividerViewHolder::class,
            viewTypeChecker = { item -> item is EmptyViewItem },
            factory = { parent ->
                DividerViewHolder(
                    ContainerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        )
    )


    // Every mapper is registered before the factory is passed to the adapter.
    return PagingAdapter(
        factory,
    )
}

/**
 * Builds the adapter for grouped lists. It takes no context because none of its checkers reads a
 * resource string.
 */
fun createBrandCategoryAdapter(viewModel: FilterBottomSheetViewModel): PagingAdapter {
    val factory = ViewHolderFactory()

    factory.registerMapper(
        factory.ViewHolderMapper(
            CategoryTabViewHolder::class,
            viewTypeChecker = { item -> item is FilterCategoryItemList },
            factory = { parent ->
                CategoryTabViewHolder(
                    TabBarBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    // Title groups and brand-category pages both inflate RecyclerPageBinding2, so one page layout
    // serves two holder classes, told apart only by item type.
    factory.registerMapper(
        factory.ViewHolderMapper(
            FilterGroupHolder::class,
            viewTypeChecker = { item -> item is SelectTitleItemList },
            factory = { parent ->
                FilterGroupHolder(
                    RecyclerPageBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )

    // A BrandCategoryItemList with no items passes none of the three checkers in this factory,
    // because the emptiness test is part of its only match.
    factory.registerMapper(
        factory.ViewHolderMapper(
            BrandCategoryRvViewHolder::class,
            viewTypeChecker = { item -> item is BrandCategoryItemList && item.items.isNotEmpty() },
            factory = { parent ->
                BrandCategoryRvViewHolder(
                    RecyclerPageBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), viewModel
                )
            }
        )
    )


    return PagingAdapter(
        factory,
    )
}

/*
 * Runs the search screen: the fragment builds a paging adapter whose factory picks a view holder
 * for each list item by its type, and fills that adapter from a fragment-scoped SearchViewModel.
 * Data loading starts in onCreate, and the "keyword" argument is copied into keywordFlow once the
 * view exists. keywordFlow decides what is shown: the default results list is applied only while
 * it is empty, while relatedKeywords always replaces the whole list. Item events from the list
 * come back through itemEvents to delete one recent keyword, confirm clearing the whole history,
 * or write an autocomplete keyword into the query input.
 */
package kr.co.talvorix.ui.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.PagingLoader
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.common.tracking.firebase.EventBundles
import kr.co.talvorix.common.ui.listener.ModuleItemData
import kr.co.talvorix.databinding.ChipSectionBinding
import kr.co.talvorix.databinding.EmptyBinding
import kr.co.talvorix.databinding.FilterOptionBinding2
import kr.co.talvorix.databinding.FlowTagLayoutBinding
import kr.co.talvorix.databinding.IconTextBinding2
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.databinding.NestedRecyclerBinding3
import kr.co.talvorix.databinding.SearchResultBinding
import kr.co.talvorix.databinding.TooltipChipBinding
import kr.co.talvorix.databinding.ThumbnailItemBinding
import kr.co.talvorix.etc.extension.createConfirmDialog
import kr.co.talvorix.etc.extension.popBackStackFragment
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder
import app.keyword.EmptyItem
import app.keyword.RapidRiseKeywordData
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import app.keyword.RecommendKeywordList
import app.keyword.SearchAutoCompleteItem
import app.keyword.SearchAutoCompleteShortcutItem
import app.keyword.TrendKeywordPage
import search.popular.KeywordHighlightViewHolder
import search.popular.OutletKeywordViewHolder
import search.popular.PlaceholderViewHolder
import search.popular.PopularSearchPageViewHolder
import search.popular.RecentKeywordViewHolder
import search.popular.RecommendKeywordViewHolder
import search.popular.SimpleItemViewHolder
import search.popular.TagGroupViewHolder
import config.Config

@AndroidEntryPoint
class SearchFragment : BaseSearchFragment<SearchViewModel, SearchResultBinding>() {

    /**
     * Starts false and is returned by isObserveListChanges.
     */
    private var ready = false

    /**
     * viewModels() creates the instance on first access and keeps it for the fragment's lifetime,
     * so every createViewModel() call below gets the same object.
     */
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Hands the base class and the view holder factories one shared instance, so calling it
     * repeatedly inside lambdas creates no new view models.
     */
    override fun createViewModel(): SearchViewModel {
        return viewModel
    }

    /**
     * Each mapper pairs a predicate on the item's type with a lambda that takes the parent
     * ViewGroup and builds the holder. The first mapper whose predicate matches decides the holder
     * for an item, so every item type maps to exactly one holder here.
     */
    override fun createAdapter(): PagingAdapter {
        return PagingAdapter(
            ViewHolderFactory().apply {
                // Autocomplete shortcut items are drawn by SimpleItemViewHolder.
                registerMapper(
                    ViewHolderMapper(
                        SimpleItemViewHolder::class,
                        {
                            when(it) {
                                is SearchAutoCompleteShortcutItem -> true
                                else -> false
                            }
                        },
                        {
                            // attachToParent is false because the RecyclerView attaches the view
                            // itself; the parent is passed only so the layout params resolve
                            // against it.
                            val binding = ThumbnailItemBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            SimpleItemViewHolder(binding)
                        }
                    )
                )

                // 최근 키워드
                registerMapper(
                    ViewHolderMapper(
                        RecentKeywordViewHolder::class,
                        {
                            when(it) {
                                is RecentKeywordList -> true
                                else -> false
                            }
                        },
                        {
                            val binding = ChipSectionBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            // Unlike the recommend holder below, this holder receives the view
                            // model.
                            RecentKeywordViewHolder(binding, createViewModel())
                        }
                    )
                )

                registerMapper(
                    ViewHolderMapper(
                        RecommendKeywordViewHolder::class,
                        {
                            when(it) {
                                is RecommendKeywordList -> true
                                else -> false
                            }
                        },
                        {
                            val binding = TooltipChipBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            RecommendKeywordViewHolder(binding)
                        }
                    )
                )

                registerMapper(
                    ViewHolderMapper(
                        PopularSearchPageViewHolder::class,
                        {
                            when(it) {
                                is TrendKeywordPage -> true
                                else -> false
                            }
                        },
                        {
                            val binding = NestedRecyclerBinding3.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            PopularSearchPageViewHolder(binding)
                        }
                    )
                )


                registerMapper(
                    ViewHolderMapper(
                        TagGroupViewHolder::class,
                        {
                            when(it) {
                                is RapidRiseKeywordData -> true
                                else -> false
                            }
                        },
                        {
                            val binding = FlowTagLayoutBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            TagGroupViewHolder(binding)
                        }
                    )
                )


                registerMapper(
                    ViewHolderMapper(
                        OutletKeywordViewHolder::class,
                        {
                            when(it) {
                                is SearchAutoCompleteItem -> true
                                else -> false
                            }
                        },
                        {
                            val binding = FilterOptionBinding2.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            // The lambda reads keywordFlow.value each time it is called, not when
                            // the holder is built, so a reused holder sees the current query text.
                            OutletKeywordViewHolder(binding) { createViewModel().keywordFlow.value }
                        }
                    )
                )

                registerMapper(
                    ViewHolderMapper(
                        KeywordHighlightViewHolder::class,
                        {
                            when (it) {
                                is RecentKeywordItem -> true
                                else -> false
                            }
                        },
                        {
                            val binding = IconTextBinding2.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            // Same deferred read of the query as the autocomplete holder, here for
                            // individual recent keyword items.
                            KeywordHighlightViewHolder(binding) { createViewModel().keywordFlow.value }
                        }
                    )
                )

                // 검색 결과 없음
                registerMapper(
                    ViewHolderMapper(
                        PlaceholderViewHolder::class,
                        {
                            when(it) {
                                is EmptyItem -> true
                                else -> false
                            }
                        },
                        {
                            val binding = EmptyBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            PlaceholderViewHolder(binding)
                        }
                    )
                )

                // Error
                registerMapper(
                    ViewHolderMapper(
                        ErrorViewHolder::class,
                        {
                            when(it) {
                                is ErrorModuleData -> true
                                else -> false
                            }
                        },
                        {
                            val binding = InfoRowBinding.inflate(
                                LayoutInflater.from(it.context),
                                it,
                                false
                            )
                            // The safe cast passes null when the view model is not a
                            // RepositoryViewModel.
                            ErrorViewHolder(binding, createViewModel() as? RepositoryViewModel<*, *>)
                        }
                    )
                )
            },

            *arrayOf<PagingLoader>()
        )
    }

    override val layoutId: Int = R.layout.fragment_search

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        // Base setup runs first, and the two settings below then override it.
        super.onRecyclerViewReady(recyclerView)
        recyclerView.apply {
            // Without an item animator, whole-list replacements from submitList2 appear without
            // change animations; OVER_SCROLL_NEVER removes the edge glow.
            itemAnimator = null
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    /**
     * Reports the current value of ready, which starts as false.
     */
    override val isObserveListChanges: Boolean
        get() = ready

    override fun observeViewModel() {
        // The base observers are registered before the ones added here.
        super.observeViewModel()

        // 검색어가 비어 있을 때만 기본 목록을 표시
        createViewModel().results.observe(viewLifecycleOwner) { data ->
            if (createViewModel().keywordFlow.value.isEmpty()) {
                adapter.submitList2(data)
            }
        }

        createViewModel().relatedKeywords.observe(viewLifecycleOwner) { data ->
            adapter.clear()
            adapter.submitList2(data.filterIsInstance<ArkItem<*>>())
        }

        // 자동완성 아이템 클릭(키워드 텍스트로 설정), 최근검색어 개별 삭제 또는 전체 삭제
        createViewModel().itemEvents.observe(
            viewLifecycleOwner,
            EventObserver<ModuleItemData>(this) { data, _ ->
                when (val item = data.item) {
                    is RecentKeywordItem -> {
                        // Both the keyword text and its id are passed, so one entry is removed,
                        // not the whole history.
                        createViewModel().deleteKeyword(item.keyword, item.keywordId)
                    }
                    is RecentKeywordList -> {
                        // Clearing all history happens only from the dialog's positive button;
                        // dismissing the dialog leaves the history untouched.
                        requireContext().createConfirmDialog(
                            R.string.dialogTitle,
                            R.string.deleteAllKeywordsMessage,
                            positiveListener = { _, _ ->
                                createViewModel().clearKeywordHistory()
                            }
                        ).show()
                    }
                    is SearchAutoCompleteItem -> {
                        // The null-safe chain skips the update when the binding no longer exists,
                        // for example after the view is destroyed.
                        binding?.header?.queryInput?.setText(item.keyword)
                    }
                }
            }
        )
    }

    /**
     * Tracks the page view and then returns the view configuration that binds the layout, list and
     * header.
     */
    override fun setupViews(): ViewBuilder {

        // A "url" argument takes priority; without one, the page view is tracked under the
        // configured search page URL.
        val url = arguments?.getString("url") ?: Config.UrlConfig.searchPageUrl()
        trackPageView(fullUrl = url)

        return configureOptions {
            applyBinding {
                val binding = this
                // Exposes the view model to the layout's data binding.
                binding.setItem(createViewModel())

                // resultList is the RecyclerView that the base class wires to the adapter.
                bindRecyclerView { resultList }

                // The header's search button acts as back navigation: it logs the back-click event
                // and then pops this fragment with vibration feedback.
                binding.header.searchButton.trackViewClick {
                    configureFirebase {
                        EventBundles.HeaderEvents.clickBack()
                    }
                    setClickListenerWithVibration {
                        popBackStackFragment()
                    }
                }

                // Focuses the query input so the user can start typing at once.
                binding.header.queryInput.requestFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than on each view creation, so returning from the back stack
        // with a new view does not fetch again for the same fragment instance.
        createViewModel().fetchData(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated. A missing "keyword" becomes an empty string, which lets
        // the results observer show the default list. With no arguments at all, keywordFlow keeps
        // its current value.
        arguments?.let { bundle ->
            createViewModel().keywordFlow.value = bundle.getCharSequence("keyword")?.toString() ?: ""
        }
    }
}

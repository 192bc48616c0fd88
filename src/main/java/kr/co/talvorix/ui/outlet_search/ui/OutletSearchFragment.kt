/*
 * Builds an outlet keyword search screen whose list shows recent keywords, autocomplete
 * suggestions or error rows, each sent to its own view holder by the item's type. Data comes from
 * the view model in two streams: results reach the list only while the keyword is empty, and items
 * replace the whole list each time they arrive. Clicks on list items come back as events that
 * delete one recent keyword, ask before clearing all of them, or copy a suggestion into the search
 * input. The fetch starts in onCreate, before any view exists, and the keyword passed in the
 * arguments is written to the view model once the view is created.
 */
package kr.co.talvorix.ui.outlet_search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import galbedor.RecentKeywordViewHolder
import search.popular.OutletKeywordViewHolder
import app.keyword.RecentKeywordItem
import app.keyword.RecentKeywordList
import app.keyword.SearchAutoCompleteItem
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arch.viewmodel.RepositoryViewModel
import kr.co.talvorix.common.tracking.trackViewClick
import kr.co.talvorix.databinding.ChipGroupBinding2
import kr.co.talvorix.databinding.FilterOptionBinding2
import kr.co.talvorix.databinding.InfoRowBinding
import kr.co.talvorix.databinding.OutletSearchBinding
import kr.co.talvorix.etc.extension.createConfirmDialog
import kr.co.talvorix.etc.extension.getStatusBarHeight
import kr.co.talvorix.etc.extension.popBackStackFragment
import kr.co.talvorix.etc.extension.setBottomInsetListener
import kr.co.talvorix.ui.module.error_module.ErrorViewHolder

@AndroidEntryPoint
class OutletSearchFragment : OutletSearchHiltFragment<OutletSearchViewModel, OutletSearchBinding>() {

    val pagingEnabled: Boolean = false
    override val layoutId: Int = R.layout.fragment_outlet_search
    val viewModel: OutletSearchViewModel by viewModels()
    val autoRefresh: Boolean = true

    override fun createViewModel(): OutletSearchViewModel = viewModel

    override fun createAdapter(): PagingAdapter {
        val factory = ViewHolderFactory()
        // Recent keyword lists get a chip group holder, and the view model receives its clicks as
        // the listener.
        factory.registerMapper(
            factory.ViewHolderMapper(RecentKeywordViewHolder::class, { it is RecentKeywordList }) {
                RecentKeywordViewHolder(
                    ChipGroupBinding2.inflate(LayoutInflater.from(it.context), it, false),
                    listener = viewModel,
                )
            },
        )
        factory.registerMapper(
            factory.ViewHolderMapper(OutletKeywordViewHolder::class, { it is SearchAutoCompleteItem }) {
                // The keyword is passed as a lambda, so the holder reads the keyword state each
                // time it calls it rather than when it is created.
                OutletKeywordViewHolder(
                    FilterOptionBinding2.inflate(LayoutInflater.from(it.context), it, false),
                    isOutlet = true,
                    keywordProvider = { viewModel.keywordState.value },
                )
            },
        )
        factory.registerMapper(factory.ViewHolderMapper(ErrorViewHolder::class, { it is ErrorModuleData }) {
            // The safe cast passes null when the view model is not a RepositoryViewModel.
            ErrorViewHolder(
                InfoRowBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                ),
                viewModel as? RepositoryViewModel<*, *>,
            )
        })

        return PagingAdapter(factory)
    }

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        super.onRecyclerViewReady(recyclerView)
        // With no item animator, the clear-then-submit in observeViewModel redraws rows without
        // add or remove animations.
        recyclerView.itemAnimator = null
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.results.observe(viewLifecycleOwner) {
            // Results are shown only while the keyword is empty, so typing anything stops them
            // from replacing the list; the !! requires keywordState to hold a value when results
            // arrive.
            if(viewModel.keywordState.value!!.isEmpty()) {
                adapter.submitList2(it)
            }
        }
        viewModel.items.observe(viewLifecycleOwner) {
            // Clearing first makes each items emission replace the list instead of merging into
            // what is already shown.
            adapter.clear()
            adapter.submitList2(it)

        }
        viewModel.itemEvents.observe(viewLifecycleOwner, EventObserver(this) { moduleItem, _ ->

            when (val item = moduleItem.item) {
                is RecentKeywordItem -> {
                    // A single recent keyword is removed at once, with no confirmation.
                    viewModel.removeItem(item)
                }

                is RecentKeywordList -> {
                    // Clearing every recent keyword needs confirmation: removeItem() with no
                    // argument runs only from the positive button.
                    requireContext().createConfirmDialog(
                        R.string.clear_recent_keywords_title,
                        R.string.clear_recent_keywords_message,
                        positiveListener = { _, _ ->
                            viewModel.removeItem()
                        },
                    ).show()
                }

                is SearchAutoCompleteItem -> {
                    // Binding is nullable here, so the text is not set if the view is already
                    // gone.
                    binding?.header?.searchInput?.setText(item.keyword)
                }
            }
        })
    }
    override fun setupViews(): ViewBuilder {
        return configureOptions {
            this.applyBinding {
                setItem(viewModel)
                bindRecyclerView(RecyclerViewSelector)
                // The search icon works as a back button: the click is tracked with the bundle
                // from TrackingBundleProvider, then the fragment is popped with a vibration.
                header.searchIcon.trackViewClick {
                    configureFirebase(
                        TrackingBundleProvider,
                    )
                    setClickListenerWithVibration {
                        this@OutletSearchFragment.popBackStackFragment()
                    }
                }
                header.searchInput.requestFocus()
                // Extend the header below the status bar
                header.root.apply {
                    // Height and top padding both grow by the status bar height, so the content
                    // keeps its size below the bar; for example, a 48 header with a 24 bar becomes
                    // 72 tall with 24 padding.
                    var statusBarHeight = getStatusBarHeight()
                    updateLayoutParams {
                        height += statusBarHeight
                    }
                    setPadding(0, statusBarHeight, 0, 0)
                }
                setBottomInsetListener(root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate runs once per fragment instance, not again when the view is
        // recreated.
        viewModel.fetchData(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The keyword is set only when arguments exist, and a missing "keyword" entry becomes
            // an empty string.
            viewModel.keywordState.value = it.getCharSequence("keyword")?.toString() ?: ""
        }

    }

}

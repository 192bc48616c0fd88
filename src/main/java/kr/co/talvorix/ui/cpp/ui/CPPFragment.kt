/*
 * Shows one CPP page. onCreate asks the view model to load the page named by the URL argument.
 * setupViews wires the binding's refresh layout, list, loading view, header and options panel, and
 * observeViewModel sends the header, landing and position events to the handlers below. The header
 * title toggles the category grid held in categorySection. Product taps toggle wishes or ask the
 * view model for options, which fill the panel; closing the panel clears the view model's checked
 * state.
 */
package kr.co.talvorix.ui.cpp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.ModulePositionsData
import kr.co.talvorix.common.ui.listing.createListingAdapter
import kr.co.talvorix.data.module.OptionModel
import kr.co.talvorix.data.module.SearchItemV2
import kr.co.talvorix.databinding.RefreshListBinding
import kr.co.talvorix.databinding.TextOnlyBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.popBackStackFragment
import kr.co.talvorix.ui.cpp.data.CPPHeader
import kr.co.talvorix.ui.cpp.ui.view_holder.ListSectionHolder
import kr.co.talvorix.ui.module.srp_module.TextItemHolder

/**
 * The category promotion page (argument "urlString", e.g. /m/etc/cpp?cppCode=…): the modules of
 * v1/cpp/{CPP_CODE}/main under a header with the category name, whose tap opens the header
 * category grid; product wishes and the product-options panel as on the search results.
 */
@AndroidEntryPoint
class CPPFragment : CppBaseFragment<CppViewModel, RefreshListBinding>(),
    TopButtonController by FloatingTopAttachableDelegate() {

    /**
     * The injected pool is set on the list in setupViews, so the list takes its module view
     * holders from it and returns them to it.
     */
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    private val viewModel: CppViewModel by viewModels()

    /**
     * A missing argument gives an empty string, so loadByUrl and the page-view tracking never get
     * null.
     */
    private val urlString: String get() = arguments?.getString("urlString").orEmpty()

    // The header category grid (binding.empty), built with the view.
    private var categorySection: ListSectionHolder? = null

    override val layoutId: Int = R.layout.fragment_cpp

    override fun createViewModel(): CppViewModel = viewModel

    override fun createAdapter(): PagingAdapter = createListingAdapter(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than with the view means a view rebuilt on return from the
        // back stack does not load again; the observers pick up the data the view model already
        // holds.
        viewModel.loadByUrl(urlString)
    }

    override fun setupViews(): ViewBuilder = configureOptions {
        bindSwipeRefresh { refreshLayout }
        bindRecyclerView { orientationRecyclerView }
        bindLoadingView { animationImage }
        applyBinding {
            orientationRecyclerView.setRecycledViewPool(moduleRecyclerViewPool)
            orientationRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            header.avatarImage.setOnClickListener { popBackStackFragment() }
            // The title opens and closes the header category grid.
            header.infoLayout.setOnClickListener { toggleCategories() }
            // The grid starts hidden over binding.empty. When it hides, the badge arrow turns back
            // to 0 degrees to match the closed state.
            categorySection = ListSectionHolder(empty, viewModel).apply {
                hide()
                onHideCallback = { header.badgeRight.rotation = 0f }
            }
            // The options panel starts hidden; its title closes it.
            loadingState.root.isVisible = false
            loadingState.titleTextView.setOnClickListener { hideOptions() }
            attachTopButton(orientationRecyclerView) { footer.root }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.header.observe(viewLifecycleOwner) { header -> bindHeader(header) }
        viewModel.landingEvent.observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onLanding(data) })
        viewModel.positionsEvent.observe(viewLifecycleOwner, EventObserver(this) { data, _ -> onPositionClick(data) })
    }

    private fun bindHeader(header: CPPHeader?) {
        binding?.header?.nameText?.text = header?.categoryName.orEmpty()
        categorySection?.submitItems(header?.categoryList.orEmpty())
        // Tracking runs on every header emission, so a refresh that posts a new header records
        // another page view.
        trackPageView(fullUrl = urlString)
    }

    private fun toggleCategories() {
        val section = categorySection ?: return
        if (section.isVisible()) section.hide() else section.show()
        // The rotation is read after the toggle: 180 degrees while the grid shows, 0 once it is
        // hidden.
        binding?.header?.badgeRight?.rotation = if (section.isVisible()) 180f else 0f
    }

    // A header category or a module tap: opens its landing.
    private fun onLanding(data: ModuleLandingData) {
        // An open grid closes first, which also resets the arrow, and the list stops scrolling
        // before the landing opens; a blank landing URL opens nothing.
        if (categorySection?.isVisible() == true) toggleCategories()
        binding?.orientationRecyclerView?.stopScroll()
        if (data.landingUrl.isNotBlank()) findTalvoRixNavigator()?.goWeb(data.landingUrl)
    }

    // A wish tap reaches here twice: at once (the heart flips) and again after a pause (the server call).
    private fun onPositionClick(data: ModulePositionsData) {
        val item = data.item as? SearchItemV2 ?: return
        // The clicked view's id name picks the action. The wish button toggles the wish. The wish
        // click area toggles the checked wish for a logged-in user and opens login otherwise. Any
        // other tap selects the item, and its options come back through the callback to
        // showOptions.
        when (data.view.idName()) {
            "wishbutton" -> viewModel.toggleWishAt(data.position)
            "wishclickarea" -> if (viewModel.isLoggedIn()) viewModel.toggleWishCheckedAt(data.position) else findTalvoRixNavigator()?.goLogin()
            else -> viewModel.selectCheckedAt(item, data.position) { options -> showOptions(options) }
        }
    }

    /**
     * Shows [options] (the product's options) in the options panel.
     */
    private fun showOptions(options: List<OptionModel>) {
        val panel = binding?.loadingState ?: return
        // The panel's adapter is built on the first call, with one mapper from OptionModel to
        // TextItemHolder, and reused on later calls.
        val adapter = panel.recyclerView.adapter as? PagingAdapter ?: PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        TextItemHolder::class,
                        { it is OptionModel },
                        { TextItemHolder(TextOnlyBinding.inflate(LayoutInflater.from(it.context), it, false)) }
                    )
                )
            }
        ).also {
            panel.recyclerView.layoutManager = LinearLayoutManager(panel.root.context)
            panel.recyclerView.adapter = it
        }
        adapter.submitList2(options)
        // An empty option list leaves the panel hidden; bringToFront draws it above its siblings.
        panel.root.isVisible = options.isNotEmpty()
        panel.root.bringToFront()
    }

    private fun hideOptions() {
        binding?.loadingState?.root?.isVisible = false
        // Hiding the panel also clears the checked item in the view model, so the next selection
        // starts fresh.
        viewModel.clearChecked()
    }

    // The clicked view's id name without underscores, e.g. "wishbutton" for R.id.wish_button or R.id.wishButton.
    private fun View?.idName(): String =
        this?.takeIf { it.id != View.NO_ID }
            ?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() }
            ?.replace("_", "")?.lowercase().orEmpty()

    override fun onDestroyView() {
        // The holder refers to the old view's grid, so it is dropped here; setupViews builds a new
        // one with the next view.
        categorySection = null
        super.onDestroyView()
    }
}

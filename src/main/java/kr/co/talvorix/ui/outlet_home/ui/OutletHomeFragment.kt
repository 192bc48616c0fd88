/*
 * Shows the outlet home product list and wires its screen chrome (header navigation, header fade,
 * cart badge, floating top button and the view attached to the floating layout) through Kotlin
 * interface delegation. The data path runs as follows: onCreate starts one fetch, the results
 * LiveData toggles the badge and floating button, and view-model events open a landing URL. Login
 * success and logout events refresh the list. Views are attached in setupViews and released in
 * onDestroyView, so the delegates live across view recreation.
 */
package kr.co.talvorix.ui.outlet_home.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.BottomNavMarker
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderAlphaAnimatable
import kr.co.talvorix.common.ui.gnb.HeaderAlphaFader
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderTranslationSync
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.listing.createListingAdapter
import kr.co.talvorix.databinding.ProductListBinding
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.setBottomInsetListener
import kr.co.talvorix.etc.util.PreloadLinearLayoutManager
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import login.LoginFlowType
import appevent.AppEvent
import appevent.EventBus

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * fragment recreation needs. Three delegates are kept as fields so onDestroyView can release them.
 * GnbHeaderView and HeaderAlphaFader are created inline and are reachable only through their
 * interfaces.
 */
@AndroidEntryPoint
class OutletHomeFragment(
    private val badges: AppBadgeDataSourceDelegate = AppBadgeDataSourceDelegate(),
    private val floatingTop: FloatingTopAttachableDelegate = FloatingTopAttachableDelegate(),
    private val pageViews: HeaderTranslationSync = HeaderTranslationSync(),
) : OutletHomeHiltFragment<OutletHomeViewModel, ProductListBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    AppBadgeDataSource by badges,
    TopButtonController by floatingTop,
    HeaderAlphaAnimatable by HeaderAlphaFader(),
    BottomNavMarker by pageViews {

    /**
     * Injected by Hilt before onRecyclerViewReady runs, where it is set as the list's view pool.
     */
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    /**
     * Scoped to this fragment; createViewModel hands the base class this same instance, so both
     * sides share one state.
     */
    private val viewModel by viewModels<OutletHomeViewModel>()

    // Refreshes the list on a logout event, except before the first resume.
    private val onEvent = Observer<Event2<AppEvent>> { event ->
        val appEvent = event.getContentIfNotHandled(this)
        if (!isFirstResume && appEvent is AppEvent.LoginStateChanged && !appEvent.isLoggedIn) {
            listViewModel?.refresh(true)
        }
    }

    override val layoutId = R.layout.fragment_outlet_home

    override fun setupViews() = run {
        trackPageView()
        configureOptions {
            bindSwipeRefresh { swipeRefreshLayout }
            bindLoadingView { loadingView }
            bindRecyclerView { recyclerView }
            applyBinding {
                setBottomInsetListener(root)
                attachHeaderNavigationView(HeaderType.OUTLET_COMMON, findTalvoRixNavigator(), true) { header.root }
                attachHeaderAlphaAnimatable(header.root, recyclerView, 0.5f)
                pageViews.attach(requireContext(), floating.root)
                attachTopButton(
                    view = recyclerView,
                    bottomBar = findGnbBottomNavigator()?.getHeaderView(),
                    providesFloatingTopView = { floating.root },
                )

                swipeRefreshLayout.run {
                    // Example in pixels: diameter 40 and end offset 64 give a slingshot distance
                    // of 104, and a 56 header moves the end target to 120, just below the header.
                    val targetOffset = progressCircleDiameter + progressViewEndOffset
                    setSlingshotDistance(targetOffset)
                    setProgressViewEndTarget(false, progressViewEndOffset + header.root.layoutParams.height)
                }
            }
        }
    }

    override fun createAdapter() = createListingAdapter(viewModel).apply {
        // Scroll position is restored only once the adapter has items, so a recreated list waits
        // for data before jumping.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun createViewModel(): OutletHomeViewModel = viewModel

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        // These settings are applied after super, so the shared pool and preloading layout manager
        // are the ones in effect.
        super.onRecyclerViewReady(recyclerView)
        recyclerView.run {
            setHasFixedSize(true)
            setRecycledViewPool(moduleRecyclerViewPool)
            layoutManager = PreloadLinearLayoutManager(requireContext())
        }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than on view creation, so the fetch runs once per fragment
        // instance, not on every return from the back stack.
        viewModel.fetchData(Unit)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Tied to the view lifecycle, so the observer is removed in onDestroyView and added again
        // with the next view.
        EventBus.events()
            .observe(viewLifecycleOwner, onEvent)

        LoginWebViewFragment.launch(this) { flowType, _ ->
            when (flowType) {
                // Only a successful login forces a refresh; cancelled or other flows leave the
                // list as it is.
                LoginFlowType.LOGIN_SUCCESS -> listViewModel?.refresh(true)
                else -> Unit
            }
        }

        viewModel.results.observe(viewLifecycleOwner) {
            // Badges are re-attached to the current header's cart view on each result. The top
            // button is enabled only for a non-empty list, and null counts as empty.
            attachBadgeViews(viewLifecycleOwner, binding?.header?.cartCount)
            setFloatingEnabled(it?.isNotEmpty() == true)
        }

        viewModel.getEvents().observe(
            viewLifecycleOwner,
            EventObserver(this) { item, _ ->
                binding?.recyclerView?.stopScroll()
                val landingUrl = item.landingUrl
                findTalvoRixNavigator()?.goWeb(landingUrl)
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Base views are cleared first, then each delegate releases what setupViews attached.
        clearViews()
        badges.clearViews()
        floatingTop.reset()
        pageViews.detach()
    }

    override fun onStart() {
        super.onStart()
        // Re-syncs the floating button with the current results when the fragment starts again.
        setFloatingEnabled(viewModel.results.value?.isNotEmpty() == true)
    }

    // endregion
}

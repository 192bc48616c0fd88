package kr.co.talvorix.ui.boutique.ui

import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeilInt
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appevent.AppEvent
import appevent.EventBus
import dagger.hilt.android.AndroidEntryPoint
import app.ui.model.HeaderImageViewData
import app.ui.model.ImageType
import app.ui.model.PageType
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.Event2
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.listing.createListingAdapter
import kr.co.talvorix.common.ui.skeleton.SkeletonAttacher
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.common.ui.skeleton.SkeletonViewAttacher
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.databinding.AppBarRecyclerBaseBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment
import login.LoginFlowType
import app.module.data.SimpleItemData

@AndroidEntryPoint
internal class BoutiqueFragment(
    private val badges: AppBadgeDataSourceDelegate = AppBadgeDataSourceDelegate(),
    private val floatingTop: FloatingTopAttachableDelegate = FloatingTopAttachableDelegate(),
    private val skeleton: SkeletonViewAttacher = SkeletonViewAttacher(),
) : BoutiqueBaseFragment<BoutiqueViewModel, AppBarRecyclerBaseBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    AppBadgeDataSource by badges,
    TopButtonController by floatingTop,
    SkeletonAttacher by skeleton {
    /* region Objects ****************************************************************************************************/
    override val layoutId = R.layout.fragment_boutique

    private val viewModel: BoutiqueViewModel by viewModels()

    override fun createViewModel(): BoutiqueViewModel = viewModel

    /* region LifeCycle ****************************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate rather than with the view keeps the load from repeating each time
        // the view is recreated for the same fragment instance.
        requestInitialLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegates hold references into the binding, so they are released here before the
        // next view is created.
        clearViews()
        badges.clearViews()
        floatingTop.reset()
        skeleton.detach()
    }

    private fun requestInitialLoad() {
        viewModel.fetchData(Unit)
    }

    /* region UI Setup ****************************************************************************************************/
    override fun setupViews(): ViewBuilder {
        trackPageView()
        return configureOptions {
            bindSwipeRefresh { swipeRefreshLayout }
            bindLoadingView { loadingView }
            bindRecyclerView { recyclerView }
            applyBinding {
                val b = this
                if (isFirstResume) {
                    // The skeleton is shown only on the first resume; the first emission of
                    // results hides it again.
                    attachSkeletonView(SkeletonType.A, b.contentLayout, b.headerLayout.root, null)
                }

                // GNB Setting
                attachHeaderNavigationView(HeaderType.IMAGE_HEADER, findTalvoRixNavigator()) { b.headerLayout.root }
                setBannerImage {
                    HeaderImageViewData(
                        PageType.BOUTIQUE,
                        ImageType.LOCAL_STATIC,
                        "navigation_gnb_elements_g_bi_boutique"
                    )
                }

                attachBadgeViews(viewLifecycleOwner, b.headerLayout.cartCountText)
                attachTopButton(b.recyclerView) { b.floatingTopLayout.root }
            }
        }
    }

    /**
     * Initializes the RecyclerView with layout manager and item decoration.
     * Sets a shared RecycledViewPool for optimized view recycling.
     */
    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        super.onRecyclerViewReady(recyclerView)
        recyclerView.apply {
            setHasFixedSize(true) // Layout size remains constant, optimizing performance
            setRecycledViewPool(moduleRecyclerViewPool) // Share pool to optimize memory usage
            itemAnimator = null // Disable animations for item updates

            // Setup the layout manager with span configuration
            GridLayoutManager(requireContext(), 2).also { layoutMgr ->
                layoutMgr.spanSizeLookup = spanSizeLookup // Assign span size lookup logic
                // Two spans per row; spanSizeLookup decides whether an item takes one of them or
                // both.
                layoutManager = layoutMgr
            }

            addItemDecoration(itemDecoration)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        EventBus.events().observe(viewLifecycleOwner, eventObserver)
        LoginWebViewFragment.launch(this) { flow, _ ->
            if (flow == LoginFlowType.LOGIN_SUCCESS) {
                // Reloads the list after a successful login; any other login flow result leaves it
                // as is.
                listViewModel?.refresh(true)
            }
        }

        viewModel.results.observe(viewLifecycleOwner) { skeleton.detach() }
        viewModel.landingEvents.observe(viewLifecycleOwner, EventObserver(this) { landing, _ ->
            binding?.recyclerView?.stopScroll()
            findTalvoRixNavigator()?.goWeb(landing.landingUrl)
        })
    }

    /**
     * Creates a RecyclerView adapter specifically for the Boutique module.
     * Uses the shared createAdapter() function with the current view model.
     * Sets the state restoration policy to prevent restoration when empty.
     */
    override fun createAdapter(): PagingAdapter =
        createListingAdapter(viewModel).apply {
            // Scroll state is restored only once the adapter has items, so a restored position is
            // not dropped while data is still loading.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    /* region Objects ****************************************************************************************************/
    /**
     * Defines different span sizes for various item types in the RecyclerView.
     * - Products (MediumProductItem and SimpleItemData): Two items per row.
     * - All other items: Occupy the full width of a single row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = viewModel.results.value?.getOrNull(position)
            // Null results or a position beyond the list give a null item, which falls to the
            // full-width span of 2; only product rows take 1 of the 2 spans, so two sit side by
            // side.
            return if (item is MediumProductItem || item is SimpleItemData) 1 else 2
        }
    }

    /**
     * Custom item decoration that applies additional margins to SimpleItemData items.
     * Items in the first span get the wider margin on the left, the others on the right.
     * For other items, delegates to default behavior.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex
            // A null value, or one that is not a MutableList, becomes an empty list, so the size
            // check below returns early and leaves the offsets at zero.
            val items = viewModel.results.value as? MutableList<ArkItem<*>> ?: mutableListOf()
            val position = parent.getChildLayoutPosition(view)

            // Guards against child positions the current results do not cover, e.g. while the list
            // is being replaced.
            if (position >= items.size) return

            when (items[position]) {
                is SimpleItemData -> {
                    // Outer edges get 16dp and inner edges 4dp, so two SimpleItemData cells in a
                    // row are separated by an 8dp gutter (4 + 4).
                    if (spanIndex == 0) {
                        outRect.left = 16.dpToPxCeilInt()
                        outRect.right = 4.dpToPxCeilInt()
                    } else {
                        outRect.left = 4.dpToPxCeilInt()
                        outRect.right = 16.dpToPxCeilInt()
                    }
                }
                else -> super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * Shared RecycledViewPool for optimizing view recycling across module views.
     */
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    /**
     * Event observer to handle Event2 emissions.
     * Uses `getContentIfNotHandled` to prevent duplicate processing of the same event.
     * Refreshes the list for an unconsumed `AppEvent.LoginStateChanged` event once the first resume has passed.
     */
    private val eventObserver = Observer<Event2<AppEvent>> { event ->
        when (val appEvent = event.getContentIfNotHandled(this)) {
            // getContentIfNotHandled yields null once the event has been handled, and null is not
            // LoginStateChanged, so a replayed event ends here.
            !is AppEvent.LoginStateChanged -> return@Observer
            else -> {
                // Skipped before the first resume, when the initial load requested in onCreate is
                // still covering the screen.
                if (!isFirstResume) listViewModel?.refresh(true)
            }
        }
    }
}

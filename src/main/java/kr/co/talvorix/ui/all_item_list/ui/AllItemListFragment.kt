/*
 * Shows a two-column grid of listing items loaded from a URL passed in the fragment arguments.
 * Header, badge, web overlay, floating top button and bottom-nav behaviour come from delegate
 * objects given in the constructor; each delegate is attached in setupViews and released in
 * onDestroyView. The view model feeds the grid and sends events: landing events open a web page
 * through the navigator, and item events open a SearchItem's zoom URL in the web overlay. A
 * successful login refreshes the list, and back press closes the overlay before leaving the
 * screen.
 */
package kr.co.talvorix.ui.all_item_list.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import login.LoginFlowType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.util.extentions.dpToPxCeil
import kr.co.talvorix.arklibrary.util.extentions.getStringIfPresent
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.WebOverlayMarker
import kr.co.talvorix.common.ui.WebViewOverlay
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.BottomNavMarker
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderTranslationSync
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.listing.createListingAdapter
import kr.co.talvorix.data.module.SearchItem
import kr.co.talvorix.databinding.AllItemListBinding
import kr.co.talvorix.etc.extension.addBackPressedAction
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment

@AndroidEntryPoint
class AllItemListFragment(
    private val pageViews: HeaderTranslationSync = HeaderTranslationSync(),
    private val badges: AppBadgeDataSourceDelegate = AppBadgeDataSourceDelegate(),
    private val webOverlay: WebViewOverlay = WebViewOverlay(),
    private val floatingTop: FloatingTopAttachableDelegate = FloatingTopAttachableDelegate(),
) :
    AllItemListBaseFragment<AllItemListViewModel, AllItemListBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    BottomNavMarker by pageViews,
    AppBadgeDataSource by badges,
    WebOverlayMarker by webOverlay,
    TopButtonController by floatingTop {

    /**
     * onRecyclerViewReady sets this injected pool on the list, so view holders are recycled
     * through it instead of a pool owned by this RecyclerView alone.
     */
    @Inject
    lateinit var moduleRecyclerViewPool: RecyclerView.RecycledViewPool

    override val layoutId: Int = R.layout.fragment_all_item_list

    private val viewModel: AllItemListViewModel by viewModels()

    override fun createViewModel(): AllItemListViewModel = viewModel

    /**
     * Works against the 2-span grid set in onRecyclerViewReady. A SearchItem takes one span, so
     * two sit side by side in a row. Any other item, or a position past the current results
     * (getOrNull gives null), takes both spans and fills the full width.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (viewModel.results.value?.getOrNull(position) is SearchItem) {
                1
            } else {
                2
            }
        }
    }

    // 아이템간의 spacing 조정
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The cast holds because onRecyclerViewReady installs a GridLayoutManager. spanIndex
            // is 0 for the left column and 1 for the right column.
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = lp.spanIndex
            // If the results are null or not a MutableList, the fallback is an empty list, so the
            // size check below returns without setting any offset.
            val list = viewModel.results.value as? MutableList<ArkItem<*>> ?: mutableListOf()
            val pos = parent.getChildLayoutPosition(view)

            // Views whose position has no matching entry in the results keep zero offsets.
            if (pos >= list.size) {
                return
            }

            // Only the left inset is set. A left-column card gets 16dp and a right-column card
            // gets 4dp, which leaves a 4dp gutter between the two cards.
            if (list[pos] is SearchItem) {
                if (spanIndex == 0) {
                    outRect.left = dpToPxCeil(16)
                } else {
                    outRect.left = dpToPxCeil(4)
                }
            } else {
                // Non-search rows span the full width and keep the default offsets.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * 해당 뷰에서 아이템 클릭시 할 동작 정의
     */
    private fun openListItem(item: ArkItem<*>) {
        // Only a SearchItem reacts to a click, by opening its zoom URL in the overlay; every other
        // item type is ignored.
        when (item) {
            is SearchItem -> {
                webOverlay.show(this, context, item.zoomUrl)
            }
            else -> {
            }
        }
    }

    override fun createAdapter(): PagingAdapter {
        val adapter = createListingAdapter(viewModel)
        // PREVENT_WHEN_EMPTY holds back the restored scroll position until the adapter has items,
        // so the position is not applied to, and lost on, an empty list while data is still
        // loading.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        return adapter
    }

    /**
     * layout을 읽은 후 할 작업 정의
     */
    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        super.onRecyclerViewReady(recyclerView)

        recyclerView.setRecycledViewPool(moduleRecyclerViewPool)

        // The span count of 2 matches the 1 and 2 values returned by spanSizeLookup.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = this@AllItemListFragment.spanSizeLookup
        }
        // With the animator removed, item changes from paging or refresh are drawn at once,
        // without animation.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * view model의 live data들을 observe하여 필요한 작업 정의
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Listens for the result of the login web view. Only LOGIN_SUCCESS acts, by calling
        // refresh(true) on the list view model; every other flow type is ignored.
        LoginWebViewFragment.launch(this) { type, _ ->
            when (type) {
                LoginFlowType.LOGIN_SUCCESS -> {
                    listViewModel?.refresh(true)
                }
                else -> {
                    // do nothing
                }
            }
        }

        // A null header leaves the subtitle unchanged.
        viewModel.header.observe(viewLifecycleOwner) {
            it?.let {
                setSubtitleText { it.title }
            }
        }

        // Scrolling is stopped before the landing URL is handed to the navigator. If no navigator
        // is found, nothing opens.
        viewModel.landingEvents.observe(
            viewLifecycleOwner,
            EventObserver(this) { item, _ ->
                binding?.recyclerView?.stopScroll()
                findTalvoRixNavigator()?.goWeb(item.landingUrl)
            }
        )

        // Events that carry a null item are dropped.
        viewModel.itemEvents.observe(
            viewLifecycleOwner,
            EventObserver(this) { item, _ ->
                item.item?.let { openListItem(item = it) }
            }
        )
    }

    override fun setupViews(): ViewBuilder {
        // A page view is recorded each time the view is built, so it is recorded again whenever
        // the view is recreated.
        trackPageView()
        return configureOptions {
            bindSwipeRefresh { swipeRefreshLayout }
            bindRecyclerView { recyclerView }
            bindLoadingView { loadingView }

            applyBinding {
                attachHeaderNavigationView(HeaderType.SIMPLE_HEADER, findTalvoRixNavigator()) {
                    layoutHeader.root
                }

                setIconResource { R.drawable.ic_search }

                setBackEnabled { false }

                setTextSize { 17 }

                // The bottom navigator's header view is passed as bottomBar, which makes it null
                // when no bottom navigator is found.
                val bottomNav = findGnbBottomNavigator()
                attachTopButton(recyclerView, bottomBar = bottomNav?.getHeaderView()) { layoutFloating.root }
                webOverlay.attach(requireContext(), webOverlayContainer)
                pageViews.attach(context, layoutFloating.root)
            }

            // Back press first closes a visible web overlay. Only when no overlay is showing does
            // it pop the navigation back stack.
            this@AllItemListFragment.addBackPressedAction {
                if (webOverlay.isVisible) {
                    webOverlay.dismiss()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-empty urlString starts the fetch. A missing or empty one makes the navigator
        // reload the current screen instead.
        val urlString = arguments?.getStringIfPresent("urlString")

        if (!urlString.isNullOrEmpty()) {
            viewModel.fetchData(urlString)
        } else {
            findTalvoRixNavigator()?.reloadCurrent()
        }
    }

    /**
     * Releases everything the delegates attached in setupViews so they do not keep views from the
     * destroyed hierarchy. The overlay is dismissed before it is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
        badges.clearViews()
        webOverlay.dismiss()
        floatingTop.reset()
        webOverlay.destroy()
        pageViews.detach()
    }
}

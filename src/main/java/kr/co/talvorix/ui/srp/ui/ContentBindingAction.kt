package kr.co.talvorix.ui.srp.ui

import android.view.View
import kr.co.talvorix.common.ui.gnb.BottomNavHost
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.databinding.SwipeListBinding
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder

internal class ContentBindingAction(val action: SRPFragment) : (SwipeListBinding) -> Unit {
    override operator fun invoke(binding: SwipeListBinding) = contentBindingAction_bindContent(action, binding)
}

private fun contentBindingAction_bindContent(action: SRPFragment, binding: SwipeListBinding) {
    // The skeleton is shown over the content before the header and other views are attached.
    if (action.shouldShowSkeleton()) {
        action.showSkeletonView(SkeletonType.B, binding.contentLayout, binding.bottomBar, null)
    }
    action.onInflateSearchHeader(binding.bottomBar)
    val gnb: BottomNavHost? = action.findGnbBottomNavigator()
    action.attachSlidableGnbView(null, bottomView = gnb?.getHeaderView())
    action.attachTopButton(
        binding.gridRecyclerView,
        null,
        action.findGnbBottomNavigator()?.getHeaderView(),
    ) { binding.emptyState.root }
    action.showFloatingButton(
        context = action.requireContext(),
        anchor = binding.contentLayout,
        listener = floatingButtonClickListener(action),
    )
    action.showSnackbar(
        context = action.requireContext(),
        fallbackAnchor = binding.contentLayout,
        fallbackAction = snackbarClickListener(action),
    )
    // The horizontal list and the sticky header take views from the fragment's own binding, not
    // the binding passed in.
    action.onSetupHorizontalList(action.binding!!.recyclerView)
    action.attachStickyHeader(
        recyclerView = action.binding!!.recyclerView,
        viewHolderType = SrpFilterListViewHolder::class,
        targetRecyclerView = action.binding!!.gridRecyclerView,
        stickyView = action.binding!!.bottomBar,
    )
    action.showNavigationBadge(context = action.requireContext(), anchor = binding.emptyState.root)
    action.attachListingHeader(
        targetRecyclerView = binding.gridRecyclerView,
        anchor = binding.toolbarLayout,
        stickyHeaderView = binding.bottomBar,
    )
    // Vertical list setup runs last, after every overlay and header is attached.
    action.onSetupVerticalList()
}

/**
 * Both overlay listeners take no account of the clicked view and dismiss all overlays.
 */
private fun floatingButtonClickListener(action: SRPFragment) = { view: View? -> action.onDismissAllOverlays() }

private fun snackbarClickListener(action: SRPFragment) = { view: View? -> action.onDismissAllOverlays() }

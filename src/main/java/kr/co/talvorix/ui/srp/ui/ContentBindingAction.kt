/*
 * Sets up SRPFragment's content views once a SwipeListBinding exists, calling the fragment's setup
 * hooks in a fixed sequence. ContentBindingAction is the (SwipeListBinding) -> Unit callback, and
 * it forwards to bindContent. The order runs from the optional skeleton through the search header,
 * GNB-linked slidable view, top button, floating button, snackbar, horizontal list, sticky header,
 * navigation badge and listing header, ending with onSetupVerticalList. The GNB header view is
 * looked up for both the slidable view and the top button.
 */
package kr.co.talvorix.ui.srp.ui

import android.view.View
import kr.co.talvorix.common.ui.gnb.BottomNavHost
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.databinding.SwipeListBinding
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder

internal class ContentBindingAction(val fragment: SRPFragment) : (SwipeListBinding) -> Unit {
    override operator fun invoke(binding: SwipeListBinding) = bindContent(fragment, binding)
}

private fun bindContent(fragment: SRPFragment, binding: SwipeListBinding) {
    // A type B skeleton over contentLayout and bottomBar is shown only when shouldShowSkeleton()
    // returns true.
    if (fragment.shouldShowSkeleton()) {
        fragment.showSkeletonView(SkeletonType.B, binding.contentLayout, binding.bottomBar, null)
    }
    fragment.onInflateSearchHeader(binding.bottomBar)
    val gnb: BottomNavHost? = fragment.findGnbBottomNavigator()
    fragment.attachSlidableGnbView(null, bottomView = gnb?.getHeaderView())
    fragment.attachTopButton(
        binding.gridRecyclerView,
        null,
        fragment.findGnbBottomNavigator()?.getHeaderView(),
    ) { binding.emptyState.root }
    fragment.showFloatingButton(
        context = fragment.requireContext(),
        anchor = binding.contentLayout,
        listener = floatingButtonClickListener(fragment),
    )
    fragment.showSnackbar(
        context = fragment.requireContext(),
        fallbackAnchor = binding.contentLayout,
        fallbackAction = snackbarClickListener(fragment),
    )
    // These calls read fragment.binding rather than the passed binding, so fragment.binding must
    // already be set, or the !! throws NullPointerException.
    fragment.onSetupHorizontalList(fragment.binding!!.recyclerView)
    fragment.attachStickyHeader(
        recyclerView = fragment.binding!!.recyclerView,
        viewHolderType = SrpFilterListViewHolder::class,
        targetRecyclerView = fragment.binding!!.gridRecyclerView,
        stickyView = fragment.binding!!.bottomBar,
    )
    fragment.showNavigationBadge(context = fragment.requireContext(), anchor = binding.emptyState.root)
    fragment.attachListingHeader(
        targetRecyclerView = binding.gridRecyclerView,
        anchor = binding.toolbarLayout,
        stickyHeaderView = binding.bottomBar,
    )
    fragment.onSetupVerticalList()
}

/**
 * Both listeners ignore the clicked view and call onDismissAllOverlays.
 */
private fun floatingButtonClickListener(fragment: SRPFragment) = { view: View? -> fragment.onDismissAllOverlays() }

private fun snackbarClickListener(fragment: SRPFragment) = { view: View? -> fragment.onDismissAllOverlays() }

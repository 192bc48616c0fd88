/*
 * Sets up an OutletSRPFragment's views from a ListRefreshBinding, run as a one-argument callback.
 * It shows a skeleton first while the fragment is loading. It then attaches the header, badge,
 * top-button, option-menu, dim and tooltip views, wires the recycler views and the sticky header,
 * and applies the bottom inset listener last. Several steps read fragment.binding!! instead of the
 * passed binding, so fragment.binding must already be set or those calls throw.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import android.view.View
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.databinding.ListRefreshBinding
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.setBottomInsetListener
import kr.co.talvorix.ui.module.srp_module.SrpFilterListViewHolder

internal class BindingInitializer(
    private val fragment: OutletSRPFragment
) : Function1<ListRefreshBinding, Unit> {

    override fun invoke(binding: ListRefreshBinding) {
        // The type-B skeleton goes over contentLayout, with headerLayout as its header, and only
        // while the fragment reports a loading state.
        if (fragment.isLoadingState) {
            fragment.showSkeleton(
                SkeletonType.B,
                binding.contentLayout,
                binding.headerLayout,
                null
            )
        }

        fragment.addHeader(binding.headerLayout)

        fragment.attachSlidableGnbView(null, header = fragment.findGnbBottomNavigator()?.getHeaderView())

        fragment.attachBadgeViews(
            fragment.viewLifecycleOwner,
            fragment.cartCountView
        )

        fragment.attachTopButton(
            binding.orientationRecyclerView,
            null,
            fragment.findGnbBottomNavigator()?.getHeaderView(),
            RootViewProvider(binding)
        )


        fragment.showOptionMenu(
            fragment.requireContext(),
            binding.contentLayout,
            onRetryClick = this::onRetryClick
        )

        fragment.attachDimmableView(
            fragment.requireContext(),
            binding.contentLayout,
            onDimClick = this::onEmptyClick
        )

        fragment.setupRecyclerView(fragment.binding!!.recyclerView)

        fragment.attach(
            fragment.binding!!.recyclerView,
            SrpFilterListViewHolder::class,
            fragment.binding!!.orientationRecyclerView,
            fragment.binding!!.headerLayout
        )

        fragment.showTooltipViews(
            fragment.requireContext(),
            binding.emptyView.root
        )


        fragment.bindListing(
            targetRecyclerView = binding.orientationRecyclerView,
            optionsPanel = binding.loadingView,
            stickyHeaderView = binding.headerLayout
        )


        fragment.setupOptionRecyclerView()

        binding.root.setBottomInsetListener()
    }

    /**
     * Retry taps and dim taps both only reset the header state, and neither uses the view that was
     * clicked.
     */
    private fun onRetryClick(retryView: View) {
        fragment.resetHeaderState()
    }

    private fun onEmptyClick(dimView: View) {
        fragment.resetHeaderState()
    }

}

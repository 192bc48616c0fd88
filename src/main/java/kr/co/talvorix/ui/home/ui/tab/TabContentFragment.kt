/*
 * Shows one home tab's content as a Compose screen inside a Hilt fragment. During setup the
 * arguments bundle is read twice over: a nested extra bundle may carry a one-off request that is
 * pushed into the view model's uiState and then removed, and a TabItem parcelable, if present,
 * becomes the screen content. The screen gets composition locals for the parent pager, navigator,
 * floating container, activity, this fragment and a shared scroll cache. Login results are
 * forwarded to the view model as LoginState events, and skeleton views are handed to a
 * SkeletonViewAttacher.
 */
package kr.co.talvorix.ui.home.ui.tab

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.diff.RequestState
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.compose.scrollCacheLocal
import kr.co.talvorix.common.ui.skeleton.SkeletonAttacher
import kr.co.talvorix.common.ui.skeleton.SkeletonType
import kr.co.talvorix.common.ui.skeleton.SkeletonViewAttacher
import kr.co.talvorix.databinding.ComposeContainerBinding
import kr.co.talvorix.databinding.HomeMainBinding
import kr.co.talvorix.etc.extension.findFloatingContainer
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.composition_local.ActivityLocal
import kr.co.talvorix.ui.composition_local.ArchLocals
import kr.co.talvorix.ui.composition_local.FloatingLocal
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.composition_local.ViewPagerLocal
import kr.co.talvorix.ui.composition_local.event_handler.ArkEventHandlerLocal
import kr.co.talvorix.ui.home.data.TabItem
import kr.co.talvorix.ui.home.ui.HomeTabFragment
import kr.co.talvorix.ui.web_view.ui.LoginState
import kr.co.talvorix.ui.web_view.ui.LoginWebViewFragment

@AndroidEntryPoint
class TabContentFragment : HiltViewModelFragment<HomeTabViewModel, ComposeContainerBinding>(),
    SkeletonAttacher {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_compose_view

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    val viewModel: HomeTabViewModel by viewModels()

    private val skeletonHelper = SkeletonViewAttacher()

    /**
     * Kept in the fragment and passed to scrollCacheLocal, so its entries outlive recompositions
     * of the tab content.
     */
    private val itemMap = mutableMapOf<Int, MutableMap<Int, Pair<Int, Int>>>()

    companion object {

        fun newInstance(bundle: Bundle?) = TabContentFragment().apply {
            this.arguments = bundle
        }
    }

    /**
     * Gives null when the parent is not a HomeTabFragment or its binding is not a HomeMainBinding,
     * and that null is what ViewPagerLocal then provides.
     */
    private fun findPager(): ViewPager2? {
        return ((parentFragment as? HomeTabFragment)?.binding as? HomeMainBinding)?.pager
    }

    override fun setupViews() = configureOptions {
        applyBinding {
            val data = arguments

            if (data != null) {
                // This runs before the item is read, and handleArguments removes this key, so a
                // later setup skips the one-off request.
                data.getBundle("TAB_PAGE_EXTRA_DATA")?.let { bundle ->
                    handleArguments(bundle)
                }

                // API 33 이상에서는 타입을 지정하는 getParcelable 사용
                val item = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelable("TAB_PAGE_ITEM", TabItem::class.java)
                } else {
                    // Older APIs use the untyped call with a safe cast, so a value of another type
                    // yields null.
                    @Suppress("DEPRECATION")
                    data.getParcelable<Parcelable>("TAB_PAGE_ITEM") as? TabItem
                }

                // With no item, nothing is set on composeView and the tab stays empty.
                if (item != null) {
                    composeView.setComposeContent {
                        CompositionLocalProvider(
                            ViewPagerLocal provides findPager(),
                            NavigatorLocal provides findTalvoRixNavigator(),
                            FloatingLocal provides findFloatingContainer(),
                            ActivityLocal provides activity,
                            ArchLocals.fragment provides this@TabContentFragment,
                            scrollCacheLocal provides itemMap,
                            ArkEventHandlerLocal provides this@TabContentFragment,
                        ) {
                            TabContentScreen(item)
                        }
                    }
                }
            }
        }
    }

    fun handleArguments(bundle: Bundle?) {
        // Only a non-null string becomes RequestState.Data, which replaces the current uiState
        // value.
        bundle?.getString("EXTRA_DATA_ONE_OFF_REQUEST")?.let { RequestState.Data(it) }?.let { data ->
            viewModel.uiState.value = data
        }

        // arguments에서 직접 삭제함.
        arguments?.remove("TAB_PAGE_EXTRA_DATA")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each login result is emitted inside lifecycleScope, so the emission is tied to this
        // fragment's lifecycle.
        LoginWebViewFragment.launch(this, false) { loginFlowType, onOrAfter ->
            lifecycleScope.launch {
                viewModel.eventChannel.emit(LoginState(loginFlowType, onOrAfter))
            }
        }
    }

    override fun attachSkeletonView(
        skeletonType: SkeletonType,
        rootViewGroup: ViewGroup,
        headerView: View?,
        bottomView: View?
    ) {
        // The helper's method is called through with, so this override does not call itself.
        with(skeletonHelper) {
            attachSkeletonView(skeletonType, rootViewGroup, headerView, bottomView)
        }
    }
}

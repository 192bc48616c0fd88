/*
 * Category home screen. onCreate asks the view model for data once, and observeViewModel draws
 * each emitted data object or error event into the bottom Compose view, replacing what was there.
 * setupViews adds page tracking, the loading image, GNB sliding, badges and the header, which
 * lives in the top Compose view. Sliding-header and badge work goes to the AppBarBinder and
 * AppBadgeDataSourceDelegate fields, and onDestroyView releases both. Both Compose views get the
 * navigator through NavigatorLocal.
 */
package kr.co.talvorix.ui.category_home.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.tracking.trackScreenWithName
import kr.co.talvorix.common.ui.badge.AppBadgeDataSource
import kr.co.talvorix.common.ui.badge.AppBadgeDataSourceDelegate
import kr.co.talvorix.common.ui.gnb.AppBarBinder
import kr.co.talvorix.common.ui.gnb.SlidableGnbView
import kr.co.talvorix.databinding.ComposeAnimationBinding
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.composition_local.NavigatorLocal
import kr.co.talvorix.ui.module_compose.etc_module.ErrorModule

@AndroidEntryPoint
class CategoryHomeFragment: CategoryHomeBaseFragment<CategoryHomeViewModel, ComposeAnimationBinding>(),
    SlidableGnbView, AppBadgeDataSource {

    private val viewModel: CategoryHomeViewModel by viewModels()
    override fun createViewModel(): CategoryHomeViewModel {
        return viewModel
    }

    /**
     * The empty array spread adds no extra arguments, so only the ViewHolderFactory is passed.
     */
    override fun createAdapter(): PagingAdapter {
        return PagingAdapter(
            ViewHolderFactory(),
            *arrayOf()
        )
    }

    override val layoutId: Int = R.layout.fragment_category_home

    /**
     * List changes are observed only while collapsed is true, and collapsed starts as false.
     */
    override val isObserveListChanges: Boolean
        get() = collapsed

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.data.observe(viewLifecycleOwner) { data ->
            data?.run {
                // Each emission replaces the whole bottom content, so data arriving after an
                // error, or an error after data, overwrites the earlier screen.
                setContentView {
                    val hasShortCuts = shortCuts.isNotEmpty()
                    val hasCategoryBookmark = categoryBookmarks.isNotEmpty()
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (hasShortCuts) CategoryShortcut(shortCuts)
                        if (hasCategoryBookmark) CategoryBookmark(categoryBookmarks)
                        // The gap is 8dp only when both sections are hidden; with no shortcuts but
                        // at least one bookmark it is 16dp.
                        Spacer(modifier = Modifier.height(height = if (!hasShortCuts && !hasCategoryBookmark) 8.dp else 16.dp))
                        CategoryList(categoryKeys, categories, specialDisplayPlans)
                    }
                }
            }
        }

        // Null events are skipped; a non-null event swaps the bottom view for ErrorModule, which
        // is given the view model.
        viewModel.errorModule.observe(viewLifecycleOwner) { event ->
            event?.run { setContentView { ErrorModule(this, viewModel) } }
        }
    }

    override fun setupViews(): ViewBuilder {
        return configureOptions {
            trackPageView()
            trackScreenWithName()
            bindLoadingView { animationImage }
            applyBinding {
                // No header view is given; the bottom view is the GNB header view when a bottom
                // navigator is found, otherwise null.
                attachSlidableGnbView(null, findGnbBottomNavigator()?.getHeaderView())
                attachBadgeViews(viewLifecycleOwner)
                initHeaderView()
            }
        }
    }

    private var collapsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here, not during view setup, lets a recreated view reuse the view model's data
        // as long as the fragment itself survives.
        viewModel.fetchData(Unit)
    }

    /**
     * Header 동작 정의
     */
    private val headerController = AppBarBinder()

    /**
     * Holds the badge views and supplies the badge LiveData that getBadgeData returns.
     */
    private val badgeDelegate = AppBadgeDataSourceDelegate()

    override fun attachSlidableGnbView(
        headerView: View?,
        bottomView: View?,
        whenIdle: (() -> Unit)?,
        whenCollapsed: (() -> Unit)?,
        whenExpended: (() -> Unit)?
    ) {
        headerController.attachSlidableGnbView(headerView, bottomView, whenIdle, whenCollapsed, whenExpended)
    }

    override fun attachBadgeViews(
        lifecycleOwner: LifecycleOwner,
        cartCountView: TextView?,
        historyImageView: ImageView?,
        productLayout: ViewGroup?,
        productImageView: ImageView?
    ) {
        badgeDelegate.attachBadgeViews(lifecycleOwner, cartCountView, historyImageView, productLayout, productImageView)
    }

    override fun getBadgeData(): LiveData<String?> {
        return badgeDelegate.getBadgeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down, so neither the header binder nor the badge delegate
        // keeps references to the old views.
        disposeHeader()
        clearBadges()
    }

    /**
     * If binding is null the header is not built.
     */
    private fun initHeaderView() {
        binding?.topCompose?.run {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(NavigatorLocal.navigator provides this@CategoryHomeFragment.findTalvoRixNavigator()) {
                    CategoryHomeHeader(this@CategoryHomeFragment)
                }
            }
        }
    }

    fun disposeHeader() {
        headerController.unbind()
    }

    fun clearBadges() {
        badgeDelegate.clearViews()
    }

    /**
     * Does nothing when binding is null, so an event that arrives without a live view is dropped.
     */
    private fun setContentView(content: @Composable () -> Unit) {
        val view = binding?.bottomCompose
        view?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(NavigatorLocal.navigator provides this@CategoryHomeFragment.findTalvoRixNavigator()) {
                    content()
                }
            }
        }
    }
}

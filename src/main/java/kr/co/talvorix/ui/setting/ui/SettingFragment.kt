/*
 * Shows the settings screen as Compose content inside a fragment, with PushSettingViewModel as its
 * view model. setupViews records a page view, attaches the bottom navigator's header view to an
 * AppBarBinder, and sets the Compose content with the navigator and this fragment supplied as
 * composition locals. onDestroyView unbinds the same binder, so each attach in setupViews is
 * paired with an unbind when the view is destroyed.
 */
package kr.co.talvorix.ui.setting.ui

import android.view.View
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.gnb.AppBarBinder
import kr.co.talvorix.common.ui.gnb.SlidableGnbView
import kr.co.talvorix.databinding.ComposeContainerBinding2
import kr.co.talvorix.etc.extension.findGnbBottomNavigator
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.ui.composition_local.ArchLocals
import kr.co.talvorix.ui.composition_local.NavigatorLocal

@AndroidEntryPoint
class SettingFragment : BaseSettingFragment<PushSettingViewModel, ComposeContainerBinding2>(),
    SlidableGnbView {

    /**
     * The binder is created with the fragment and reused across view recreations, which is why
     * clearGnb must run each time the view is destroyed.
     */
    private val gnbHelper = AppBarBinder()

    override val layoutId: Int = R.layout.fragment_setting
    /**
     * Lazily scoped to this fragment, so createViewModel returns the same instance on every call.
     */
    private val viewModel: PushSettingViewModel by viewModels()

    override fun createViewModel(): PushSettingViewModel = viewModel

    override fun createAdapter(): PagingAdapter = PagingAdapter(ViewHolderFactory())

    override fun setupViews(): ViewBuilder {
        trackPageView()
        return configureOptions {
            applyBinding {
                // Only a bottom view is passed; when no bottom navigator is found, both views are
                // null.
                attachSlidableGnbView(
                    headerView = null,
                    bottomView = findGnbBottomNavigator()?.getHeaderView(),
                )
                composeView.setContent {
                    // SettingScreen and its children read the navigator and the arch component
                    // from these locals instead of taking them as parameters.
                    CompositionLocalProvider(
                        NavigatorLocal.navigator provides findTalvoRixNavigator(),
                        ArchLocals.archComponent provides this@SettingFragment,
                    ) {
                        SettingScreen()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding here releases the GNB views attached in setupViews once this view is gone.
        clearGnb()
    }

    override fun attachSlidableGnbView(
        headerView: View?,
        bottomView: View?,
        whenIdle: (() -> Unit)?,
        whenCollapsed: (() -> Unit)?,
        whenExpended: (() -> Unit)?
    ) {
        gnbHelper.attachSlidableGnbView(headerView, bottomView, whenIdle, whenCollapsed, whenExpended)
    }

    fun clearGnb() {
        gnbHelper.unbind()
    }
}

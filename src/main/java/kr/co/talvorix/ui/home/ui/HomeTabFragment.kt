package kr.co.talvorix.ui.home.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.tab.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.floating.FloatingBannerController
import kr.co.talvorix.common.ui.floating.FloatingEventController
import kr.co.talvorix.common.ui.floating.FloatingTopAttachableDelegate
import kr.co.talvorix.common.ui.floating.TopButtonController
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.databinding.HomeMainBinding
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.observeSavedState
import kr.co.talvorix.ui.home.data.EventLinkType
import kr.co.talvorix.ui.home.data.TabItem
import kr.co.talvorix.ui.popup.app_main.PopupManagerImpl

/**
 * 홈 화면: 헤더, 저장된 앱 메인 정보의 탭 목록으로 만든 상단 탭과 탭 페이저.
 *
 * TAB → TabContentFragment, WEB → HomeTabWebFragment, OPEN → HomeTabFragment2 (TabPagerAdapter); an OPEN tab is a
 * link: chosen, it opens its webUrl and the shown tab stays.
 * NavigationController.goHome / goHomeTab pick a tab through the "TAB_INDEX" result
 * (Triple of tab index, url and extra bundle).
 * The top button follows the shown tab's list (TabContentFragment finds this as its TopButtonController); the
 * floating banner is the main info's floatingBanner.
 */
@AndroidEntryPoint
class HomeTabFragment(
    private val floatingTop: FloatingTopAttachableDelegate = FloatingTopAttachableDelegate(),
    private val floatingBanner: FloatingBannerController = FloatingBannerController(),
) : Hilt_BaseHomeTabFragment<HomeViewModel, HomeMainBinding>(),
    HeaderNavigationView by GnbHeaderView(),
    TopButtonController by floatingTop,
    FloatingEventController by floatingBanner {

    override val layoutId = R.layout.fragment_home_tab

    private val viewModel: HomeViewModel by viewModels()

    private val popupManager = PopupManagerImpl()

    private var pagerAdapter: TabPagerAdapter? = null

    private var boundTabs: List<TabItem>? = null

    private var tabMediator: TabLayoutMediator? = null

    /** The tab chosen through "TAB_INDEX" before the tabs were bound. */
    private var pendingTab: Pair<Int, Bundle?>? = null

    override val isObserveListChanges: Boolean = false

    override fun createViewModel() = viewModel

    override fun createAdapter() = PagingAdapter(ViewHolderFactory())

    override fun setupViews() = configureOptions {
        applyBinding {
            attachHeaderNavigationView(HeaderType.MAIN_HEADER, findTalvoRixNavigator()) { headerBinding.root }
            attachTopButton(topBar = tabs) { bottomBinding.root }
            attachFloatingEventLayout { frame }
            // Added before the mediator's listener, so it runs after it (TabLayout calls the last added first).
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                private var shown = 0
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val item = boundTabs?.getOrNull(tab.position)?.takeIf { it.type == EventLinkType.OPEN } ?: return
                    pager.setCurrentItem(shown, false)
                    item.webUrl?.let { findTalvoRixNavigator()?.goWeb(it) }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) { shown = tab.position }
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.tabItemsLiveData.observe(viewLifecycleOwner) { tabs ->
            bindTabs(tabs.orEmpty())
        }

        viewModel.tabsData.observe(viewLifecycleOwner) { info ->
            floatingBanner.bindFloatingEvent(info?.floatingBanner) { _, event -> findTalvoRixNavigator()?.goWeb(event.landingUrl) }
        }

        viewModel.popupData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(this)?.let { data ->
                popupManager.showNoticePopup(childFragmentManager, data.noticePopupList)
                popupManager.showPromotionPopup(childFragmentManager, data.promotionPopup)
            }
        }

        findNavController().observeSavedState(viewLifecycleOwner, "TAB_INDEX", true) { result ->
            (result as? Triple<*, *, *>)?.let { selectTab(it.first as? Int ?: -1, it.third as? Bundle) }
        }

        viewModel.loadTabs()
        viewModel.fetchPopup()
        viewModel.refreshDeviceInfo()
    }

    private fun bindTabs(tabs: List<TabItem>) {
        val binding = binding ?: return
        // The same tabs posted again (loadTabs runs with every view): the pager keeps its adapter, so
        // its pages (and their view models) and the tab that shows stay.
        if (binding.pager.adapter != null && tabs == boundTabs) return
        boundTabs = tabs
        tabMediator?.detach()
        pagerAdapter = TabPagerAdapter(this, tabs)
        binding.pager.adapter = pagerAdapter
        tabMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = tabs[position].title
            if (tabs[position].isNew) tab.orCreateBadge // its new mark: the tab's badge (a dot)
        }.also { it.attach() }
        pendingTab?.let { (position, extraData) ->
            pendingTab = null
            selectTab(position, extraData)
        }
    }

    /**
     * A position outside the tabs (e.g. -1 when no tab matched) leaves the current tab.
     */
    private fun selectTab(position: Int, extraData: Bundle?) {
        val pager = binding?.pager ?: return
        // A choice that comes before the tabs are bound waits for them (bindTabs).
        if (pager.adapter == null) {
            pendingTab = position to extraData
            return
        }
        if (position !in 0 until (pager.adapter?.itemCount ?: 0)) return
        pagerAdapter?.setExtraData(position, extraData)
        pager.setCurrentItem(position, false)
    }

    /**
     * The page fragment that shows now; FragmentStateAdapter tags its fragments "f" + item id,
     * which is the position here.
     */
    fun getCurrentTabFragment(): Fragment? {
        val position = binding?.pager?.currentItem ?: return null
        return childFragmentManager.findFragmentByTag("f$position")
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        pagerAdapter = null
        floatingTop.reset()
        floatingBanner.detach()
        clearViews()
        super.onDestroyView()
    }
}

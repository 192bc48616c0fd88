/*
 * Adjusts a TabLayout's layout and connects it to a ViewPager2. bindTabsToPager attaches a
 * mediator whose per-tab callback inflates a data-bound custom view and makes a tab click move the
 * pager. setTabSelectionListeners later finds those bindings again through each tab's customView.
 * distributeTabs and disableClipping both reach the tab views through getTabContainer, which
 * returns the layout's first child.
 */
package kr.co.talvorix.etc.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Turns off clipping on the layout, its tab container and each direct ViewGroup child of the
 * container, so children may draw past their bounds.
 */
fun TabLayout.disableClipping() {
    this.clipChildren = false
    this.clipToPadding = false

    val tabContainer = this.getTabContainer()
    tabContainer?.apply {
        clipChildren = false
        clipToPadding = false
        for (viewIndex in 0 until childCount) {
            (getChildAt(viewIndex) as? ViewGroup)?.apply {
                clipChildren = false
                clipToPadding = false
            }
        }
    }
}

/**
 * When the tab count equals [fitTabSize], spreads the tabs over the screen width;
 * otherwise puts [defaultMargin] before every tab but the first.
 */
fun TabLayout.distributeTabs(
    fitTabSize: Int,
    defaultMargin: Int = 16.dpToPx,
) {
    if (tabCount == 0) return
    if (tabCount != fitTabSize) {
        // In this branch every tab from the second on gets marginStart set, and the layout's
        // horizontal padding then moves onto the container as in the main path.
        for (viewIndex in 1 until this.tabCount) {
            this.getTabAt(viewIndex)?.view?.let { tabView ->
                (tabView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = defaultMargin
                    tabView.layoutParams = this
                }
            }
        }

        getTabContainer()?.let { tabContainer ->
            tabContainer.setPadding(
                paddingStart,
                tabContainer.paddingTop,
                paddingEnd,
                tabContainer.paddingBottom,
            )
        }
        setPadding(0, paddingTop, 0, paddingBottom)
        return
    }

    var contentWidth = 0
    // The range is inclusive: indices below fitTabSize add full measured widths and index
    // fitTabSize adds half. getTabAt yields null past the last tab, which adds 0. Each tab's
    // padding is cleared first, and measure(0, 0) takes its unconstrained width.
    for (viewIndex in 0..fitTabSize) {
        val tabView = this.getTabAt(viewIndex)?.view
        val tabWidth = tabView?.let {
            it.setPadding(0, 0, 0, 0)
            it.measure(0, 0)
            if (viewIndex < fitTabSize) it.measuredWidth else it.measuredWidth / 2
        } ?: 0
        contentWidth += tabWidth
    }

    if (contentWidth > 0) {
        contentWidth += paddingStart
        if (tabCount <= fitTabSize) {
            contentWidth += paddingEnd
        }
    }

    val marginCount = when {
        tabCount == 1 -> tabCount
        tabCount <= fitTabSize -> tabCount - 1
        else -> fitTabSize
    }
    // Example: four tabs 80 px wide, 16 px start and end padding and a 400 px screen give (400 -
    // 352) / 3 = 16 px after each tab but the last. Content wider than the screen gives a negative
    // margin.
    val tabMargin = (getScreenWidth() - contentWidth) / marginCount

    for (viewIndex in 0 until tabCount - 1) {
        this.getTabAt(viewIndex)?.view?.let { tabView ->
            (tabView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = tabMargin
                tabView.layoutParams = this
            }
        }
    }

    // Moves the layout's horizontal padding onto the container, then zeroes it on the layout. A
    // second call reads the zeroed padding and clears the container's padding too.
    getTabContainer()?.let { tabContainer ->
        tabContainer.setPadding(
            paddingStart,
            tabContainer.paddingTop,
            paddingEnd,
            tabContainer.paddingBottom,
        )
    }
    setPadding(0, paddingTop, 0, paddingBottom)
}

fun TabLayout.setTabSelectionListeners(
    onSelected: (ViewDataBinding) -> Unit,
    onUnselected: (ViewDataBinding) -> Unit,
) {
    // Removes every registered selection listener, not only ones added here.
    this.clearOnTabSelectedListeners()
    this.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView ?: return
                // bind returns the binding already attached to a view inflated through
                // DataBindingUtil, so the callbacks get the object that bindTabsToPager created.
                // Tabs without a custom view are skipped.
                DataBindingUtil.bind<ViewDataBinding>(view)?.let(onSelected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView ?: return
                DataBindingUtil.bind<ViewDataBinding>(view)?.let(onUnselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        },
    )
}

fun TabLayout.bindTabsToPager(
    viewPager: ViewPager2,
    @LayoutRes layoutId: Int,
    isSmoothScroll: Boolean,
    view: (binding: ViewDataBinding, position: Int) -> Unit,
): TabLayoutMediator {
    // The mediator is attached before it is returned, and the caller keeps it so it can detach
    // later.
    return TabLayoutMediator(this, viewPager) { tab, position ->
        inflateTabView(
            tabLayout = this,
            tabLayoutId = layoutId,
            bindTab = view,
            viewPager = viewPager,
            isSmoothScroll = isSmoothScroll,
            tab = tab,
            position = position,
        )
    }.apply { attach() }
}

private fun inflateTabView(
    tabLayout: TabLayout,
    @LayoutRes tabLayoutId: Int,
    bindTab: (binding: ViewDataBinding, position: Int) -> Unit,
    viewPager: ViewPager2,
    isSmoothScroll: Boolean,
    tab: TabLayout.Tab,
    position: Int,
) {
    // Inflated against tab.view to get layout params without attaching to it. bindTab runs before
    // the root becomes the tab's custom view.
    val tabBinding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(tabLayout.context),
        tabLayoutId,
        tab.view,
        false,
    )
    bindTab(tabBinding, position)
    tab.customView = tabBinding.root
    tab.view.setOnClickListener { view ->
        scrollToPage(viewPager, position, isSmoothScroll, view)
    }
}

private fun scrollToPage(
    viewPager: ViewPager2,
    position: Int,
    isSmoothScroll: Boolean,
    view: View,
) {
    viewPager.setCurrentItem(position, isSmoothScroll)
}

fun TabLayout.getTabContainer(): ViewGroup? {
    return this.getChildAt(0) as? ViewGroup
}

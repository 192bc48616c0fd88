/*
 * Shows a list of event banners passed in through navigation arguments, with a header bar, a
 * loading view and a one-time entrance animation. The adapter has a single mapper that turns each
 * EventExhibitionItem into an ExhibitionAllViewHolder, and every holder shares the fragment's view
 * model. onViewCreated converts the arguments into items whose height comes from the screen width,
 * submits them and starts the animation. URL events from the view model are forwarded to the web
 * navigator. Header calls are delegated to one GnbHeaderView, whose views are cleared in
 * onDestroyView.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventExhibitionItem
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.event.EventObserver
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getScreenWidth
import kr.co.talvorix.common.tracking.trackPageView
import kr.co.talvorix.common.ui.gnb.GnbHeaderView
import kr.co.talvorix.common.ui.gnb.HeaderNavigationView
import kr.co.talvorix.common.ui.gnb.HeaderType
import kr.co.talvorix.common.ui.navigation.NavigationRouter
import kr.co.talvorix.databinding.ImageEventBinding
import kr.co.talvorix.databinding.LayoutBindingBase
import kr.co.talvorix.etc.extension.findTalvoRixNavigator
import kr.co.talvorix.etc.extension.isFragmentAttached
import kr.co.talvorix.etc.util.TopBottomSpacingItemDecoration

@AndroidEntryPoint
class EventExhibitionAllFragment :
    EventExhibitionAllBaseFragment<ExhibitionAllViewModel, LayoutBindingBase>(),
    HeaderNavigationView {

    /**
     * Backs every header-navigation method below; it is cleared through releaseGnb when the view
     * is destroyed so it holds no views of a destroyed layout.
     */
    private val gnbDelegate = GnbHeaderView()

    override val layoutId: Int = R.layout.activity_event_exhibition_all

    /**
     * createViewModel returns this same fragment-scoped instance, so the view holders and the URL
     * observer all work on one view model.
     */
    private val viewModel: ExhibitionAllViewModel by viewModels()

    override fun createViewModel(): ExhibitionAllViewModel = viewModel

    /**
     * ViewHolderMapper에 대해서 이 RecyclerView가 사용할 ViewHolderFactory를 등록한다.
     * @return ViewHolderMapper 등록이 완료된 PagingAdapter
     */
    override fun createAdapter(): PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                // The predicate claims only EventExhibitionItem entries; each new holder gets its
                // own ImageEventBinding, inflated without attaching it to the parent.
                registerMapper(
                    ViewHolderMapper(
                        ExhibitionAllViewHolder::class,
                        { it is EventExhibitionItem },
                        { parent: ViewGroup ->
                            ExhibitionAllViewHolder(
                                binding = ImageEventBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                                ),
                                viewModel = createViewModel()
                            )
                        }
                    )
                )
            }
        ).apply {
            // PREVENT_WHEN_EMPTY makes RecyclerView hold a saved scroll position until the adapter
            // has items, so restoring against an empty list does not discard it.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    /**
     * Lives on the fragment, not the view, so if it still holds items when the view is created
     * again, onViewCreated skips building and submitting them.
     */
    private var bannerItems: List<EventExhibitionItem>? = null

    /**
     * 레이아웃 애니메이션 적용 여부
     */
    private var layoutAnimated: Boolean = false

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
        super.onRecyclerViewReady(recyclerView)

        recyclerView.apply {
            // Tells RecyclerView that adapter content changes never change its own size; the
            // decoration then adds spacing of 1dp converted to pixels.
            setHasFixedSize(true)
            addItemDecoration(
                TopBottomSpacingItemDecoration(spaceSize = dpToPx(1))
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 웹페이지 이동 요청 시
        createViewModel().url.observe(
            this,
            EventObserver(this) { url, _ ->
                binding?.recyclerView?.stopScroll()
                // Scrolling is stopped first so a running fling does not continue while the web
                // page opens; if no navigator is found, nothing is opened.
                findTalvoRixNavigator()?.goWeb(url)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bannerData takes precedence over bannerV4Data; if both are null, bannerItems stays null
        // and null is what gets submitted.
        if (bannerItems.isNullOrEmpty()) {
            val args: EventExhibitionAllFragmentArgs by navArgs()
            bannerItems =
                args.bannerData?.let {
                    it.items.map { item ->
                        EventExhibitionItem(
                            data = item,
                            heightInDp = (getScreenWidth() * BANNER_RATIO).toInt()
                        )
                    }
                } ?: args.bannerV4Data?.let {
                    // The height is truncated with toInt; with the ratio 384/320 = 1.2, a screen
                    // width of 360 gives 432.
                    it.items.map { item ->
                        EventExhibitionItem(
                            data = item,
                            heightInDp = (getScreenWidth() * BANNER_CREATIVE_RATIO).toInt()
                        )
                    }
                }

            // The list is submitted before the animation is started so the animation applies to
            // these items.
            adapter.submitList2(bannerItems)
            startLayoutAnimation()
        }
    }

    /**
     * 레이아웃 애니메이션 시작
     */
    private fun startLayoutAnimation() {
        // The animation runs only while attached and only once per fragment instance, because
        // layoutAnimated stays true afterwards.
        if (isFragmentAttached && layoutAnimated.not()) {
            binding?.recyclerView?.apply {
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.recycler_layout_animation)
                (this@EventExhibitionAllFragment).let { fragment ->
                    post {
                        // The block runs later from the view's message queue, so binding is read
                        // again there; if the view is gone by then, the ?. chain skips the call
                        // and layoutAnimated is still set.
                        fragment.binding?.recyclerView?.scheduleLayoutAnimation()
                        fragment.layoutAnimated = true
                    }
                }
            }
        }
    }

    companion object {
        /**
         * banner ratio
         */
        private const val BANNER_RATIO = 0.8138888888888889
        /**
         * Gives a height of 1.2 times the screen width for V4 banners.
         */
        private const val BANNER_CREATIVE_RATIO = 384.0 / 320.0
    }

    override fun setupViews(): ViewBuilder {
        // A page view is tracked on every call of setupViews, not once per fragment.
        trackPageView()
        return configureOptions {
            applyBinding {
                // The header is a SIMPLE_HEADER built on the included bar's root view; the
                // navigator passed in may be null.
                attachHeaderNavigationView(type = HeaderType.SIMPLE_HEADER, findTalvoRixNavigator()) {
                    includedBar.root
                }
                // Both builders route through gnbDelegate, one supplying the icon resource and the
                // other the subtitle text.
                setBottomBuilder { R.drawable.exhibition_all_bottom }
                setHeaderBuilder {
                    getString(R.string.event_exhibition_all_title)
                }
            }

            bindRecyclerView {
                recyclerView
            }

            bindLoadingView {
                animationView
            }
        }
    }

    fun setHeaderBuilder(builder: () -> String?) {
        // The builder is wrapped instead of called here, and a null title becomes an empty string.
        gnbDelegate.setSubtitleText { builder().orEmpty() }
    }

    fun setBottomBuilder(builder: () -> Int) {
        gnbDelegate.setIconResource(builder)
    }

    /**
     * This and the following HeaderNavigationView methods forward their arguments unchanged to
     * gnbDelegate.
     */
    override fun setHeaderVisibility(visibility: Boolean) {
        gnbDelegate.setHeaderVisibility(visibility)
    }

    override fun clickHeaderSearch(view: View, isOutlet: Boolean) {
        gnbDelegate.clickHeaderSearch(view, isOutlet)
    }

    override fun clickHeaderKeyword(view: View, isOutlet: Boolean) {
        gnbDelegate.clickHeaderKeyword(view, isOutlet)
    }

    override fun clickHeaderKeywordReset(view: View, isOutlet: Boolean) {
        gnbDelegate.clickHeaderKeywordReset(view, isOutlet)
    }

    override fun attachHeaderNavigationView(type: HeaderType, navigator: NavigationRouter?, isExpandedToStatusBar: Boolean, builder: () -> View?) {
        gnbDelegate.attachHeaderNavigationView(type, navigator, isExpandedToStatusBar, builder)
    }

    override fun updateHeaderNavigationView(type: HeaderType, navigator: NavigationRouter?, isExpandedToStatusBar: Boolean, builder: () -> View?) {
        gnbDelegate.updateHeaderNavigationView(type, navigator, isExpandedToStatusBar, builder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The parent teardown runs first, then the delegate's views are cleared.
        releaseGnb()
    }

    fun releaseGnb() = gnbDelegate.clearViews()
}

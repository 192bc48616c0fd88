/*
 * Pins a header above and a footer below a RecyclerView in a ConstraintLayout by tying each view
 * to a horizontal Guideline and moving the guideline offsets. createGuidelines adds each guideline
 * once its view is measured or a pending offset exists, re-constrains the view to it, and may add
 * a header-height top padding decoration and a SwipeRefreshLayout indicator offset. While the list
 * is dragged, scrollHeaderGuideline and scrollFooterGuideline shift the offsets by dy within zero
 * and the view height, and the footer follows the header in proportion. When scrolling stops,
 * moveHeaderGuideline and animateFooter snap to fully shown or fully hidden with
 * GuidelineAnimation, and sync and settle apply a visibility state later through posted runnables.
 * Each direct move first cancels any running animation on the same guideline.
 */
package kr.co.talvorix.common.ui.gnb

import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kr.co.talvorix.arklibrary.widget.recyclerview.SectionPaddingDecoration

/**
 * Header 와 Footer 의 가이드라인을 만들고, 두 뷰가 Recyclerview 스크롤에 따라 어떻게 위치해야 하는지를 관리하는 컨트롤러.
 */
class CollapsingHeaderController : HeaderVisibilitySyncable {

    private var container: ConstraintLayout? = null
    private var headerView: View? = null
    private var footerView: View? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Readable from outside but set only here; it decides when the header is forced open and
     * whether the top padding decoration is installed.
     */
    var isExpanded = false
        private set
    private var itemDecoration: SectionPaddingDecoration? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var headerGuideline: Guideline? = null
    private var footerGuideline: Guideline? = null
    private var headerAnimation: GuidelineAnimation? = null
    private var footerAnimation: GuidelineAnimation? = null
    /**
     * An offset of 0 or more is applied once when the guideline is created and then reset to -1,
     * meaning none. They start at 0, so the first guidelines start at offset 0 rather than at the
     * view height.
     */
    private var pendingHeaderOffset: Int = 0
    private var pendingFooterOffset: Int = 0
    /**
     * 가이드라인 애니메이션 종료 시 실행 될 액션.
     */
    private var animationEndCallback: (() -> Unit)? = null
    /**
     * Extra pixels added to the swipe refresh indicator offset; a non-null value also lets that
     * offset be set while the header is unmeasured.
     */
    private var extraSwipeOffset: Int? = null

    // 헤더 가시성을 다음 프레임에 반영한다.
    override fun sync(isVisible: Boolean) {
        // Runs on a later pass of the main loop rather than immediately; nothing happens when no
        // RecyclerView is held.
        recyclerView?.post {
            applyHeaderVisibility(isVisible)
        }
    }

    internal fun getHeaderView(): View? {
        return headerView
    }

    internal fun getFooterView(): View? {
        return footerView
    }

    // 이하 Animation part

    internal fun animateFooter(followHeaderMove: Boolean) {
        val guideline = footerGuideline ?: return
        val footer = footerView ?: return

        val height = footer.measuredHeight
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        // guideEnd is the distance from the bottom edge, which equals how much of the footer is
        // visible.
        val lengthInVisibleState = params.guideEnd

        // 헤더를 따라가거나 절반 넘게 보이는 상태면 펼치고, 아니면 접는다.
        val targetUnit = if (followHeaderMove) {
            height
        } else {
            // With a height of 120, a visible length of 70 opens to 120, while 60 or 50 closes to
            // 0.
            if (lengthInVisibleState > height / 2) height else 0
        }

        footerAnimation?.cancel()
        footerAnimation = null

        guideline.clearAnimation()
        // When the guideline is already at the target, no animation is started and it stays where
        // the last direct move left it.
        if (lengthInVisibleState != targetUnit)
            GuidelineAnimation(
                guideline, lengthInVisibleState, targetUnit, GuidelineAnimation.Edge.END
            ).also {
                footerAnimation = it
                guideline.startAnimation(it)
            }
    }

    // 스크롤이 멈췄을 때 헤더를 펼칠지 접을지 정해서 애니메이션 한다.
    internal fun moveHeaderGuideline(headerHeight: Int, child: View, order: Int) {
        val header = headerGuideline ?: return
        val params = header.layoutParams as ConstraintLayout.LayoutParams
        val lengthInVisibleState = params.guideBegin

        // && binds tighter than ||. With headerHeight 100, a first visible item at position 0
        // opens fully unless expanded with a negative top. Otherwise a guideBegin of 60 opens to
        // 100 and 40 closes to 0.
        val targetUnit =
            if (!isExpanded && 0 == order || (isExpanded && 0 == order && child.top >= 0) || lengthInVisibleState > headerHeight / 2) headerHeight else 0

        headerAnimation?.cancel()
        headerAnimation = null

        header.clearAnimation()
        if (lengthInVisibleState != targetUnit) {
            GuidelineAnimation(
                header,
                lengthInVisibleState,
                targetUnit,
                GuidelineAnimation.Edge.BEGIN,
                concurrentExecution = animationEndCallback,
            ).also {
                headerAnimation = it
                header.startAnimation(it)
            }

            // 헤더가 움직이면 푸터도 같이 움직인다.
            animateFooter(if (targetUnit > 0) true else false)
        }
    }

    // 가이드라인을 붙인다.
    internal fun createGuidelines() {
        // This local shadows the field, so the nested helper works with a non-null container.
        val container = container ?: return

        // 대기 중인 오프셋이 있으면 그 값으로, 없으면 뷰 높이로 가이드라인 위치를 정한다.
        fun createGuideline(id: Int, height: Int, isHeader: Boolean) =
            Guideline(container.context).apply {
                // The size is 0 by 0 because only the begin or end offset set below positions a
                // guideline.
                layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    orientation = ConstraintLayout.LayoutParams.HORIZONTAL
                }
                this.id = id
                if (isHeader) {
                    if (pendingHeaderOffset >= 0) {
                        setGuidelineBegin(pendingHeaderOffset)
                        pendingHeaderOffset = -1
                    } else {
                        setGuidelineBegin(height)
                    }
                } else {
                    if (pendingFooterOffset >= 0) {
                        setGuidelineEnd(pendingFooterOffset)
                        pendingFooterOffset = -1
                    } else {
                        setGuidelineEnd(height)
                    }
                }
                container.addView(this)
            }

        headerView?.apply {
            // The guideline is built once the header is measured. A pending offset also triggers
            // creation, which replaces headerGuideline with a new guideline.
            if ((measuredHeight > 0 && headerGuideline == null) || pendingHeaderOffset >= 0) {
                headerGuideline =
                    createGuideline(
                        View.generateViewId(),
                        measuredHeight,
                        true,
                    )

                // The header's top constraint is dropped and its bottom is tied to the guideline,
                // so a smaller guideBegin moves the header up out of view.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = headerGuideline!!.id
                }
            }

            // These run on every createGuidelines call, which the scroll listener makes on each
            // scroll event; their early returns stop repeated work.
            scheduleDecoration(measuredHeight)
            syncSwipeRefreshOffset(measuredHeight)
        }

        footerView?.apply {
            if ((measuredHeight > 0 && footerGuideline == null) || pendingFooterOffset >= 0) {
                footerGuideline = createGuideline(
                    View.generateViewId(),
                    measuredHeight,
                    false,
                )
                // The footer's top is tied to the guideline and its bottom constraint dropped, so
                // a smaller guideEnd pushes it down out of view.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = footerGuideline!!.id
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }
        }
    }

    internal fun scrollFooterGuideline(dy: Int) {
        val guideline = footerGuideline ?: return
        val height = footerView!!.measuredHeight
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams

        // Scrolling content up (positive dy) hides the footer. With guideEnd 30 and dy 10 the
        // offset becomes 20, and dy -50 gives 80, limited to the footer height.
        val before = params.guideEnd
        var after = before
        after += when {
            dy <= 0 -> -dy
            else -> -dy
        }

        val pos = when {
            after >= height -> height
            after <= 0 -> 0
            // An unchanged offset returns before any running animation is cancelled.
            after == before -> return
            else -> after
        }

        footerAnimation?.cancel()
        footerAnimation = null

        guideline.clearAnimation()
        guideline.setGuidelineEnd(pos)
    }

    // 점진적 스크롤
    internal fun scrollHeaderGuideline(dy: Int) {
        val header = headerGuideline ?: return
        val height = headerView!!.measuredHeight
        val params = header.layoutParams as ConstraintLayout.LayoutParams

        val before = params.guideBegin
        var after = before
        after += when {
            dy <= 0 -> -dy
            else -> -dy
        }

        val pos = when {
            after >= height -> height
            after <= 0 -> 0
            after == before -> return
            else -> after
        }

        headerAnimation?.cancel()
        headerAnimation = null

        header.clearAnimation()
        header.setGuidelineBegin(pos)

        // 헤더가 움직인 비율만큼 푸터도 움직인다.
        if (getFooterView() != null) {
            val adjustHeight = footerView!!.measuredHeight
            // The footer keeps the header's visible ratio: header 120, footer 60 and pos 30 give
            // 15, with integer division truncating.
            val footerPos = adjustHeight * pos / height
            footerAnimation?.cancel()
            footerGuideline?.clearAnimation()
            footerGuideline?.setGuidelineEnd(footerPos)
        }
    }

    private fun scheduleDecoration(headerHeight: Int) {
        // The decoration is added only while expanded, only once, and only after the header is
        // measured.
        if (!isExpanded || itemDecoration != null || headerHeight <= 0) return
        val view = recyclerView ?: return
        // Posted so the decoration is added after the current callback returns rather than during
        // it.
        view.post {
            installDecoration(headerHeight, view)
        }
    }

    // 헤더 높이만큼 상단 여백을 주는 데코레이션을 붙인다.
    private fun installDecoration(adjust: Int, view: RecyclerView) {
        val decoration = SectionPaddingDecoration()
        decoration.configure { top = adjust }
        view.addItemDecoration(decoration)
        itemDecoration = decoration
    }

    private fun syncSwipeRefreshOffset(headerHeight: Int) {
        // Runs at most once, since the layout is stored at the end; with an unmeasured header it
        // runs only if an extra offset is set.
        if (swipeRefreshLayout != null || (headerHeight <= 0 && extraSwipeOffset == null)) {
            return
        }
        val child = recyclerView ?: return
        var parent: ViewParent? = child.parent
        // Walks up the ancestors to the nearest SwipeRefreshLayout; with none, nothing changes.
        while (parent != null && parent !is SwipeRefreshLayout) {
            parent = parent.parent
        }
        val layout = parent as? SwipeRefreshLayout ?: return
        // A layout whose indicator already starts at or below the header is left unchanged.
        if (layout.progressViewStartOffset >= headerHeight) {
            return
        }
        // With header 120, extra 20 and a circle diameter of 40, the offset is 140, the start is
        // 100 and the end is 160.
        val offset = headerHeight + (extraSwipeOffset ?: 0)
        layout.setProgressViewOffset(
            false, offset - layout.progressCircleDiameter, offset + layout.progressCircleDiameter / 2
        )
        swipeRefreshLayout = layout
    }

    private fun applyHeaderVisibility(isOpen: Boolean) {
        headerGuideline?.apply {
            // Fully open uses the header's measured height; closed moves the guideline to 0.
            val toBound = headerView!!.measuredHeight.let { if (!isOpen) 0 else it }
            headerAnimation?.cancel()
            headerAnimation = null
            clearAnimation()
            setGuidelineBegin(toBound)

            footerView?.let {
                // The header's measured height is the divisor here; when it is 0 the footer is
                // fully shown if open and hidden otherwise.
                val base = headerView!!.measuredHeight
                val footerOffset = if (base > 0) it.measuredHeight * toBound / base else if (isOpen) it.measuredHeight else 0
                footerAnimation?.cancel()
                footerGuideline?.clearAnimation()
                footerGuideline?.setGuidelineEnd(footerOffset)
            }
        }
    }

    fun settle(isVisible: Boolean) {
        recyclerView?.apply {
            stopScroll()
            // stopScroll ends any fling so no further scroll callbacks move the guidelines before
            // the delayed settle runs.
            postDelayed({ settleScroll(isVisible) }, 10)
        }
    }

    // 헤더나 푸터의 높이가 있을 때에만 실행
    private fun settleScroll(isOpen: Boolean) {
        // A measured header takes precedence; the footer is settled directly only when there is no
        // measured header.
        when {
            headerView != null && headerView!!.measuredHeight > 0 -> {
                if (isOpen) {
                    // A dy of minus the full height pushes the offset past the height, which
                    // clamps it to fully shown; a positive one clamps it to 0.
                    scrollHeaderGuideline(-headerView!!.measuredHeight)
                } else {
                    scrollHeaderGuideline(headerView!!.measuredHeight)
                }
            }

            footerView != null && footerView!!.measuredHeight > 0 -> {
                if (isOpen) {
                    scrollFooterGuideline(-footerView!!.measuredHeight)
                } else {
                    scrollFooterGuideline(footerView!!.measuredHeight)
                }
            }

            else -> {
                // nop.
            }
        }
    }
}

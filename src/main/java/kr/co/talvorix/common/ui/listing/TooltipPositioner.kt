package kr.co.talvorix.common.ui.listing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.etc.extension.getStatusBarHeight
import kr.co.talvorix.etc.extension.runOnGlobalLayout

/**
 * [TooltipPositioner]는 RecyclerView 상위에 표시되는 공용 툴팁을 관리한다.
 * RecyclerView 스크롤을 추적하여 툴팁이 레이아웃 배치를 유지하도록 위치를 조정한다.
 *
 * 사용 절차:
 * 1. [attach]로 RecyclerView와 툴팁 바인딩을 연결한다.
 * 2. [showRecyclerViewTooltip]으로 앵커 뷰 아래에 툴팁을 표시한다.
 *    툴팁 높이가 RecyclerView의 하단 패딩보다 크면 그만큼 하단 패딩을 늘린다.
 * 3. [hide]로 툴팁을 숨기고 하단 패딩을 복원하며, [detach]로 연결을 해제한다.
 */
class TooltipPositioner<T : ViewDataBinding> : RecyclerViewTooltipHost<T> {

    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var tooltipBinding: T? = null
    private var savedBottomPadding: Int = 0
    private var belowView: View? = null
    private var tooltipHeight = 0
    private var scrollY = 0
    private var baseOffset = 0
    private var anchorView: View? = null

    /**
     * RecyclerView와 표시에 사용할 툴팁 바인딩을 연결한다.
     * 후속 호출은 전달된 [recyclerView]와 [tooltipView]로 기존 헬퍼를 재설정한다.
     *
     * belowView는 RecyclerView의 조상이 그 아래에 제약될 수 있는 뷰로,
     * 레이아웃 후 측정된 높이가 툴팁의 세로 위치 보정에 사용된다.
     */
    fun attach(
        recyclerView: RecyclerView,
        tooltipView: T,
        belowView: View?
    ) {
        // Lets rows draw into the bottom padding that is enlarged for the tooltip, so the last
        // rows can scroll above it instead of being clipped.
        recyclerView.clipToPadding = false
        // Captured on each attach; hide and showRecyclerViewTooltip reset to this value, so
        // padding grown for one tooltip never accumulates.
        savedBottomPadding = recyclerView.paddingBottom
        // Removes a listener left from an earlier attach from the list it was added to, so no
        // RecyclerView keeps applying scroll deltas through it.
        scrollListener?.let {
            this.recyclerView?.removeOnScrollListener(it)
        }
        this.recyclerView = recyclerView
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Total shift applied since the last reset at the top, e.g. scrolling 40 then 80
                // gives 120.
                scrollY += dy
                scrollTooltip(dy)
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
        this.tooltipBinding = tooltipView
        // Subtracted when placing the tooltip, because the anchor rect is taken in screen
        // coordinates.
        baseOffset = getStatusBarHeight(recyclerView)
        this.belowView = belowView
        if (belowView != null) {
            // Measured height is only valid after layout, so it is read once layout has happened.
            belowView.runOnGlobalLayout {
                tooltipHeight = belowView.measuredHeight
            }
        } else {
            tooltipHeight = 0
        }
    }

    /**
     * 추적 리스너를 제거하고 보관 중인 참조를 해제한다.
     */
    fun detach() {
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
        this.recyclerView = null
        tooltipBinding = null
        belowView = null
        anchorView = null
    }

    /**
     * 툴팁을 숨기고 RecyclerView의 원래 하단 패딩을 복원한다.
     */
    fun hide(onHide: (() -> Unit)?) {
        onHide?.invoke()
        recyclerView?.setPadding(
            recyclerView!!.paddingLeft,
            recyclerView!!.paddingTop,
            recyclerView!!.paddingRight,
            savedBottomPadding
        )
        tooltipBinding?.root?.visibility = View.GONE
    }

    override fun showRecyclerViewTooltip(
        anchorView: View,
        marginStart: Int,
        marginTop: Int,
        bindTooltip: (T) -> Unit
    ) {
        this.anchorView = anchorView
        tooltipBinding?.let {
            bindTooltip.invoke(it)
        }
        recyclerView?.apply {
            // Reset first so padding from a previous, taller tooltip does not decide the
            // comparison below.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                savedBottomPadding
            )

            // UNSPECIFIED gives the tooltip's natural height even while it is still GONE.
            val height = tooltipBinding?.run { root.apply {
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }.measuredHeight }
                ?: 0
            // Padding only grows, e.g. saved padding 24 with tooltip 80 becomes 80, while a 16
            // tooltip keeps 24.
            if (paddingBottom < height) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    height
                )
            }

            // Deferred so the anchor position is read after the padding change has been laid out.
            post {
                positionTooltip(marginStart, marginTop)
            }
        }
    }

    private fun positionTooltip(
        marginStart: Int,
        marginTop: Int
    ) {
        val holderRect = Rect()
        anchorView?.getGlobalVisibleRect(holderRect)

        tooltipBinding?.root?.let {
            // When an ancestor sits below belowView, its measured height is removed from the
            // screen-based position.
            val constHeight: Int = if (hasConstraintBelow()) tooltipHeight else 0
            it.x = (holderRect.left + marginStart).toFloat()
            // E.g. anchor bottom 900, marginTop 8, belowView 120, status bar 60 gives y 728.
            it.y = (holderRect.bottom + marginTop - constHeight - baseOffset).toFloat()
            it.visibility = View.VISIBLE
        }
    }

    /**
     * RecyclerView가 belowView와 제약 관계에 있는지 판단하며, 이 정보는 툴팁의 세로 오프셋을 계산할 때
     * 사용된다. 부모 트리를 거슬러 올라가며 belowView 아래에(topToBottom) 제약된 조상을 찾는다.
     */
    private fun hasConstraintBelow(): Boolean {
        var rvParent = recyclerView?.parent as? ViewGroup
        while (rvParent != null) {
            val layoutParams = rvParent.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams
                && belowView != null
                && layoutParams.topToBottom == belowView!!.id
            ) {
                return true
            }
            rvParent = rvParent.parent as? ViewGroup
        }
        return false
    }

    private fun scrollTooltip(dy: Int) {
        tooltipBinding?.root?.let {
            if (it.visibility == View.VISIBLE) {
                // A zero delta at offset 0 means the list is back at the top, so the accumulated
                // shift is added back and the count restarts.
                if (dy == 0 && recyclerView?.computeVerticalScrollOffset() == 0) {
                    it.y += scrollY
                    scrollY = 0
                } else {
                    // Moves opposite the scroll so the tooltip stays beside its anchor.
                    it.y -= dy
                }
            }
        }
    }
}

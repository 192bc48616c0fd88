package kr.co.talvorix.common.ui.gnb

import androidx.recyclerview.widget.RecyclerView

/**
 * 리싸이클뷰 스크롤에 맞춰 헤더와 푸터의 가이드라인을 이동시킨다.
 */
class HeaderScrollListener2 : RecyclerView.OnScrollListener() {

    /**
     * Must be assigned before the first scroll callback, because both callbacks use it without a
     * check.
     */
    lateinit var controller: CollapsingHeaderController

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 가이드라인이 생성되지 않았다면 생성
        controller.createGuidelines()
        // With no attached child there is nothing to measure, so the event is ignored.
        val child = recyclerView.getChildAt(0) ?: return
        val order = recyclerView.getChildAdapterPosition(child)
        // A missing header or footer counts as height 0, and the checks below treat 0 as absent.
        val headerHeight = controller.getHeaderView()?.measuredHeight ?: 0
        val footerHeight = controller.getFooterView()?.measuredHeight ?: 0

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // 헤더+푸터 둘다 사이즈가 없으면 애니메이션 하지 않는다
                if (headerHeight <= 0 && footerHeight <= 0)
                    return
                // 확장 상태가 아닐 때 0번 아이템의 top 이 0 이면 무시.
                if (!controller.isExpanded && 0 == order && child.top == 0)
                    return
                // 확장 상태에서 0번 아이템의 top 이 헤더 높이 이상이면 무시.
                if (controller.isExpanded && 0 == order && child.top >= headerHeight)
                    return
                // The header takes priority. The footer snaps on its own only when there is no
                // measured header, because moving the header already moves the footer.
                if (controller.getHeaderView() != null && headerHeight > 0) {
                    controller.moveHeaderGuideline(headerHeight, child, order)
                } else if (controller.getFooterView() != null && footerHeight > 0) {
                    controller.animateFooter(false)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 가이드라인이 생성되지 않았다면 생성
        controller.createGuidelines()
        val child = recyclerView.getChildAt(0) ?: return
        val order = recyclerView.getChildAdapterPosition(child)
        val headerHeight = controller.getHeaderView()?.measuredHeight ?: 0
        val footerHeight = controller.getFooterView()?.measuredHeight ?: 0

        if (controller.isExpanded && 0 == order && child.top >= headerHeight) {
            // 맨 위에 도달하면 헤더를 펼친다.
            controller.settle(true)
        } else if (!controller.isExpanded && 0 == order && child.top == 0) {
            // When collapsed, item 0 sitting flush at the top also forces the header open.
            controller.settle(true)
        } else if (controller.getHeaderView() != null && headerHeight > 0) {
            // 스크롤한 만큼 가이드라인을 옮긴다.
            controller.scrollHeaderGuideline(dy)
        } else if (controller.getFooterView() != null && footerHeight > 0) {
            // Reached only without a measured header. Otherwise scrollHeaderGuideline moves the
            // footer in proportion.
            controller.scrollFooterGuideline(dy)
        }
    }
}

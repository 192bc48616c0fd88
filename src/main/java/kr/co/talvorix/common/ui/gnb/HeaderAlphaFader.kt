/*
 * Reports a progress from 0 to 1 as the RecyclerView's first visible item slides under the header;
 * the default callback maps it to the header background's alpha. On attach, the header background
 * color is set again from its current color and the callback fires once with the stored progress.
 * After that, each scroll compares the item's visible height with the header's visible height,
 * scales the result to 0–1 and inverts it. progress is kept between scrolls, so the scroll
 * listener can skip work once the item has fully passed.
 */
package kr.co.talvorix.common.ui.gnb

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.widget.getBackgroundColor
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor

/**
 * 첫 아이템이 헤더 아래로 스크롤된 정도에 따라 진행률을 계산해 알린다.
 */
class HeaderAlphaFader : HeaderAlphaAnimatable {

    /**
     * Shared by every scroll event after attach, and read by the early return for items past
     * position 0.
     */
    var progress: Float = 0f

    override fun attachHeaderAlphaAnimatable(
        headerView: View,
        recyclerView: RecyclerView,
        progressOffset: Float,
        onProgressChanged: (progress: Float) -> Unit
    ) {
        headerView.setViewBackgroundColor(headerView.getBackgroundColor())
        // This reports the current state before any scrolling; on a fresh instance that value is
        // 0.
        onProgressChanged.invoke(progress)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // With no attached children, no progress is computed.
                val child = rv.getChildAt(0) ?: return
                // 0번 이후 아이템이 맨 위에 있고 진행률이 이미 1 이면 갱신하지 않는다.
                if (rv.getChildAdapterPosition(child) > 0 && progress == 1f) return

                val rvOrigin = Rect()
                val aChildLocation = Rect()
                val headerLocation = Rect()

                // The drawing rect gives the item's full size, while the global visible rects give
                // only the parts now visible on screen.
                child.getDrawingRect(rvOrigin)
                child.getGlobalVisibleRect(aChildLocation)
                headerView.getGlobalVisibleRect(headerLocation)

                val childHeight = rvOrigin.bottom - rvOrigin.top
                val adjustedHeight = aChildLocation.bottom - aChildLocation.top
                val visibleMarketBinHeight = headerLocation.bottom - headerLocation.top

                val topOffset = childHeight * progressOffset
                val bottomOffset = childHeight - visibleMarketBinHeight
                // When the offset covers the whole scrollable range, the header counts as fully
                // faded in.
                if (topOffset >= bottomOffset) {
                    progress = 1f
                    onProgressChanged.invoke(progress)
                    return
                }
                // Example: item 400, visible header 100, offset 0.25 gives topOffset 100 and a
                // range of 200. With 300 of the item visible the result is 1 − 0.5 = 0.5, and with
                // all 400 visible it is 0.
                val currentHeight = adjustedHeight - visibleMarketBinHeight - topOffset
                val displayHeight = bottomOffset - topOffset
                progress = currentHeight / displayHeight // 정규화

                if (progress < 0F) {
                    progress = 0F
                }
                if (progress > 1F) {
                    progress = 1F
                }
                // Fade 하지 않는 조건
                if (-child.y >= childHeight) {
                    progress = 0F
                }
                progress = 1 - progress

                if (progress !in 0F..1F) {
                    return
                }
                onProgressChanged.invoke(progress)
            }
        })
    }
}

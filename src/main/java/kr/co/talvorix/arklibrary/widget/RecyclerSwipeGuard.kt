package kr.co.talvorix.arklibrary.widget

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView의 부모 레이아웃이 스와이프와 충돌하는 문제를 해결하기 위한 가드 함수입니다.
 * 부모 레이아웃과의 터치 충돌이 발생할 수 있는 경우 이 함수를 사용하여 해결할 수 있습니다.
 *
 * 처리할 RecyclerView 에서 호출합니다.
 */
fun RecyclerView.attachSwipeGuard() {
    val recyclerView = this
    // Touches are never consumed, because false is returned. The guard only toggles whether the
    // parent may intercept.
    recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

        private var downX = 0f
        private var downY = 0f
        // Read once at attach time. A missing layout manager, or one that is not a
        // LinearLayoutManager, is treated as horizontal, and later changes are not seen.
        private val orientation =
            (recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation
                ?: androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL

        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            ev: MotionEvent
        ): Boolean {
            when (ev.action) {

                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    // The parent is blocked from the first touch, so the list sees the moves
                    // before any direction is known.
                    recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)

                    val isVerticalScroll = orientation !=
                            androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL

                    // On a tie (dx == dy) a horizontal list claims the gesture and a vertical one
                    // yields.
                    val isDominantScroll =
                        if (isVerticalScroll) dy > dx
                        else dx >= dy

                    if (!isDominantScroll) {
                        // swipe 성격이면 부모에 양보
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 방향과 일치하는 scroll 이면 잡아먹기
                        val canScrollForward =
                            if (isVerticalScroll) rv.canScrollVertically(1)
                            else rv.canScrollHorizontally(1)
                        // When the list cannot scroll along its orientation either way, the parent is
                        // allowed to intercept.
                        val canScrollBack =
                            if (isVerticalScroll) rv.canScrollVertically(-1)
                            else rv.canScrollHorizontally(-1)

                        recyclerView.parent.requestDisallowInterceptTouchEvent(
                            canScrollForward || canScrollBack
                        )
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

/*
 * Turns AppBarLayout scroll offsets into three states and calls onStateChanged only when the state
 * changes, so subclasses are not called on every offset.
 */
package app.ui.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 스크롤 위치에 따른 뷰 이벤트 핸들링을 위한 커스텀 리스너
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first offset partway through the scroll range fires no callback.
     */
    private var currentState = AppBarState.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                if (currentState != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED)
                }
                currentState = AppBarState.EXPANDED
            }
            // E.g. with totalScrollRange 300, an offset of -300 is COLLAPSED, -150 is IDLE and 0
            // is EXPANDED.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED)
                }
                currentState = AppBarState.COLLAPSED
            }
            else -> {
                if (currentState != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE)
                }
                currentState = AppBarState.IDLE
            }

        }
    }
}

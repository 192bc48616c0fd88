/*
 * Holds the settings a pull-to-refresh UI reads: the drag threshold and refreshing offset taken
 * from the Material defaults, the action to run on refresh, and the indicator composable. Only the
 * refresh action can change after construction, through setOnRefresh; the other values stay fixed
 * for the life of the object.
 */
package kr.co.talvorix.arklibrary.arch.etc

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder

/**
 * Pull Refresh 동작과 애니메이션에 대한 Setting 값 모음
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("VariableNaming")
class PullRefreshConfig internal constructor(stateHolder: ArkStateHolder<*, *>) {

    private val refreshThreshold = PullRefreshDefaults.RefreshThreshold

    private val refreshingOffset = PullRefreshDefaults.RefreshingOffset

    /**
     * By default this asks the state holder for a forced refresh; setOnRefresh replaces it.
     */
    private var onRefresh: () -> Unit = {
        stateHolder.refresh(force = true)
    }

    /**
     * 새로고침이 필요할때 불리는 람다
     */
    fun setOnRefresh(block: () -> Unit) {
        // Later getOnRefresh calls return this block, but a lambda fetched before this call keeps
        // running the previous action.
        onRefresh = block
    }

    @Suppress("ExposingParameterType")
    fun getOnRefresh(): () -> Unit {
        return onRefresh
    }

    fun getRefreshThreshold(): Dp {
        return refreshThreshold
    }

    fun getRefreshingOffset(): Dp {
        return refreshingOffset
    }

    /**
     * Draws the standard Material indicator using whatever refreshing flag and state the caller
     * passes in.
     */
    private val indicator: @Composable (Boolean, PullRefreshState) -> Unit =
        { refreshing, state ->
            PullRefreshIndicator(refreshing = refreshing, state = state)
        }

    @Suppress("ExposingParameterType")
    fun getIndicator(): @Composable (Boolean, PullRefreshState) -> Unit {
        return indicator
    }
}

package kr.co.talvorix.arklibrary.arch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talvorix.arklibrary.arch.etc.PullRefreshConfig
import kr.co.talvorix.arklibrary.arch.event.ListStatus
import kr.co.talvorix.arklibrary.arch.event.ListStatusEvent
import kr.co.talvorix.arklibrary.arch.event.LoadStatus
import kr.co.talvorix.arklibrary.arch.event.LoadStatusEvent
import kr.co.talvorix.arklibrary.arch.list.compose.ArkLazyListScope
import kr.co.talvorix.arklibrary.arch.list.compose.arkLazyList
import kr.co.talvorix.arklibrary.arch.viewmodel.ArkStateHolder

/**
 * 하나의 Screen 을 작성하는데 사용하는 Scope 입니다.
 *
 * 사용 방법
 * 1. 이 클래스의 [launch] 에서 화면을 Composable UI 를 구성합니다.
 * - 이 때, [launch] 에 보내는 함수는 render 전용입니다. 즉, 이 함수 이전에 사용할 부수효과 등을 정의하지 않습니다.
 * 2. 리스트를 구성합니다. [provideArkLazyList] 로 구현하며 논리적 동작은 [ArkLazyListScope] 로 정의합니다.
 * 3. 선택적으로 첫 페이지 로딩 시 보여줄 Placeholder 를 설정할 수 있습니다.
 * ([placeholderContent])
 * 4. 선택적으로 리스트에 추가적으로 포함될 Footer 를 설정할 수 있습니다. ([footerContent])
 * 5. 선택적으로 pull to refresh 를 사용할 수 있습니다. ([configure])
 */
class ArkListScreenScope<T : ArkStateHolder<*, *>> {

    /**
     * 화면의 상태를 가지고 있는 StateHolder 입니다.
     */
    lateinit var stateHolder: ArkStateHolder<*, *>

    /**
     * [Scaffold] 내부의 top padding 을 넣을 지 결정합니다.
     *
     * Scaffold 내부에서 top 을 사용하는 Screen 의 경우 값을 [false] 로 세팅할 수 있습니다.
     */
    var topPaddingEnabled = true

    /**
     * [Scaffold] 내부의 bottom padding 을 넣을 지 결정합니다.
     *
     * Scaffold 내부에서 bottom 을 사용하는 Screen 의 경우 값을 [false] 로 세팅할 수 있습니다.
     */
    var bottomPaddingEnabled = true

    private var listContent: @Composable () -> Unit = {}

    /**
     * Top Bar 를 화면에 위치시킵니다.
     *
     * Notes. [Scaffold] 의 topBar 와 동일합니다. 화면 UI 스펙에 따라 상황에 맞게 사용하시면 됩니다.
     */
    var topBar: @Composable () -> Unit = {}

    /**
     * Bottom Bar 를 화면에 위치시킵니다.
     *
     * Notes. [Scaffold] 의 bottomBar 와 동일합니다. 화면 UI 스펙에 따라 상황에 맞게 사용하시면 됩니다.
     */
    var bottomBar: @Composable () -> Unit = {}

    /**
     * 첫 페이지 로딩 시 Placeholder 를 표시합니다.
     * 화면 전체를 채우는 Box 안에 중앙정렬되어 위치합니다.
     *
     * Notes
     * - pull to refresh 로 새로고침하는 중에는 표시하지 않습니다.
     */
    var placeholderContent: @Composable BoxScope.() -> Unit = {}

    /**
     * 하단에 Loading 등이 들어갈 수 있는 footer 입니다.
     * 화면 전체를 채우는 Box 안에 위치합니다.
     *
     * Notes
     * - List 의 item 수가 많아지면 화면상 곧바로 footer 가 드러나지 않을 수 있기 때문에, 그 바로 위에 배치할 것을 권장하지는 않습니다.
     */
    var footerContent: @Composable BoxScope.() -> Unit = {}

    /**
     * ListBox 에 추가적으로 사용하는 Config 로 Pull to refresh 설정을 정의합니다.
     */
    private var listConfig: PullRefreshConfig? = null

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ListScreen() {
        // These flags persist across recompositions. isRefreshing drives the indicator,
        // initialLoadingExists marks a pending pull refresh, and showPlaceholderEnabled hides the
        // placeholder during that refresh.
        val isRefreshing = remember { mutableStateOf(value = false) }
        val initialLoadingExists = remember { mutableStateOf(value = false) }
        val showPlaceholderEnabled = remember { mutableStateOf(value = false) }
        val refreshStartEvents = remember {
            mutableStateOf<Pair<LoadStatusEvent?, ListStatusEvent?>?>(value = null)
        }

        val listResult: State<LoadStatusEvent?> = stateHolder.refreshState.observeAsState()
        val pageResult: State<ListStatusEvent?> = stateHolder.pagingState.observeAsState()

        val pullRefreshState: PullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.posterRefreshingFlag(),
            onRefresh = {
                setRefreshing(state = isRefreshing, isRefreshing = true)
                setLoadFlag(initialLoadingExists, isLoadingExists = true)
                refreshStartEvents.value = listResult.readListResult() to pageResult.readPageResult()

                listConfig?.getOnRefresh()?.invoke()
            },
            refreshThreshold = listConfig?.getRefreshThreshold() ?: PullRefreshDefaults.RefreshThreshold,
            refreshingOffset = listConfig?.getRefreshingOffset()
                ?: PullRefreshDefaults.RefreshingOffset,
        )

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Scaffold(topBar = topBar, bottomBar = bottomBar) {
                // Pull gestures are enabled only after configure has set listConfig. The threshold
                // and offset fall back to PullRefreshDefaults.
                Box(
                    modifier = Modifier
                        .padding(
                            top = if (topPaddingEnabled) it.calculateTopPadding() else 0.dp,
                            bottom = if (bottomPaddingEnabled) it.calculateBottomPadding() else 0.dp,
                        )
                        .pullRefresh(state = pullRefreshState, enabled = listConfig != null),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    listContent()

                    // The indicator is drawn after the list, so it sits above it.
                    listConfig?.getIndicator()?.invoke(
                        isRefreshing.posterRefreshingFlag(),
                        pullRefreshState,
                    )
                }
            }

            // This Box is drawn after the Scaffold and fills the whole screen. The placeholder and
            // footer therefore sit on top of the bars and the list, aligned to the full screen
            // rather than the padded area.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val listSt = listResult.readListResult()
                val pageSt = pageResult.readPageResult()

                // Either a refresh load or a page load counts as loading. If the loading follows a
                // pull to refresh (initialLoadingExists is true), showPlaceholderEnabled is set
                // and the placeholder stays hidden. On the first load both flags are false, so the
                // placeholder shows.
                if (listSt?.getContent() == LoadStatus.LOADING || pageSt?.getContent() == ListStatus.LOADING) {
                    if (initialLoadingExists.posterLoadingFlag()) {
                        setPlaceholderFlag(showPlaceholderEnabled, showEnable = true)
                    }

                    // This is cleared after the check, so only the first loading pass after
                    // onRefresh is treated as coming from the pull gesture.
                    setLoadFlag(initialLoadingExists, isLoadingExists = false)

                    // 처음에 첫 페이지를 로딩할 때는 placeholder 를 띄움
                    // pull refresh 로 새로고침을 하는 경우에는 placeholder 를 띄우지 않음
                    if (showPlaceholderEnabled.posterPlaceholderFlag().not() && listSt?.getContent() == LoadStatus.LOADING) {
                        placeholderContent(this)
                    }
                } else {
                    // While initialLoadingExists is still true, onRefresh has fired but no loading
                    // status has been seen yet. Unless a new status has arrived since onRefresh,
                    // skipping the reset keeps the indicator spinning instead of stopping it
                    // before the load starts.
                    val startEvents = refreshStartEvents.value
                    val settled = startEvents != null &&
                        (listSt !== startEvents.first || pageSt !== startEvents.second)
                    if (initialLoadingExists.posterLoadingFlag().not() || settled) {
                        setLoadFlag(initialLoadingExists, isLoadingExists = false)
                        setRefreshing(state = isRefreshing, isRefreshing = false)
                        setPlaceholderFlag(showPlaceholderEnabled, showEnable = false)
                    }
                }

                footerContent(this)
            }
        }
    }

    @Composable
    fun launch(content: @Composable ArkListScreenScope<T>.() -> Unit) {
        // The content block runs first, so the bars, list, placeholder, footer and listConfig it
        // sets are in place when ListScreen reads them. It runs again on every recomposition, so
        // configure rebuilds listConfig each time.
        this.content()
        ListScreen()
    }

    /**
     * [arkLazyList] 를 활용하여 app 에 적합한 ArkLazyList 를 구성합니다.
     *
     * @param block App 에 맞는 Lazy List 의 내용을 [ArkLazyListScope] 에서 구성합니다.
     */
    fun provideArkLazyList(block: @Composable ArkLazyListScope.() -> Unit) {
        // stateHolder is read only when listContent is composed, not when this method is called.
        listContent = {
            arkLazyList(stateHolder, block)
        }
    }

    /**
     * Pull to refresh 를 활성화합니다.
     */
    fun configure(block: PullRefreshConfig.() -> Unit) {
        // stateHolder is read here at once, so it must be assigned before configure is called, or
        // the lateinit access throws.
        listConfig = PullRefreshConfig(stateHolder).also(block)
    }

    companion object {

        private fun State<Boolean>.posterRefreshingFlag(): Boolean = value

        private fun setRefreshing(state: MutableState<Boolean>, isRefreshing: Boolean) {
            state.value = isRefreshing
        }

        private fun MutableState<Boolean>.posterLoadingFlag(): Boolean = value

        private fun setLoadFlag(state: MutableState<Boolean>, isLoadingExists: Boolean) {
            state.value = isLoadingExists
        }

        private fun MutableState<Boolean>.posterPlaceholderFlag(): Boolean = value

        private fun setPlaceholderFlag(state: MutableState<Boolean>, showEnable: Boolean) {
            state.value = showEnable
        }

        private fun State<LoadStatusEvent?>.readListResult(): LoadStatusEvent? = value

        private fun State<ListStatusEvent?>.readPageResult(): ListStatusEvent? = value
    }
}
